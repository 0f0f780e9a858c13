/*
 * Binds the variety_list_item layout: a nested rvVariety list, a varietyCardView card,
 * varietyDescription and varietyLabel texts, and a varietyLogo image of the ImageViewDownloadable
 * type. inflate builds the tree and passes its root to bind. bind searches for the five children
 * in that order and throws NullPointerException naming the first absent one. Only when all five
 * exist does it cast the root to ConstraintLayout and build the binding, whose fields are then
 * final and non-null.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solbevex.app.R;
import com.solbevex.app.widgets.ImageViewDownloadable;

public final class VarietyListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested RecyclerView is returned as found; this binding sets neither its adapter nor its
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvVariety;

  @NonNull
  public final MaterialCardView varietyCardView;

  @NonNull
  public final MaterialTextView varietyDescription;

  @NonNull
  public final MaterialTextView varietyLabel;

  @NonNull
  public final ImageViewDownloadable varietyLogo;

  private VarietyListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVariety, @NonNull MaterialCardView varietyCardView,
      @NonNull MaterialTextView varietyDescription, @NonNull MaterialTextView varietyLabel,
      @NonNull ImageViewDownloadable varietyLogo) {
    this.rootView = rootView;
    this.rvVariety = rvVariety;
    this.varietyCardView = varietyCardView;
    this.varietyDescription = varietyDescription;
    this.varietyLabel = varietyLabel;
    this.varietyLogo = varietyLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VarietyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays unattached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VarietyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params; attaching is done explicitly next and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.variety_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VarietyListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rvVariety;
      // Assigning the generic lookup result to a RecyclerView adds a runtime cast. A view with
      // this id but of another class therefore throws ClassCastException instead of being reported
      // missing.
      RecyclerView rvVariety = ViewBindings.findChildViewById(rootView, id);
      if (rvVariety == null) {
        break missingId;
      }

      id = R.id.varietyCardView;
      MaterialCardView varietyCardView = ViewBindings.findChildViewById(rootView, id);
      if (varietyCardView == null) {
        break missingId;
      }

      id = R.id.varietyDescription;
      MaterialTextView varietyDescription = ViewBindings.findChildViewById(rootView, id);
      if (varietyDescription == null) {
        break missingId;
      }

      id = R.id.varietyLabel;
      MaterialTextView varietyLabel = ViewBindings.findChildViewById(rootView, id);
      if (varietyLabel == null) {
        break missingId;
      }

      id = R.id.varietyLogo;
      ImageViewDownloadable varietyLogo = ViewBindings.findChildViewById(rootView, id);
      if (varietyLogo == null) {
        break missingId;
      }

      return new VarietyListItemBinding((ConstraintLayout) rootView, rvVariety, varietyCardView,
          varietyDescription, varietyLabel, varietyLogo);
    }
    // For example "com.solbevex.app:id/varietyCardView" if the card is absent while rvVariety
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
