/*
 * Gives typed access to the favourites screen's views: inflate creates the layout, and bind
 * gathers the empty hint, the loader, the navigation include, the list and the toolbar include,
 * wrapping the two includes in their own bindings. The private constructor runs only when all five
 * are found, so each public field refers to a real view of this tree. Lookups stop at the first
 * absent id, which the thrown exception names.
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
 * Binds the favourites layout: the list, the hint shown instead of it when it is empty, its
 * loader, and the included toolbar and bottom navigation.
 */
public final class ActivityFavoritesVarietiesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The hint and the list are separate views in the same tree; this class only exposes both and
   * leaves showing one or the other to its callers.
   */
  @NonNull
  public final MaterialTextView favoriteHint;

  @NonNull
  public final OverlayLoader favoriteLoader;

  @NonNull
  public final ItemBottomNavigationBinding navigation;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final WhiteTransparentBinding toolbar;

  private ActivityFavoritesVarietiesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView favoriteHint, @NonNull OverlayLoader favoriteLoader,
      @NonNull ItemBottomNavigationBinding navigation, @NonNull RecyclerView rvFavorites,
      @NonNull WhiteTransparentBinding toolbar) {
    this.rootView = rootView;
    this.favoriteHint = favoriteHint;
    this.favoriteLoader = favoriteLoader;
    this.navigation = navigation;
    this.rvFavorites = rvFavorites;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesVarietiesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; attachToParent is false, so no parent is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesVarietiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorites_varieties_list, parent, false);
    // With attachToParent true the parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesVarietiesListBinding bind(@NonNull View rootView) {
    int id;
    // One labelled block serves all five lookups: a failure breaks to the throw after it, and
    // success returns from inside.
    missingId: {
      id = R.id.favoriteHint;
      MaterialTextView favoriteHint = ViewBindings.findChildViewById(rootView, id);
      if (favoriteHint == null) {
        break missingId;
      }

      id = R.id.favoriteLoader;
      OverlayLoader favoriteLoader = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLoader == null) {
        break missingId;
      }

      id = R.id.navigation;
      View navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }
      ItemBottomNavigationBinding binding_navigation = ItemBottomNavigationBinding.bind(navigation);

      id = R.id.rvFavorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      WhiteTransparentBinding binding_toolbar = WhiteTransparentBinding.bind(toolbar);

      // rootView is cast to ConstraintLayout, so the layout's top element must be that class.
      return new ActivityFavoritesVarietiesListBinding((ConstraintLayout) rootView, favoriteHint,
          favoriteLoader, binding_navigation, rvFavorites, binding_toolbar);
    }
    // Only the first missing id is reported: if favoriteHint and rvFavorites are both absent, the
    // message names favoriteHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
