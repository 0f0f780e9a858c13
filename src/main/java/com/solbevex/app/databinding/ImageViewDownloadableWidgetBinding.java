/*
 * Gives typed access to the four child views of the downloadable image widget layout, under a
 * ConstraintLayout root. The inflate overloads build the layout and hand it to bind. bind resolves
 * containerImage, contentPhotoView, image and loaderImage in that order and throws on the first
 * one absent. Only then does the private constructor store the references, so every field of a
 * returned instance is non-null.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.solbevex.app.R;

public final class ImageViewDownloadableWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView containerImage;

  /**
   * Typed as the library's PhotoView, separate from the plain ImageView field below. Each needs
   * its own id, and the view under this id must be a PhotoView or bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView contentPhotoView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loaderImage;

  /**
   * Private, so only bind creates instances, and only with all four views found.
   */
  private ImageViewDownloadableWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView containerImage, @NonNull PhotoView contentPhotoView,
      @NonNull ImageView image, @NonNull ProgressBar loaderImage) {
    this.rootView = rootView;
    this.containerImage = containerImage;
    this.contentPhotoView = contentPhotoView;
    this.image = image;
    this.loaderImage = loaderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewDownloadableWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewDownloadableWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the widget's ConstraintLayout is returned rather than
    // parent. When attachToParent is true, parent must be non-null, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.image_view_downloadable_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewDownloadableWidgetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.containerImage;
      CardView containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.contentPhotoView;
      PhotoView contentPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (contentPhotoView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loaderImage;
      ProgressBar loaderImage = ViewBindings.findChildViewById(rootView, id);
      if (loaderImage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires rootView to be a
      // ConstraintLayout, otherwise ClassCastException is thrown here.
      return new ImageViewDownloadableWidgetBinding((ConstraintLayout) rootView, containerImage,
          contentPhotoView, image, loaderImage);
    }
    // id holds the lookup that failed. getResourceName yields package:type/entry, e.g.
    // "com.solbevex.app:id/loaderImage" when only the last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
