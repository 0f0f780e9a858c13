/*
 * Holds typed references to the 26 required child views of the fragment_planches_calculator
 * layout, whose root is a ScrollView. inflate builds the view tree from the layout resource and
 * always passes it to bind, and bind can also be called directly on an existing tree. bind fetches
 * every id in a fixed order and builds the holder only when all are found; otherwise it throws,
 * naming the first missing id. The fields are final, so a holder keeps pointing at the same views
 * for its whole life, and a new view tree needs a new bind call.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearch;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.solbevex.app.R;

public final class FragmentPlanchesCalculatorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton calculateButton;

  /**
   * bind requires both the Active and the Inactive group, together with the matching spinner,
   * title label and value field of each, so a layout lacking either set makes bind throw.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutActive;

  @NonNull
  public final ConstraintLayout constraintLayoutInactive;

  @NonNull
  public final MaterialTextView densityLabel;

  @NonNull
  public final TextInputEditText lineSpace;

  @NonNull
  public final MaterialTextView lineSpaceTitle;

  @NonNull
  public final TextInputEditText plancheHeight;

  @NonNull
  public final MaterialTextView plancheHeightTitle;

  @NonNull
  public final TextInputEditText plancheWidth;

  @NonNull
  public final MaterialTextView plancheWidthTitle;

  @NonNull
  public final TextInputEditText seedIn;

  @NonNull
  public final MaterialTextView seedInTitle;

  @NonNull
  public final TextInputEditText seedSpace;

  @NonNull
  public final MaterialTextView seedSpaceTitle;

  @NonNull
  public final MaterialTextView seedingLabel;

  @NonNull
  public final MaterialTextView specieLabel;

  @NonNull
  public final Spinner spinnerActive;

  @NonNull
  public final Spinner spinnerInactive;

  /**
   * The two search spinners come from the multispinnerfilter library, unlike spinnerActive and
   * spinnerInactive, which are platform Spinner views; bind looks up all four the same way.
   */
  @NonNull
  public final SingleSpinnerSearch spinnerSeedlingType;

  @NonNull
  public final SingleSpinnerSearch spinnerSpecie;

  @NonNull
  public final MaterialButton swipeButton;

  @NonNull
  public final MaterialTextView titleLabelActive;

  @NonNull
  public final MaterialTextView titleLabelInactive;

  @NonNull
  public final TextInputEditText valueFieldActive;

  @NonNull
  public final TextInputEditText valueFieldInactive;

  /**
   * Declared as a platform TextView while the other labels are MaterialTextView; each lookup
   * result is cast to the declared type, so a layout element of a different, unrelated class
   * throws ClassCastException in bind.
   */
  @NonNull
  public final TextView warningText;

  /**
   * The constructor is private, so holders come only from bind, which passes only non-null views;
   * the argument order here must match the call at the end of bind.
   */
  private FragmentPlanchesCalculatorBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton calculateButton,
      @NonNull ConstraintLayout constraintLayoutActive,
      @NonNull ConstraintLayout constraintLayoutInactive,
      @NonNull MaterialTextView densityLabel, @NonNull TextInputEditText lineSpace,
      @NonNull MaterialTextView lineSpaceTitle, @NonNull TextInputEditText plancheHeight,
      @NonNull MaterialTextView plancheHeightTitle, @NonNull TextInputEditText plancheWidth,
      @NonNull MaterialTextView plancheWidthTitle, @NonNull TextInputEditText seedIn,
      @NonNull MaterialTextView seedInTitle, @NonNull TextInputEditText seedSpace,
      @NonNull MaterialTextView seedSpaceTitle, @NonNull MaterialTextView seedingLabel,
      @NonNull MaterialTextView specieLabel, @NonNull Spinner spinnerActive,
      @NonNull Spinner spinnerInactive, @NonNull SingleSpinnerSearch spinnerSeedlingType,
      @NonNull SingleSpinnerSearch spinnerSpecie, @NonNull MaterialButton swipeButton,
      @NonNull MaterialTextView titleLabelActive, @NonNull MaterialTextView titleLabelInactive,
      @NonNull TextInputEditText valueFieldActive, @NonNull TextInputEditText valueFieldInactive,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.calculateButton = calculateButton;
    this.constraintLayoutActive = constraintLayoutActive;
    this.constraintLayoutInactive = constraintLayoutInactive;
    this.densityLabel = densityLabel;
    this.lineSpace = lineSpace;
    this.lineSpaceTitle = lineSpaceTitle;
    this.plancheHeight = plancheHeight;
    this.plancheHeightTitle = plancheHeightTitle;
    this.plancheWidth = plancheWidth;
    this.plancheWidthTitle = plancheWidthTitle;
    this.seedIn = seedIn;
    this.seedInTitle = seedInTitle;
    this.seedSpace = seedSpace;
    this.seedSpaceTitle = seedSpaceTitle;
    this.seedingLabel = seedingLabel;
    this.specieLabel = specieLabel;
    this.spinnerActive = spinnerActive;
    this.spinnerInactive = spinnerInactive;
    this.spinnerSeedlingType = spinnerSeedlingType;
    this.spinnerSpecie = spinnerSpecie;
    this.swipeButton = swipeButton;
    this.titleLabelActive = titleLabelActive;
    this.titleLabelInactive = titleLabelInactive;
    this.valueFieldActive = valueFieldActive;
    this.valueFieldInactive = valueFieldInactive;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanchesCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree with no parent layout parameters, equivalent to
    // inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanchesCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own top view rather than parent,
    // and parent only supplies layout parameters. When attachToParent is true, addView attaches it
    // next, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_planches_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and direct binding share bind, so a tree inflated here goes through the same 26
    // checks as one bound directly.
    return bind(root);
  }

  @NonNull
  public static FragmentPlanchesCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Every failed lookup breaks out of this labeled block, so the return at its end is reached
    // only when all 26 views were found, and otherwise control falls through to the throw.
    missingId: {
      // Lookups run in the order below, so when several views are absent only the earliest is
      // named; for example, a layout lacking both seedIn and warningText reports seedIn.
      id = R.id.calculateButton;
      MaterialButton calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      // Container views are required too, but the views nested inside them, such as spinnerActive,
      // are still searched for from rootView, whose whole subtree findChildViewById covers.
      id = R.id.constraintLayoutActive;
      ConstraintLayout constraintLayoutActive = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActive == null) {
        break missingId;
      }

      id = R.id.constraintLayoutInactive;
      ConstraintLayout constraintLayoutInactive = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutInactive == null) {
        break missingId;
      }

      id = R.id.densityLabel;
      MaterialTextView densityLabel = ViewBindings.findChildViewById(rootView, id);
      if (densityLabel == null) {
        break missingId;
      }

      id = R.id.lineSpace;
      TextInputEditText lineSpace = ViewBindings.findChildViewById(rootView, id);
      if (lineSpace == null) {
        break missingId;
      }

      id = R.id.lineSpaceTitle;
      MaterialTextView lineSpaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineSpaceTitle == null) {
        break missingId;
      }

      id = R.id.plancheHeight;
      TextInputEditText plancheHeight = ViewBindings.findChildViewById(rootView, id);
      if (plancheHeight == null) {
        break missingId;
      }

      id = R.id.plancheHeightTitle;
      MaterialTextView plancheHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (plancheHeightTitle == null) {
        break missingId;
      }

      id = R.id.plancheWidth;
      TextInputEditText plancheWidth = ViewBindings.findChildViewById(rootView, id);
      if (plancheWidth == null) {
        break missingId;
      }

      id = R.id.plancheWidthTitle;
      MaterialTextView plancheWidthTitle = ViewBindings.findChildViewById(rootView, id);
      if (plancheWidthTitle == null) {
        break missingId;
      }

      id = R.id.seedIn;
      TextInputEditText seedIn = ViewBindings.findChildViewById(rootView, id);
      if (seedIn == null) {
        break missingId;
      }

      id = R.id.seedInTitle;
      MaterialTextView seedInTitle = ViewBindings.findChildViewById(rootView, id);
      if (seedInTitle == null) {
        break missingId;
      }

      id = R.id.seedSpace;
      TextInputEditText seedSpace = ViewBindings.findChildViewById(rootView, id);
      if (seedSpace == null) {
        break missingId;
      }

      id = R.id.seedSpaceTitle;
      MaterialTextView seedSpaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (seedSpaceTitle == null) {
        break missingId;
      }

      id = R.id.seedingLabel;
      MaterialTextView seedingLabel = ViewBindings.findChildViewById(rootView, id);
      if (seedingLabel == null) {
        break missingId;
      }

      id = R.id.specieLabel;
      MaterialTextView specieLabel = ViewBindings.findChildViewById(rootView, id);
      if (specieLabel == null) {
        break missingId;
      }

      id = R.id.spinnerActive;
      Spinner spinnerActive = ViewBindings.findChildViewById(rootView, id);
      if (spinnerActive == null) {
        break missingId;
      }

      id = R.id.spinnerInactive;
      Spinner spinnerInactive = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInactive == null) {
        break missingId;
      }

      id = R.id.spinnerSeedlingType;
      SingleSpinnerSearch spinnerSeedlingType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSeedlingType == null) {
        break missingId;
      }

      id = R.id.spinnerSpecie;
      SingleSpinnerSearch spinnerSpecie = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpecie == null) {
        break missingId;
      }

      id = R.id.swipeButton;
      MaterialButton swipeButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeButton == null) {
        break missingId;
      }

      id = R.id.titleLabelActive;
      MaterialTextView titleLabelActive = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelActive == null) {
        break missingId;
      }

      id = R.id.titleLabelInactive;
      MaterialTextView titleLabelInactive = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelInactive == null) {
        break missingId;
      }

      id = R.id.valueFieldActive;
      TextInputEditText valueFieldActive = ViewBindings.findChildViewById(rootView, id);
      if (valueFieldActive == null) {
        break missingId;
      }

      id = R.id.valueFieldInactive;
      TextInputEditText valueFieldInactive = ViewBindings.findChildViewById(rootView, id);
      if (valueFieldInactive == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Every local is non-null at this point, and the ScrollView cast is the last check that can
      // fail.
      return new FragmentPlanchesCalculatorBinding((ScrollView) rootView, calculateButton,
          constraintLayoutActive, constraintLayoutInactive, densityLabel, lineSpace, lineSpaceTitle,
          plancheHeight, plancheHeightTitle, plancheWidth, plancheWidthTitle, seedIn, seedInTitle,
          seedSpace, seedSpaceTitle, seedingLabel, specieLabel, spinnerActive, spinnerInactive,
          spinnerSeedlingType, spinnerSpecie, swipeButton, titleLabelActive, titleLabelInactive,
          valueFieldActive, valueFieldInactive, warningText);
    }
    // Reached only by a break; id holds the failing constant, which becomes its full resource
    // name, such as com.solbevex.app:id/warningText.
    String missingId = rootView.getResources().getResourceName(id);
    // Absent views are reported only through this unchecked NullPointerException and never by a
    // null return, so callers that want to recover must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
