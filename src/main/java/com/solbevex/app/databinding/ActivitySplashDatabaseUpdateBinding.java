/*
 * Binds the database update splash layout: a cancel button, a Wi-Fi connection button, a progress
 * bar and a status text. Creation goes from an inflate overload to bind, which resolves the four
 * ids in field order. It returns a fully populated binding only when all four are present, and
 * otherwise throws a NullPointerException naming the first id that was absent.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solbevex.app.R;

public final class ActivitySplashDatabaseUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ProgressBar loaderUpdateDatabase;

  /**
   * A MaterialTextView here, while the plain splash layout binds a TextView under the same id
   * name; each binding resolves ids only within its own root.
   */
  @NonNull
  public final MaterialTextView loadingDatabase;

  @NonNull
  public final MaterialButton wifiConnectionButton;

  private ActivitySplashDatabaseUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ProgressBar loaderUpdateDatabase,
      @NonNull MaterialTextView loadingDatabase, @NonNull MaterialButton wifiConnectionButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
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
  public static ActivitySplashDatabaseUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true the parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivitySplashDatabaseUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's root; attaching, when asked for, is
    // done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_splash_database_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashDatabaseUpdateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Lookups run in field order and id is set before each one, so the first absent view decides
    // the message; for example, a missing loaderUpdateDatabase reports that id even if
    // wifiConnectionButton is also missing.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivitySplashDatabaseUpdateBinding((ConstraintLayout) rootView, cancelButton,
          loaderUpdateDatabase, loadingDatabase, wifiConnectionButton);
    }
    // Reached only through a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
