/*
 * Gives typed access to the three child views of a small item layout: two ImageViews and a
 * TextView under a ConstraintLayout root. inflate builds the layout and calls bind, which looks up
 * each child by id and throws on the first one missing. As a result, every field of a returned
 * instance is non-null.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevex.app.R;

public final class IconLabelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has checked every argument non-null.
   */
  private IconLabelItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView divider,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root comes back, not parent. addView then needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.icon_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLabelItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if divider, icon and title were all found. The ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new IconLabelItemBinding((ConstraintLayout) rootView, divider, icon, title);
    }
    // id holds the failed lookup, e.g. "com.solbevex.app:id/divider" when the first one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
