/*
 * Gives typed access to the advice catalogue screen's views. bind checks for the loader, the
 * navigation include, the list and the toolbar include in that order, and builds the binding only
 * when all four are found; the two includes are wrapped in their own bindings. The inflate
 * overloads differ only in whether the root goes into a parent.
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
 * Binds the advice catalogue layout: the category list, its loader, and the included toolbar and
 * bottom navigation.
 */
public final class ActivityCatalogAdviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverlayLoader loader;

  @NonNull
  public final ItemBottomNavigationBinding navigation;

  @NonNull
  public final RecyclerView rvAdviceCatalog;

  @NonNull
  public final WhiteTransparentBinding toolbar;

  private ActivityCatalogAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverlayLoader loader, @NonNull ItemBottomNavigationBinding navigation,
      @NonNull RecyclerView rvAdviceCatalog, @NonNull WhiteTransparentBinding toolbar) {
    this.rootView = rootView;
    this.loader = loader;
    this.navigation = navigation;
    this.rvAdviceCatalog = rvAdviceCatalog;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree is returned detached and the caller adds it where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_catalog_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogAdviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      // findChildViewById searches below rootView, not rootView itself, so an id on the root would
      // not count.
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

      id = R.id.rvAdviceCatalog;
      RecyclerView rvAdviceCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rvAdviceCatalog == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      WhiteTransparentBinding binding_toolbar = WhiteTransparentBinding.bind(toolbar);

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityCatalogAdviceBinding((ConstraintLayout) rootView, loader,
          binding_navigation, rvAdviceCatalog, binding_toolbar);
    }
    // getResourceName gives the full package:type/entry name of the missing id. For example, it
    // ends in id/rvAdviceCatalog when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
