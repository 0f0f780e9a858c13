/*
 * Holds typed references to every view of the profile form layout, so callers read fields instead
 * of looking up ids again and again. Creation runs one way: an inflate overload turns the layout
 * resource into a view tree, then bind walks that tree and resolves each required id in field
 * order, stopping at the first one that is absent. The included toolbar is kept as its own
 * WhiteTransparentBinding rather than as a plain view. Every field is final and set once by the
 * private constructor, which bind reaches only after all lookups succeed, so a returned instance
 * carries a non-null value for every field.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solbevex.app.R;
import com.solbevex.app.widgets.OverlayLoader;

/**
 * Instances come only from bind, the sole caller of the private constructor, which keeps each
 * field paired with a view that was actually found in the tree.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The top view of the inflated layout: the same object that was passed to bind, cast to
   * ConstraintLayout, and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cgu;

  @NonNull
  public final TextView cguLabel;

  /**
   * Each text input appears twice, once as its TextInputLayout wrapper (email, firstname,
   * lastname, phone) and once as the inner TextInputEditText (emailField and the others), and each
   * is resolved by its own id.
   */
  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextView errorMessageCGU;

  @NonNull
  public final TextView errorMessageCountry;

  @NonNull
  public final TextView errorMessageJob;

  @NonNull
  public final TextInputLayout firstname;

  @NonNull
  public final TextInputEditText firstnameField;

  @NonNull
  public final TextInputLayout lastname;

  @NonNull
  public final TextInputEditText lastnameField;

  /**
   * Typed as the app's OverlayLoader, so the view under R.id.loader must be that class or a
   * subclass; because findChildViewById returns a generic type, a mismatch shows up as a
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final OverlayLoader loader;

  @NonNull
  public final MaterialCheckBox notifications;

  @NonNull
  public final TextInputLayout phone;

  @NonNull
  public final TextInputEditText phoneNumberField;

  @NonNull
  public final TextView registerSubTitle;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerJob;

  @NonNull
  public final Button submit;

  /**
   * Not a view but the binding of the included toolbar layout, which bind builds from the view it
   * finds under R.id.toolbar.
   */
  @NonNull
  public final WhiteTransparentBinding toolbar;

  @NonNull
  public final MaterialCheckBox updateOnlyWifi;

  @NonNull
  public final TextView warningText;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cgu, @NonNull TextView cguLabel,
      @NonNull TextInputLayout email, @NonNull TextInputEditText emailField,
      @NonNull TextView errorMessageCGU, @NonNull TextView errorMessageCountry,
      @NonNull TextView errorMessageJob, @NonNull TextInputLayout firstname,
      @NonNull TextInputEditText firstnameField, @NonNull TextInputLayout lastname,
      @NonNull TextInputEditText lastnameField, @NonNull OverlayLoader loader,
      @NonNull MaterialCheckBox notifications, @NonNull TextInputLayout phone,
      @NonNull TextInputEditText phoneNumberField, @NonNull TextView registerSubTitle,
      @NonNull TextView registerTitle, @NonNull NestedScrollView scrollView,
      @NonNull Spinner spinnerCountry, @NonNull Spinner spinnerJob, @NonNull Button submit,
      @NonNull WhiteTransparentBinding toolbar, @NonNull MaterialCheckBox updateOnlyWifi,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.cgu = cgu;
    this.cguLabel = cguLabel;
    this.email = email;
    this.emailField = emailField;
    this.errorMessageCGU = errorMessageCGU;
    this.errorMessageCountry = errorMessageCountry;
    this.errorMessageJob = errorMessageJob;
    this.firstname = firstname;
    this.firstnameField = firstnameField;
    this.lastname = lastname;
    this.lastnameField = lastnameField;
    this.loader = loader;
    this.notifications = notifications;
    this.phone = phone;
    this.phoneNumberField = phoneNumberField;
    this.registerSubTitle = registerSubTitle;
    this.registerTitle = registerTitle;
    this.scrollView = scrollView;
    this.spinnerCountry = spinnerCountry;
    this.spinnerJob = spinnerJob;
    this.submit = submit;
    this.toolbar = toolbar;
    this.updateOnlyWifi = updateOnlyWifi;
    this.warningText = warningText;
  }

  /**
   * Returns the same root every time; it is the view that bind received, not a copy or a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no LayoutParams from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; with true, parent.addView runs and
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root instead of the
    // parent. A given parent then only supplies LayoutParams, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere; it either builds the binding or throws, naming the
   * first required id it could not find.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id always holds the id being looked up, so when a break leaves the block it still names the
    // missing view. For example, if cgu is found but cguLabel is not, id equals R.id.cguLabel at
    // the throw.
    missingId: {
      id = R.id.cgu;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches.
      MaterialCheckBox cgu = ViewBindings.findChildViewById(rootView, id);
      if (cgu == null) {
        break missingId;
      }

      id = R.id.cguLabel;
      TextView cguLabel = ViewBindings.findChildViewById(rootView, id);
      if (cguLabel == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailField;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.errorMessageCGU;
      TextView errorMessageCGU = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageCGU == null) {
        break missingId;
      }

      id = R.id.errorMessageCountry;
      TextView errorMessageCountry = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageCountry == null) {
        break missingId;
      }

      id = R.id.errorMessageJob;
      TextView errorMessageJob = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageJob == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputLayout firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.firstnameField;
      TextInputEditText firstnameField = ViewBindings.findChildViewById(rootView, id);
      if (firstnameField == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputLayout lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.lastnameField;
      TextInputEditText lastnameField = ViewBindings.findChildViewById(rootView, id);
      if (lastnameField == null) {
        break missingId;
      }

      id = R.id.loader;
      OverlayLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.notifications;
      MaterialCheckBox notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneNumberField;
      TextInputEditText phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      id = R.id.registerSubTitle;
      TextView registerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerSubTitle == null) {
        break missingId;
      }

      id = R.id.registerTitle;
      TextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spinnerJob;
      Spinner spinnerJob = ViewBindings.findChildViewById(rootView, id);
      if (spinnerJob == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an included layout, so it is found as a plain View and typed only when it
      // is wrapped below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // WhiteTransparentBinding.bind resolves the included layout's own views; it runs before
      // updateOnlyWifi is looked up, so its own failures come first.
      WhiteTransparentBinding binding_toolbar = WhiteTransparentBinding.bind(toolbar);

      id = R.id.updateOnlyWifi;
      MaterialCheckBox updateOnlyWifi = ViewBindings.findChildViewById(rootView, id);
      if (updateOnlyWifi == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityProfileBinding((ConstraintLayout) rootView, cgu, cguLabel, email,
          emailField, errorMessageCGU, errorMessageCountry, errorMessageJob, firstname,
          firstnameField, lastname, lastnameField, loader, notifications, phone, phoneNumberField,
          registerSubTitle, registerTitle, scrollView, spinnerCountry, spinnerJob, submit,
          binding_toolbar, updateOnlyWifi, warningText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
