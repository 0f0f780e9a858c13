/*
 * Binds the type_list_item layout to four views: totalTypeVarieties and typeLabel texts, a
 * typeCardView card, and a typeLogo image of the ImageViewDownloadable type. inflate builds the
 * tree and hands the root to bind. bind looks the views up in that order and throws
 * NullPointerException naming the first absent one; otherwise it casts the root to
 * ConstraintLayout and builds the binding. A found view whose class differs from its field fails
 * with ClassCastException rather than the missing-view message.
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
import com.solbevex.app.widgets.ImageViewDownloadable;

public final class TypeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView totalTypeVarieties;

  @NonNull
  public final MaterialCardView typeCardView;

  @NonNull
  public final MaterialTextView typeLabel;

  @NonNull
  public final ImageViewDownloadable typeLogo;

  private TypeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView totalTypeVarieties, @NonNull MaterialCardView typeCardView,
      @NonNull MaterialTextView typeLabel, @NonNull ImageViewDownloadable typeLogo) {
    this.rootView = rootView;
    this.totalTypeVarieties = totalTypeVarieties;
    this.typeCardView = typeCardView;
    this.typeLabel = typeLabel;
    this.typeLogo = typeLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.totalTypeVarieties;
      MaterialTextView totalTypeVarieties = ViewBindings.findChildViewById(rootView, id);
      if (totalTypeVarieties == null) {
        break missingId;
      }

      id = R.id.typeCardView;
      // Each lookup searches below the root, so this card counts as missing only if no descendant
      // carries R.id.typeCardView.
      MaterialCardView typeCardView = ViewBindings.findChildViewById(rootView, id);
      if (typeCardView == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      MaterialTextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.typeLogo;
      ImageViewDownloadable typeLogo = ViewBindings.findChildViewById(rootView, id);
      if (typeLogo == null) {
        break missingId;
      }

      return new TypeListItemBinding((ConstraintLayout) rootView, totalTypeVarieties, typeCardView,
          typeLabel, typeLogo);
    }
    // For example "com.solbevex.app:id/typeLogo" when only the logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
