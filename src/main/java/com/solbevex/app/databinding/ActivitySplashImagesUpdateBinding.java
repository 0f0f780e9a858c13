/*
 * Binds the image update splash layout, which reuses the id names of the database update layout
 * and adds an iconDownload image. inflate builds the tree and passes its root to bind, which
 * resolves the five ids in field order. bind returns a binding only when every view is found, and
 * otherwise throws for the first one that is not.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solbevex.app.R;

public final class ActivitySplashImagesUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * The only view not found in the database update layout; because it is looked up second, a
   * layout lacking it fails before the loader and text are checked.
   */
  @NonNull
  public final ImageView iconDownload;

  /**
   * Shares its id name with the database update layout, but the lookup searches only this
   * binding's root, so the two layouts do not interfere.
   */
  @NonNull
  public final ProgressBar loaderUpdateDatabase;

  @NonNull
  public final MaterialTextView loadingDatabase;

  @NonNull
  public final MaterialButton wifiConnectionButton;

  private ActivitySplashImagesUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ImageView iconDownload,
      @NonNull ProgressBar loaderUpdateDatabase, @NonNull MaterialTextView loadingDatabase,
      @NonNull MaterialButton wifiConnectionButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.iconDownload = iconDownload;
    this.loaderUpdateDatabase = loaderUpdateDatabase;
    this.loadingDatabase = loadingDatabase;
    this.wifiConnectionButton = wifiConnectionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashImagesUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only with attachToParent set to false; true leads to addView on null
   * and a NullPointerException.
   */
  @NonNull
  public static ActivitySplashImagesUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned; the parent, when given,
    // only provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_splash_images_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashImagesUpdateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id tracks the current lookup, so a break leaves it naming the missing view; for example,
    // with cancelButton present and iconDownload absent, the message names R.id.iconDownload.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.iconDownload;
      ImageView iconDownload = ViewBindings.findChildViewById(rootView, id);
      if (iconDownload == null) {
        break missingId;
      }

      id = R.id.loaderUpdateDatabase;
      ProgressBar loaderUpdateDatabase = ViewBindings.findChildViewById(rootView, id);
      if (loaderUpdateDatabase == null) {
        break missingId;
      }

      id = R.id.loadingDatabase;
      MaterialTextView loadingDatabase = ViewBindings.findChildViewById(rootView, id);
      if (loadingDatabase == null) {
        break missingId;
      }

      id = R.id.wifiConnectionButton;
      MaterialButton wifiConnectionButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiConnectionButton == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point; the ConstraintLayout cast is the only
      // remaining way for bind to fail.
      return new ActivitySplashImagesUpdateBinding((ConstraintLayout) rootView, cancelButton,
          iconDownload, loaderUpdateDatabase, loadingDatabase, wifiConnectionButton);
    }
    // Reached only through a break, with id still holding the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
