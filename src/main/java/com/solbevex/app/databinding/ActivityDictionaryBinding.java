/*
 * Gives typed access to the dictionary screen's views: inflate creates the layout, and bind
 * collects five children (loader, navigation include, empty-list hint, term list, toolbar include)
 * before calling the private constructor. The includes are wrapped in their own bindings, so
 * navigation and toolbar expose their children rather than being views themselves. bind is
 * all-or-nothing: one missing id throws, and no binding is returned.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.solbevex.app.R;
import com.solbevex.app.widgets.OverlayLoader;

/**
 * Binds the dictionary layout: the term list, the hint shown when it is empty, its loader, and the
 * included toolbar and bottom navigation.
 */
public final class ActivityDictionaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverlayLoader loader;

  @NonNull
  public final ItemBottomNavigationBinding navigation;

  /**
   * If the view under noItemHint is not a MaterialTextView, bind fails with ClassCastException
   * when the lookup result is assigned.
   */
  @NonNull
  public final MaterialTextView noItemHint;

  @NonNull
  public final RecyclerView rvTerms;

  @NonNull
  public final WhiteTransparentBinding toolbar;

  private ActivityDictionaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverlayLoader loader, @NonNull ItemBottomNavigationBinding navigation,
      @NonNull MaterialTextView noItemHint, @NonNull RecyclerView rvTerms,
      @NonNull WhiteTransparentBinding toolbar) {
    this.rootView = rootView;
    this.loader = loader;
    this.navigation = navigation;
    this.noItemHint = noItemHint;
    this.rvTerms = rvTerms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dictionary, parent, false);
    // Needs a non-null parent; the root is added only now because it was inflated unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      OverlayLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.navigation;
      View navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }
      ItemBottomNavigationBinding binding_navigation = ItemBottomNavigationBinding.bind(navigation);

      // Lookups run in field order, so with both noItemHint and rvTerms missing, the exception
      // names noItemHint.
      id = R.id.noItemHint;
      MaterialTextView noItemHint = ViewBindings.findChildViewById(rootView, id);
      if (noItemHint == null) {
        break missingId;
      }

      id = R.id.rvTerms;
      RecyclerView rvTerms = ViewBindings.findChildViewById(rootView, id);
      if (rvTerms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      WhiteTransparentBinding binding_toolbar = WhiteTransparentBinding.bind(toolbar);

      // The root is cast to ConstraintLayout here, so the layout's top element must be one;
      // otherwise bind ends with ClassCastException.
      return new ActivityDictionaryBinding((ConstraintLayout) rootView, loader, binding_navigation,
          noItemHint, rvTerms, binding_toolbar);
    }
    // Resolves the numeric id to its resource name only on failure, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
