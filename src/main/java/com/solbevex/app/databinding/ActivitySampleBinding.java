/*
 * Gives typed access to the two buttons and the progress bar of the sample screen layout. An
 * inflate overload builds the view tree from the layout resource and passes its root to bind,
 * which resolves the three ids in field order and either returns a binding with all three set or
 * throws for the first id it could not find.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevex.app.R;

public final class ActivitySampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLocalAction;

  @NonNull
  public final Button btnRemoteAction;

  /**
   * A plain ProgressBar, unlike the profile screen, which uses OverlayLoader under the same id
   * name; the declared type here must match the view in this layout.
   */
  @NonNull
  public final ProgressBar loader;

  private ActivitySampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLocalAction, @NonNull Button btnRemoteAction,
      @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.btnLocalAction = btnLocalAction;
    this.btnRemoteAction = btnRemoteAction;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back; the parent, when one is
    // given, only supplies LayoutParams, and attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is updated before each lookup, so after a break it names the view that failed; for
    // example, a missing btnRemoteAction leaves id at R.id.btnRemoteAction.
    missingId: {
      id = R.id.btnLocalAction;
      Button btnLocalAction = ViewBindings.findChildViewById(rootView, id);
      if (btnLocalAction == null) {
        break missingId;
      }

      id = R.id.btnRemoteAction;
      Button btnRemoteAction = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoteAction == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ActivitySampleBinding((ConstraintLayout) rootView, btnLocalAction, btnRemoteAction,
          loader);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
