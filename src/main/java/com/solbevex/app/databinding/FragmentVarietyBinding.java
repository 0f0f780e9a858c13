/*
 * Holds typed references to the twenty-three required views of the variety layout, rooted in a
 * FrameLayout. Both inflate overloads create the hierarchy and delegate to bind. bind resolves
 * each child id in a fixed order and throws on the first one it cannot find. Because the
 * constructor is private and only bind calls it, no field of a returned instance is null. Several
 * fields use the app's own widget classes and library views, so the layout must declare exactly
 * those classes for these ids.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.solbevex.app.R;
import com.solbevex.app.widgets.ButtonIconCentered;
import com.solbevex.app.widgets.ImageViewDownloadable;
import com.solbevex.app.widgets.OverlayLoader;

import me.relex.circleindicator.CircleIndicator2;

public final class FragmentVarietyBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts its argument to FrameLayout, so another root type throws
   * ClassCastException at construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomSheetLookalike;

  /**
   * Typed as the app's ImageViewDownloadable. If the view with this id is any other class, bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ImageViewDownloadable calendarImage;

  @NonNull
  public final MaterialTextView calendarTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final MaterialTextView descriptionLabel;

  /**
   * dummy1 and dummy2 are required like every other field: removing either id from the layout
   * makes bind throw.
   */
  @NonNull
  public final ButtonIconCentered dummy1;

  @NonNull
  public final ButtonIconCentered dummy2;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  /**
   * Typed as the app's OverlayLoader, so the same class-match rule applies to this id.
   */
  @NonNull
  public final OverlayLoader loader;

  /**
   * The three RecyclerViews are separate views found by separate ids. Nothing here sets adapters
   * or layout managers, so callers must do that before items appear.
   */
  @NonNull
  public final RecyclerView rvVariety;

  @NonNull
  public final RecyclerView rvVarietyIcon;

  @NonNull
  public final RecyclerView rvVarietyVideos;

  @NonNull
  public final MaterialButton seeAllVideos;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ButtonIconCentered varietyAdvice;

  @NonNull
  public final ButtonIconCentered varietyCalculator;

  /**
   * CircleIndicator2 comes from an external library. The layout must use that exact class for this
   * id, or the typed lookup in bind fails.
   */
  @NonNull
  public final CircleIndicator2 varietyIndicator;

  @NonNull
  public final ButtonIconCentered varietyPointOfSales;

  @NonNull
  public final ButtonIconCentered varietyVideo;

  @NonNull
  public final MaterialTextView videosTitle;

  /**
   * Private, so the only way to get an instance is bind, which passes arguments already checked
   * non-null. It stores references and does no work beyond that.
   */
  private FragmentVarietyBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout bottomSheetLookalike, @NonNull ImageViewDownloadable calendarImage,
      @NonNull MaterialTextView calendarTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull MaterialTextView descriptionLabel, @NonNull ButtonIconCentered dummy1,
      @NonNull ButtonIconCentered dummy2, @NonNull FloatingActionButton floatingButton,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull OverlayLoader loader,
      @NonNull RecyclerView rvVariety, @NonNull RecyclerView rvVarietyIcon,
      @NonNull RecyclerView rvVarietyVideos, @NonNull MaterialButton seeAllVideos,
      @NonNull Toolbar toolbar, @NonNull ButtonIconCentered varietyAdvice,
      @NonNull ButtonIconCentered varietyCalculator, @NonNull CircleIndicator2 varietyIndicator,
      @NonNull ButtonIconCentered varietyPointOfSales, @NonNull ButtonIconCentered varietyVideo,
      @NonNull MaterialTextView videosTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheetLookalike = bottomSheetLookalike;
    this.calendarImage = calendarImage;
    this.calendarTitle = calendarTitle;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.descriptionLabel = descriptionLabel;
    this.dummy1 = dummy1;
    this.dummy2 = dummy2;
    this.floatingButton = floatingButton;
    this.line1 = line1;
    this.line2 = line2;
    this.loader = loader;
    this.rvVariety = rvVariety;
    this.rvVarietyIcon = rvVarietyIcon;
    this.rvVarietyVideos = rvVarietyVideos;
    this.seeAllVideos = seeAllVideos;
    this.toolbar = toolbar;
    this.varietyAdvice = varietyAdvice;
    this.varietyCalculator = varietyCalculator;
    this.varietyIndicator = varietyIndicator;
    this.varietyPointOfSales = varietyPointOfSales;
    this.varietyVideo = varietyVideo;
    this.videosTitle = videosTitle;
  }

  /**
   * Narrows the return type to FrameLayout, so callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are dropped by LayoutInflater.
   * Pass a parent through the other overload to keep them.
   */
  @NonNull
  public static FragmentVarietyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVarietyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own
    // FrameLayout instead of parent. Attaching is then done by addView, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_variety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose top is a FrameLayout. Lookups run in the order below,
   * so only the first missing id is reported: with toolbar and videosTitle both absent, the
   * message names toolbar.
   */
  @NonNull
  public static FragmentVarietyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break from this labeled block skips the return at its end, leaving id set to the lookup
    // that came back null.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches rootView's descendants and returns null when none has the id.
      // The generic result is cast to the variable's type, so a wrong view class throws
      // ClassCastException instead of returning null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetLookalike;
      ConstraintLayout bottomSheetLookalike = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLookalike == null) {
        break missingId;
      }

      id = R.id.calendarImage;
      ImageViewDownloadable calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.calendarTitle;
      MaterialTextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      MaterialTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.dummy1;
      ButtonIconCentered dummy1 = ViewBindings.findChildViewById(rootView, id);
      if (dummy1 == null) {
        break missingId;
      }

      id = R.id.dummy2;
      ButtonIconCentered dummy2 = ViewBindings.findChildViewById(rootView, id);
      if (dummy2 == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.loader;
      OverlayLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rvVariety;
      RecyclerView rvVariety = ViewBindings.findChildViewById(rootView, id);
      if (rvVariety == null) {
        break missingId;
      }

      id = R.id.rvVarietyIcon;
      RecyclerView rvVarietyIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvVarietyIcon == null) {
        break missingId;
      }

      id = R.id.rvVarietyVideos;
      RecyclerView rvVarietyVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVarietyVideos == null) {
        break missingId;
      }

      id = R.id.seeAllVideos;
      MaterialButton seeAllVideos = ViewBindings.findChildViewById(rootView, id);
      if (seeAllVideos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.varietyAdvice;
      ButtonIconCentered varietyAdvice = ViewBindings.findChildViewById(rootView, id);
      if (varietyAdvice == null) {
        break missingId;
      }

      id = R.id.varietyCalculator;
      ButtonIconCentered varietyCalculator = ViewBindings.findChildViewById(rootView, id);
      if (varietyCalculator == null) {
        break missingId;
      }

      id = R.id.varietyIndicator;
      CircleIndicator2 varietyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (varietyIndicator == null) {
        break missingId;
      }

      id = R.id.varietyPointOfSales;
      ButtonIconCentered varietyPointOfSales = ViewBindings.findChildViewById(rootView, id);
      if (varietyPointOfSales == null) {
        break missingId;
      }

      id = R.id.varietyVideo;
      ButtonIconCentered varietyVideo = ViewBindings.findChildViewById(rootView, id);
      if (varietyVideo == null) {
        break missingId;
      }

      id = R.id.videosTitle;
      MaterialTextView videosTitle = ViewBindings.findChildViewById(rootView, id);
      if (videosTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups found a view. The FrameLayout cast is the last
      // check before the instance exists.
      return new FragmentVarietyBinding((FrameLayout) rootView, appBarLayout, bottomSheetLookalike,
          calendarImage, calendarTitle, collapsingToolbarLayout, descriptionLabel, dummy1, dummy2,
          floatingButton, line1, line2, loader, rvVariety, rvVarietyIcon, rvVarietyVideos,
          seeAllVideos, toolbar, varietyAdvice, varietyCalculator, varietyIndicator,
          varietyPointOfSales, varietyVideo, videosTitle);
    }
    // id holds the lookup that failed, e.g. "com.solbevex.app:id/appBarLayout" when the first one
    // fails, since getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, not the integer id, so the message can be matched
    // to the layout directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
