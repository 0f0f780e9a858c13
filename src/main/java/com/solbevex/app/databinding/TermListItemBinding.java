/*
 * Binds the term_list_item layout, whose one required child is the label_term text view, exposed
 * as labelTerm. inflate creates the tree and passes it to bind, which finds that child, throws if
 * it is absent, and casts the root to ConstraintLayout.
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

public final class TermListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView labelTerm;

  private TermListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView labelTerm) {
    this.rootView = rootView;
    this.labelTerm = labelTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; the attach, if requested, happens by hand next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.term_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field name labelTerm differs from the layout id label_term; lookups must use the id as
      // written in the layout.
      id = R.id.label_term;
      MaterialTextView labelTerm = ViewBindings.findChildViewById(rootView, id);
      if (labelTerm == null) {
        break missingId;
      }

      return new TermListItemBinding((ConstraintLayout) rootView, labelTerm);
    }
    // The only possible message is "Missing required view with ID:
    // com.solbevex.app:id/label_term".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
