/*
 * Binds the news_home_item layout: a ConstraintLayout root that doubles as container, content and
 * title texts, a more button and an ImageViewDownloadable picture. inflate builds the tree and
 * passes it to bind. bind casts the root, then finds the four children in a fixed order and throws
 * NullPointerException on the first absent one. The binding keeps only final references to the
 * views it found.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solbevex.app.R;
import com.solbevex.app.widgets.ImageViewDownloadable;

public final class NewsHomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView under a second name; bind sets it by cast, never by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final ImageViewDownloadable picture;

  @NonNull
  public final TextView title;

  private NewsHomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView content,
      @NonNull MaterialButton more, @NonNull ImageViewDownloadable picture,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.more = more;
    this.picture = picture;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding the view is done by the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHomeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.more;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageViewDownloadable picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NewsHomeItemBinding((ConstraintLayout) rootView, container, content, more,
          picture, title);
    }
    // Lookups run content, more, picture, title. With both more and title absent, only
    // "com.solbevex.app:id/more" is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
