/*
 * Binds the fragment_dialog_advice layout, a ConstraintLayout holding two buttons and a text view,
 * to a holder with one final field per child. inflate builds the tree and delegates to bind. bind
 * finds cultureButton, label and phytosButton in that order and throws on the first one that is
 * absent.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solbevex.app.R;

public final class FragmentDialogAdviceBinding implements ViewBinding {
  /**
   * Top view of the layout; because the field is final, getRoot returns this same view on every
   * call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cultureButton;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialButton phytosButton;

  private FragmentDialogAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cultureButton, @NonNull MaterialTextView label,
      @NonNull MaterialButton phytosButton) {
    this.rootView = rootView;
    this.cultureButton = cultureButton;
    this.label = label;
    this.phytosButton = phytosButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built detached even when parent is given, so parent only shapes its layout
    // parameters; addView then attaches it if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAdviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.cultureButton;
      MaterialButton cultureButton = ViewBindings.findChildViewById(rootView, id);
      if (cultureButton == null) {
        break missingId;
      }

      // A layout that has cultureButton but lacks label breaks out here, and the message names
      // label even if phytosButton is missing too.
      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.phytosButton;
      MaterialButton phytosButton = ViewBindings.findChildViewById(rootView, id);
      if (phytosButton == null) {
        break missingId;
      }

      // All three locals are non-null here, so the holder never stores null; the root cast is the
      // only remaining way bind can fail.
      return new FragmentDialogAdviceBinding((ConstraintLayout) rootView, cultureButton, label,
          phytosButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
