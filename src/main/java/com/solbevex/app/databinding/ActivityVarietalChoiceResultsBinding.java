/*
 * Inflates the varietal choice results layout and finds its overlay loader, results list and
 * included toolbar by ID, handing them to callers as typed fields. Both inflate overloads end in
 * bind. bind checks the required views one by one and throws a NullPointerException naming the
 * first one that is absent. The included toolbar is wrapped in its own WhiteTransparentBinding, so
 * callers reach the Toolbar as toolbar.toolbar.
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

import com.solbevex.app.R;
import com.solbevex.app.widgets.OverlayLoader;

/**
 * Binds the varietal choice results layout: the variety list, its loader and the included toolbar.
 */
public final class ActivityVarietalChoiceResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverlayLoader loader;

  @NonNull
  public final RecyclerView rvCatalog;

  @NonNull
  public final WhiteTransparentBinding toolbar;

  private ActivityVarietalChoiceResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverlayLoader loader, @NonNull RecyclerView rvCatalog,
      @NonNull WhiteTransparentBinding toolbar) {
    this.rootView = rootView;
    this.loader = loader;
    this.rvCatalog = rvCatalog;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVarietalChoiceResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVarietalChoiceResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root rather than parent.
    // When attachToParent is true the root is added by hand just after, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_varietal_choice_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVarietalChoiceResultsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the shared throw below, and id still holds the
    // ID that was not found.
    missingId: {
      id = R.id.loader;
      OverlayLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rvCatalog;
      RecyclerView rvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalog == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      WhiteTransparentBinding binding_toolbar = WhiteTransparentBinding.bind(toolbar);

      // The cast requires the root to be a ConstraintLayout; any other root view throws
      // ClassCastException here.
      return new ActivityVarietalChoiceResultsBinding((ConstraintLayout) rootView, loader,
          rvCatalog, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
