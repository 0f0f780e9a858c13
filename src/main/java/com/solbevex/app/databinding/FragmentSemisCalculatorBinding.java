/*
 * Holds typed references to the views of the semis calculator layout, so callers read fields
 * instead of searching the view tree. Either inflate overload builds the layout and passes its top
 * view to bind. bind finds each of the sixteen required child views by id and stops at the first
 * one that is absent. Only after every lookup succeeds does the private constructor run, so every
 * public field of a built instance is non-null. The ScrollView root is kept private and returned
 * by getRoot.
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

public final class FragmentSemisCalculatorBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the view it receives to ScrollView, so a layout
   * with another root type fails there with ClassCastException instead of later.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton calculateButton;

  /**
   * The Active and Inactive fields come in matching pairs (layout, spinner, title label, value
   * field). Each member of a pair is resolved through its own id, so both halves must exist in the
   * layout.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutActive;

  @NonNull
  public final ConstraintLayout constraintLayoutInactive;

  @NonNull
  public final MaterialTextView densityLabel;

  @NonNull
  public final MaterialTextView seedingLabel;

  @NonNull
  public final MaterialTextView specieLabel;

  @NonNull
  public final Spinner spinnerActive;

  @NonNull
  public final Spinner spinnerInactive;

  /**
   * Typed as the library's SingleSpinnerSearch rather than Spinner, so the view carrying this id
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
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

  @NonNull
  public final TextView warningText;

  /**
   * Private, so instances come only from bind after each argument has been checked non-null. It
   * only stores references and performs no lookups of its own.
   */
  private FragmentSemisCalculatorBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton calculateButton, @NonNull ConstraintLayout constraintLayoutActive,
      @NonNull ConstraintLayout constraintLayoutInactive, @NonNull MaterialTextView densityLabel,
      @NonNull MaterialTextView seedingLabel, @NonNull MaterialTextView specieLabel,
      @NonNull Spinner spinnerActive, @NonNull Spinner spinnerInactive,
      @NonNull SingleSpinnerSearch spinnerSeedlingType, @NonNull SingleSpinnerSearch spinnerSpecie,
      @NonNull MaterialButton swipeButton, @NonNull MaterialTextView titleLabelActive,
      @NonNull MaterialTextView titleLabelInactive, @NonNull TextInputEditText valueFieldActive,
      @NonNull TextInputEditText valueFieldInactive, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.calculateButton = calculateButton;
    this.constraintLayoutActive = constraintLayoutActive;
    this.constraintLayoutInactive = constraintLayoutInactive;
    this.densityLabel = densityLabel;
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

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not apply the root's XML layout parameters;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentSemisCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSemisCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater would otherwise return parent
    // instead of the layout's own top view, which bind needs. parent still supplies layout params.
    // Attaching happens afterwards through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_semis_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated hierarchy whose top view is a ScrollView. The lookup order decides
   * which id is reported when several views are missing: if both calculateButton and warningText
   * are absent, the message names calculateButton.
   */
  @NonNull
  public static FragmentSemisCalculatorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.calculateButton;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // The result type is inferred from the variable, so a view of a different class fails with
      // ClassCastException rather than null.
      MaterialButton calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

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

      // Reached only when all sixteen lookups returned a view. A break skips this return, so
      // control then falls to the error path below.
      return new FragmentSemisCalculatorBinding((ScrollView) rootView, calculateButton,
          constraintLayoutActive, constraintLayoutInactive, densityLabel, seedingLabel, specieLabel,
          spinnerActive, spinnerInactive, spinnerSeedlingType, spinnerSpecie, swipeButton,
          titleLabelActive, titleLabelInactive, valueFieldActive, valueFieldInactive, warningText);
    }
    // id still holds the failed lookup. getResourceName returns package:type/entry, e.g.
    // "com.solbevex.app:id/calculateButton" if the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name instead of the raw integer id, so the message points to the entry
    // in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
