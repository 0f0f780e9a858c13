/*
 * Gives typed access to the views of the main screen layout, so callers use fields instead of
 * looking views up by id. Either inflate method builds the activity_main layout and passes its
 * root to bind. bind looks up twenty-one required children by id, in a fixed order. At the first
 * child it cannot find, it throws a NullPointerException that names that child; if all are found,
 * it passes them and the ScrollView root to the private constructor. The resulting object only
 * stores references, which never change after construction, and each one points into the same
 * inflated view tree.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevex.app.R;
import com.solbevex.app.widgets.ButtonIconCentered;
import com.solbevex.app.widgets.FatMultilinesButton;
import com.solbevex.app.widgets.OverlayLoader;

import me.relex.circleindicator.CircleIndicator2;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot; it is typed as ScrollView because
   * bind casts the root to that class before storing it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields are final and set only in the constructor, so each one refers to the same
   * view for the life of this binding. None of them can be null, because bind reaches the
   * constructor only after every lookup has succeeded.
   */
  @NonNull
  public final ButtonIconCentered advice;

  @NonNull
  public final TextView baseline;

  @NonNull
  public final ConstraintLayout bottomSheetLookalike;

  @NonNull
  public final ButtonIconCentered calculator;

  @NonNull
  public final FatMultilinesButton catalog;

  @NonNull
  public final ButtonIconCentered dictionary;

  @NonNull
  public final ButtonIconCentered favorites;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final ImageView informationButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout mainButtonsContainer;

  @NonNull
  public final ConstraintLayout mainHeader;

  @NonNull
  public final OverlayLoader mainLoader;

  @NonNull
  public final ConstraintLayout newsContainer;

  @NonNull
  public final ButtonIconCentered pointOfSales;

  @NonNull
  public final ImageView roundedBackground;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final ButtonIconCentered shopping;

  @NonNull
  public final ConstraintLayout subMenu;

  @NonNull
  public final FatMultilinesButton varietyChoice;

  @NonNull
  public final ButtonIconCentered videos;

  /**
   * Private, so the only way to get an instance is through bind, which ensures every argument was
   * found; the constructor itself does no checking.
   */
  private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull ButtonIconCentered advice,
      @NonNull TextView baseline, @NonNull ConstraintLayout bottomSheetLookalike,
      @NonNull ButtonIconCentered calculator, @NonNull FatMultilinesButton catalog,
      @NonNull ButtonIconCentered dictionary, @NonNull ButtonIconCentered favorites,
      @NonNull CircleIndicator2 indicator, @NonNull ImageView informationButton,
      @NonNull ImageView logo, @NonNull ConstraintLayout mainButtonsContainer,
      @NonNull ConstraintLayout mainHeader, @NonNull OverlayLoader mainLoader,
      @NonNull ConstraintLayout newsContainer, @NonNull ButtonIconCentered pointOfSales,
      @NonNull ImageView roundedBackground, @NonNull RecyclerView rvNews,
      @NonNull ButtonIconCentered shopping, @NonNull ConstraintLayout subMenu,
      @NonNull FatMultilinesButton varietyChoice, @NonNull ButtonIconCentered videos) {
    this.rootView = rootView;
    this.advice = advice;
    this.baseline = baseline;
    this.bottomSheetLookalike = bottomSheetLookalike;
    this.calculator = calculator;
    this.catalog = catalog;
    this.dictionary = dictionary;
    this.favorites = favorites;
    this.indicator = indicator;
    this.informationButton = informationButton;
    this.logo = logo;
    this.mainButtonsContainer = mainButtonsContainer;
    this.mainHeader = mainHeader;
    this.mainLoader = mainLoader;
    this.newsContainer = newsContainer;
    this.pointOfSales = pointOfSales;
    this.roundedBackground = roundedBackground;
    this.rvNews = rvNews;
    this.shopping = shopping;
    this.subMenu = subMenu;
    this.varietyChoice = varietyChoice;
    this.videos = videos;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without layout parameters from any container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent
    // still supplies layout parameters for the root, and the inflater returns the layout's own
    // root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing and bind throws, the root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out while id still holds the id that was not found,
    // which skips the return. Leaving the block therefore always means a failure. Because lookups
    // run in this fixed order, when several views are absent only the first one listed is
    // reported.
    missingId: {
      id = R.id.advice;
      // findChildViewById returns null instead of throwing when nothing under rootView has the id.
      // The result is assigned to the declared type, so a view of some other class that carries
      // this id fails with ClassCastException rather than reaching the null check.
      ButtonIconCentered advice = ViewBindings.findChildViewById(rootView, id);
      if (advice == null) {
        break missingId;
      }

      id = R.id.baseline;
      TextView baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.bottomSheetLookalike;
      ConstraintLayout bottomSheetLookalike = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLookalike == null) {
        break missingId;
      }

      id = R.id.calculator;
      ButtonIconCentered calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.catalog;
      FatMultilinesButton catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.dictionary;
      ButtonIconCentered dictionary = ViewBindings.findChildViewById(rootView, id);
      if (dictionary == null) {
        break missingId;
      }

      id = R.id.favorites;
      ButtonIconCentered favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.informationButton;
      ImageView informationButton = ViewBindings.findChildViewById(rootView, id);
      if (informationButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mainButtonsContainer;
      ConstraintLayout mainButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonsContainer == null) {
        break missingId;
      }

      id = R.id.mainHeader;
      ConstraintLayout mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.mainLoader;
      OverlayLoader mainLoader = ViewBindings.findChildViewById(rootView, id);
      if (mainLoader == null) {
        break missingId;
      }

      id = R.id.newsContainer;
      ConstraintLayout newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.pointOfSales;
      ButtonIconCentered pointOfSales = ViewBindings.findChildViewById(rootView, id);
      if (pointOfSales == null) {
        break missingId;
      }

      id = R.id.roundedBackground;
      ImageView roundedBackground = ViewBindings.findChildViewById(rootView, id);
      if (roundedBackground == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.shopping;
      ButtonIconCentered shopping = ViewBindings.findChildViewById(rootView, id);
      if (shopping == null) {
        break missingId;
      }

      id = R.id.subMenu;
      ConstraintLayout subMenu = ViewBindings.findChildViewById(rootView, id);
      if (subMenu == null) {
        break missingId;
      }

      id = R.id.varietyChoice;
      FatMultilinesButton varietyChoice = ViewBindings.findChildViewById(rootView, id);
      if (varietyChoice == null) {
        break missingId;
      }

      id = R.id.videos;
      ButtonIconCentered videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      // The cast means bind accepts only a root that is a ScrollView; any other root passes all
      // twenty-one lookups and then fails here with ClassCastException.
      return new ActivityMainBinding((ScrollView) rootView, advice, baseline, bottomSheetLookalike,
          calculator, catalog, dictionary, favorites, indicator, informationButton, logo,
          mainButtonsContainer, mainHeader, mainLoader, newsContainer, pointOfSales,
          roundedBackground, rvNews, shopping, subMenu, varietyChoice, videos);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name; for example, if logo is the first missing view, the message ends in id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
