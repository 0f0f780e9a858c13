/*
 * Binds the seed_icon_list_item layout to a varietyIcon image of the ImageViewDownloadable type
 * and two text views, varietyIconLabel and varietyIconValueLabel. inflate creates the tree and
 * passes it to bind. bind searches for the three children in declaration order and throws
 * NullPointerException naming the first that is absent. The binding is built only when all three
 * exist, so its public fields are never null.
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

import com.google.android.material.textview.MaterialTextView;
import com.solbevex.app.R;
import com.solbevex.app.widgets.ImageViewDownloadable;

public final class SeedIconListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageViewDownloadable varietyIcon;

  @NonNull
  public final MaterialTextView varietyIconLabel;

  @NonNull
  public final MaterialTextView varietyIconValueLabel;

  private SeedIconListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageViewDownloadable varietyIcon, @NonNull MaterialTextView varietyIconLabel,
      @NonNull MaterialTextView varietyIconValueLabel) {
    this.rootView = rootView;
    this.varietyIcon = varietyIcon;
    this.varietyIconLabel = varietyIconLabel;
    this.varietyIconValueLabel = varietyIconValueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeedIconListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeedIconListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the parent serves only for layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.seed_icon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeedIconListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.varietyIcon;
      ImageViewDownloadable varietyIcon = ViewBindings.findChildViewById(rootView, id);
      if (varietyIcon == null) {
        break missingId;
      }

      id = R.id.varietyIconLabel;
      MaterialTextView varietyIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (varietyIconLabel == null) {
        break missingId;
      }

      id = R.id.varietyIconValueLabel;
      MaterialTextView varietyIconValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (varietyIconValueLabel == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type surfaces only after every child
      // lookup succeeds.
      return new SeedIconListItemBinding((ConstraintLayout) rootView, varietyIcon, varietyIconLabel,
          varietyIconValueLabel);
    }
    // For example "com.solbevex.app:id/varietyIconLabel" if that was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
