/*
 * Binds the varietal choice screen: two labels, a single-choice and a multi-choice searchable
 * spinner from the multispinnerfilter library, a button, and two included layouts. inflate creates
 * the tree and passes its root to bind, which resolves the ids in field order. Each included
 * layout is found as a plain view and wrapped at once in its own binding type:
 * ItemBottomNavigationBinding for navigation and WhiteTransparentBinding for toolbar. A binding is
 * returned only when every lookup succeeds; otherwise bind throws, naming the first missing id.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearch;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solbevex.app.R;

public final class ActivityVarietalChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView criteriaLabel;

  /**
   * Holds the binding of the included bottom navigation layout, not a view; its root is the view
   * found under R.id.navigation.
   */
  @NonNull
  public final ItemBottomNavigationBinding navigation;

  @NonNull
  public final MaterialButton sButton;

  @NonNull
  public final MaterialTextView speciesLabel;

  /**
   * Typed as MultiSpinnerSearch while spinnerSpecies is SingleSpinnerSearch; the views under these
   * two ids must be of the matching classes, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MultiSpinnerSearch spinnerCriteria;

  @NonNull
  public final SingleSpinnerSearch spinnerSpecies;

  /**
   * Uses the same included toolbar binding type as the profile screen and is built the same way.
   */
  @NonNull
  public final WhiteTransparentBinding toolbar;

  private ActivityVarietalChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView criteriaLabel, @NonNull ItemBottomNavigationBinding navigation,
      @NonNull MaterialButton sButton, @NonNull MaterialTextView speciesLabel,
      @NonNull MultiSpinnerSearch spinnerCriteria, @NonNull SingleSpinnerSearch spinnerSpecies,
      @NonNull WhiteTransparentBinding toolbar) {
    this.rootView = rootView;
    this.criteriaLabel = criteriaLabel;
    this.navigation = navigation;
    this.sButton = sButton;
    this.speciesLabel = speciesLabel;
    this.spinnerCriteria = spinnerCriteria;
    this.spinnerSpecies = spinnerSpecies;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVarietalChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityVarietalChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_varietal_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVarietalChoiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is set before each lookup, so after a break it names the failed view; for example, a
    // missing speciesLabel reports R.id.speciesLabel.
    missingId: {
      id = R.id.criteriaLabel;
      MaterialTextView criteriaLabel = ViewBindings.findChildViewById(rootView, id);
      if (criteriaLabel == null) {
        break missingId;
      }

      id = R.id.navigation;
      // Looked up as a plain View because it is the root of an included layout; it gets a type
      // only when wrapped below.
      View navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }
      // The nested bind runs before sButton is looked up, so anything it fails on surfaces before
      // the remaining ids of this layout are checked.
      ItemBottomNavigationBinding binding_navigation = ItemBottomNavigationBinding.bind(navigation);

      id = R.id.sButton;
      MaterialButton sButton = ViewBindings.findChildViewById(rootView, id);
      if (sButton == null) {
        break missingId;
      }

      id = R.id.speciesLabel;
      MaterialTextView speciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (speciesLabel == null) {
        break missingId;
      }

      id = R.id.spinnerCriteria;
      MultiSpinnerSearch spinnerCriteria = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCriteria == null) {
        break missingId;
      }

      id = R.id.spinnerSpecies;
      SingleSpinnerSearch spinnerSpecies = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpecies == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built last, after all the directly typed views have been
      // found.
      WhiteTransparentBinding binding_toolbar = WhiteTransparentBinding.bind(toolbar);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityVarietalChoiceBinding((ConstraintLayout) rootView, criteriaLabel,
          binding_navigation, sButton, speciesLabel, spinnerCriteria, spinnerSpecies,
          binding_toolbar);
    }
    // Reached only through a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
