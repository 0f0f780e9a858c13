/*
 * Inflates the multiline button layout and finds its icon and its label by ID, returning them as
 * typed fields next to the root. Both inflate overloads go through bind. bind can also be given a
 * view inflated elsewhere, as long as its root is a ConstraintLayout that contains both IDs. The
 * icon is looked up first, so when both are absent the NullPointerException names icon.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.solbevex.app.R;

/**
 * Binds the layout of FatMultilinesButton: the icon beside its multiline label.
 */
public final class FatMultilineButtonsWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView label;

  private FatMultilineButtonsWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FatMultilineButtonsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FatMultilineButtonsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent. Attaching afterwards
    // by hand requires parent to be non-null.
    View root = inflater.inflate(R.layout.fat_multiline_buttons_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FatMultilineButtonsWidgetBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id set to the ID that was missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new FatMultilineButtonsWidgetBinding((ConstraintLayout) rootView, icon, label);
    }
    // getResourceName gives package:type/entry, such as com.solbevex.app:id/label, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
