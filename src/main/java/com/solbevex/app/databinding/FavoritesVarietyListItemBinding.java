/*
 * Exposes the three required children of the favorites_variety_list_item layout, two text views
 * and an ImageViewDownloadable, as final fields of a holder whose root is a ConstraintLayout. Both
 * inflate overloads end in bind, which searches rootView's subtree for each id and builds the
 * holder only when every lookup succeeds. A missing child stops the lookups at that point, and
 * bind throws with that child's resource name instead of returning.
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

import com.google.android.material.textview.MaterialTextView;
import com.solbevex.app.R;
import com.solbevex.app.widgets.ImageViewDownloadable;

public final class FavoritesVarietyListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView favoritesVarietiesDescription;

  @NonNull
  public final MaterialTextView favoritesVarietiesLabel;

  @NonNull
  public final ImageViewDownloadable favoritesVarietiesLogo;

  private FavoritesVarietyListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView favoritesVarietiesDescription,
      @NonNull MaterialTextView favoritesVarietiesLabel,
      @NonNull ImageViewDownloadable favoritesVarietiesLogo) {
    this.rootView = rootView;
    this.favoritesVarietiesDescription = favoritesVarietiesDescription;
    this.favoritesVarietiesLabel = favoritesVarietiesLabel;
    this.favoritesVarietiesLogo = favoritesVarietiesLogo;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesVarietyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesVarietyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorites_variety_list_item, parent, false);
    if (attachToParent) {
      // This step is needed because the inflation above never attaches the tree; parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesVarietyListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.favoritesVarietiesDescription;
      MaterialTextView favoritesVarietiesDescription = ViewBindings.findChildViewById(rootView, id);
      if (favoritesVarietiesDescription == null) {
        break missingId;
      }

      id = R.id.favoritesVarietiesLabel;
      MaterialTextView favoritesVarietiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (favoritesVarietiesLabel == null) {
        break missingId;
      }

      id = R.id.favoritesVarietiesLogo;
      // Checked last, so a layout lacking both the label and the logo reports
      // favoritesVarietiesLabel.
      ImageViewDownloadable favoritesVarietiesLogo = ViewBindings.findChildViewById(rootView, id);
      if (favoritesVarietiesLogo == null) {
        break missingId;
      }

      return new FavoritesVarietyListItemBinding((ConstraintLayout) rootView,
          favoritesVarietiesDescription, favoritesVarietiesLabel, favoritesVarietiesLogo);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
