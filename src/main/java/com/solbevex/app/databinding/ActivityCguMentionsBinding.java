/*
 * Gives typed access to the terms and legal screen's views: inflate creates the layout, and bind
 * requires the content text and the toolbar include, wrapping the toolbar in its own binding. If
 * either view is missing, bind throws with that view's id name.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevex.app.R;

/**
 * Binds the terms, legal notice and privacy layout: the scrolling text and the included toolbar.
 */
public final class ActivityCguMentionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final WhiteTransparentBinding toolbar;

  /**
   * Reached only from bind after both lookups succeed, so neither field is null.
   */
  private ActivityCguMentionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull WhiteTransparentBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCguMentionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCguMentionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout parameters
    // while inflate still returns the root itself.
    View root = inflater.inflate(R.layout.activity_cgu_mentions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCguMentionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      WhiteTransparentBinding binding_toolbar = WhiteTransparentBinding.bind(toolbar);

      return new ActivityCguMentionsBinding((ConstraintLayout) rootView, content, binding_toolbar);
    }
    // id still holds the last id tried, which is the one not found, since each lookup sets it
    // first; a missing content view reports content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
