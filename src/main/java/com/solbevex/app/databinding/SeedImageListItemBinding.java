/*
 * Binds the seed_image_list_item layout, whose only required child is the varietyImage view of
 * type ImageViewDownloadable. inflate creates the tree and hands it to bind, which finds that one
 * child, throws if it is absent, and casts the root to ConstraintLayout.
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

import com.solbevex.app.R;
import com.solbevex.app.widgets.ImageViewDownloadable;

public final class SeedImageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageViewDownloadable varietyImage;

  private SeedImageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageViewDownloadable varietyImage) {
    this.rootView = rootView;
    this.varietyImage = varietyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeedImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeedImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the explicit addView below attaches the view and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seed_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeedImageListItemBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold R.id.varietyImage when the block is left.
    int id;
    missingId: {
      id = R.id.varietyImage;
      ImageViewDownloadable varietyImage = ViewBindings.findChildViewById(rootView, id);
      if (varietyImage == null) {
        break missingId;
      }

      return new SeedImageListItemBinding((ConstraintLayout) rootView, varietyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
