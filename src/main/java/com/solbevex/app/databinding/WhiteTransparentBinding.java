/*
 * Inflates the white transparent toolbar layout and wraps it, exposing the same Toolbar as both
 * root and toolbar field. bind does no child lookup: it checks for null and casts the view it is
 * given.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.solbevex.app.R;

/**
 * The layout's root is the toolbar itself, so rootView and toolbar are always the same object and
 * no child lookup can fail.
 */
public final class WhiteTransparentBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private WhiteTransparentBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.white_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteTransparentBinding bind(@NonNull View rootView) {
    // With no lookup to fail, a null root is the only missing-view case, and it is reported with
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a Toolbar throws ClassCastException, so callers must pass the include's
    // root view itself.
    Toolbar toolbar = (Toolbar) rootView;

    return new WhiteTransparentBinding((Toolbar) rootView, toolbar);
  }
}
