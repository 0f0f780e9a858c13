/*
 * Binds the point_of_sales_list_item layout, giving typed access to its addressLabel and nameLabel
 * texts and its arrow image. inflate builds the tree and hands the root to bind. bind looks up
 * addressLabel, arrow and nameLabel in that order and stops at the first absent one. Success
 * yields an immutable binding whose getRoot returns the ConstraintLayout root.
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

public final class PointOfSalesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView addressLabel;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MaterialTextView nameLabel;

  private PointOfSalesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView addressLabel, @NonNull ImageView arrow,
      @NonNull MaterialTextView nameLabel) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.arrow = arrow;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointOfSalesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointOfSalesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent only supplies layout
    // params. The explicit addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.point_of_sales_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointOfSalesListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addressLabel;
      MaterialTextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      MaterialTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      return new PointOfSalesListItemBinding((ConstraintLayout) rootView, addressLabel, arrow,
          nameLabel);
    }
    // If addressLabel is found but arrow is not, id still holds R.id.arrow and the message ends in
    // "com.solbevex.app:id/arrow"; nameLabel is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
