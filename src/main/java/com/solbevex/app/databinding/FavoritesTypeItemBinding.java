/*
 * Wraps the favorites_type_item layout, a ConstraintLayout root holding a card view and two text
 * views, in a holder with typed final fields. inflate turns the layout resource into a view tree
 * and passes it to bind, and bind can also be called on a tree that already exists. bind looks up
 * each child by id in a fixed order and either builds the holder or throws, naming the first id it
 * could not find.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solbevex.app.R;

public final class FavoritesTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView favoritesVarietiesTitleCardView;

  @NonNull
  public final MaterialTextView favoritesVarietiesTitleLabel;

  @NonNull
  public final MaterialTextView favoritesVarietiesTitleQuantity;

  private FavoritesTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView favoritesVarietiesTitleCardView,
      @NonNull MaterialTextView favoritesVarietiesTitleLabel,
      @NonNull MaterialTextView favoritesVarietiesTitleQuantity) {
    this.rootView = rootView;
    this.favoritesVarietiesTitleCardView = favoritesVarietiesTitleCardView;
    this.favoritesVarietiesTitleLabel = favoritesVarietiesTitleLabel;
    this.favoritesVarietiesTitleQuantity = favoritesVarietiesTitleQuantity;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own top view and parent only supplies layout
    // parameters; attaching happens below, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.favorites_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.favoritesVarietiesTitleCardView;
      MaterialCardView favoritesVarietiesTitleCardView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesVarietiesTitleCardView == null) {
        // Breaking out skips the later lookups, so only the first absent view is ever reported.
        break missingId;
      }

      id = R.id.favoritesVarietiesTitleLabel;
      MaterialTextView favoritesVarietiesTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (favoritesVarietiesTitleLabel == null) {
        break missingId;
      }

      id = R.id.favoritesVarietiesTitleQuantity;
      MaterialTextView favoritesVarietiesTitleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (favoritesVarietiesTitleQuantity == null) {
        break missingId;
      }

      return new FavoritesTypeItemBinding((ConstraintLayout) rootView,
          favoritesVarietiesTitleCardView, favoritesVarietiesTitleLabel,
          favoritesVarietiesTitleQuantity);
    }
    // id still holds the failed constant, which getResourceName turns into package:type/entry
    // form, for example com.solbevex.app:id/favoritesVarietiesTitleLabel when only the label is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
