/*
 * Gives typed access to the term details screen's views: bind finds the text, the image and the
 * toolbar include, in that order, and passes them to the private constructor, with the toolbar
 * wrapped in its own binding. inflate only creates the tree and optionally adds it to a parent
 * before delegating to bind. A missing view ends bind with an exception naming it.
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
import com.solbevex.app.widgets.ImageViewDownloadable;

/**
 * Binds the term details layout: the term text, its image and the included toolbar.
 */
public final class ActivityDictionaryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * The layout must declare ImageViewDownloadable under contentImage, or bind fails with
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ImageViewDownloadable contentImage;

  @NonNull
  public final WhiteTransparentBinding toolbar;

  private ActivityDictionaryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ImageViewDownloadable contentImage,
      @NonNull WhiteTransparentBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.contentImage = contentImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictionaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's top view, the one bind inspects.
    View root = inflater.inflate(R.layout.activity_dictionary_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionaryDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was absent.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentImage;
      ImageViewDownloadable contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      WhiteTransparentBinding binding_toolbar = WhiteTransparentBinding.bind(toolbar);

      return new ActivityDictionaryDetailsBinding((ConstraintLayout) rootView, content,
          contentImage, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
