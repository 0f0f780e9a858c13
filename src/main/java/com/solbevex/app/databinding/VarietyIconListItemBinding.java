/*
 * Binds the variety_icon_list_item layout, exposing its single required child varietyCriteriaIcon,
 * an ImageViewDownloadable. inflate creates the tree and passes it to bind. bind finds that child,
 * throws NullPointerException with its resource name if it is absent, and casts the root to
 * ConstraintLayout.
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

public final class VarietyIconListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageViewDownloadable varietyCriteriaIcon;

  private VarietyIconListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageViewDownloadable varietyCriteriaIcon) {
    this.rootView = rootView;
    this.varietyCriteriaIcon = varietyCriteriaIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VarietyIconListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root remains detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VarietyIconListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent only supplies layout
    // params. The manual attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.variety_icon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VarietyIconListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.varietyCriteriaIcon;
      ImageViewDownloadable varietyCriteriaIcon = ViewBindings.findChildViewById(rootView, id);
      if (varietyCriteriaIcon == null) {
        break missingId;
      }

      return new VarietyIconListItemBinding((ConstraintLayout) rootView, varietyCriteriaIcon);
    }
    // Only one lookup exists, so the message always ends in
    // "com.solbevex.app:id/varietyCriteriaIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
