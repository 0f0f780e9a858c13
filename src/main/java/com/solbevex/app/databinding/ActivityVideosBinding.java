/*
 * Inflates the videos layout and finds the six views it needs by ID, two of them includes that are
 * wrapped in their own bindings, so callers use navigation.navigation and toolbar.toolbar. bind
 * looks the views up in a fixed order and stops at the first absent one with a
 * NullPointerException naming its resource. For example, with both emptyTextView and videosTitle
 * missing, only emptyTextView is reported. inflate always ends in bind, so a layout lacking any of
 * the six fails at inflation rather than later.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.solbevex.app.R;

/**
 * Binds the videos layout: the carousel (a ComposeView), the title and list of videos, the text
 * shown when there are none, and the included toolbar and bottom navigation.
 */
public final class ActivityVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView emptyTextView;

  @NonNull
  public final ItemBottomNavigationBinding navigation;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final WhiteTransparentBinding toolbar;

  @NonNull
  public final ComposeView videoCarousel;

  @NonNull
  public final MaterialTextView videosTitle;

  private ActivityVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView emptyTextView, @NonNull ItemBottomNavigationBinding navigation,
      @NonNull RecyclerView rvVideos, @NonNull WhiteTransparentBinding toolbar,
      @NonNull ComposeView videoCarousel, @NonNull MaterialTextView videosTitle) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.navigation = navigation;
    this.rvVideos = rvVideos;
    this.toolbar = toolbar;
    this.videoCarousel = videoCarousel;
    this.videosTitle = videosTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout's own root as the returned view. When
    // the caller asks to attach, parent must not be null.
    View root = inflater.inflate(R.layout.activity_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideosBinding bind(@NonNull View rootView) {
    int id;
    // The block label gives every lookup one exit: a null breaks to the code after the block,
    // where id still holds the ID that failed.
    missingId: {
      id = R.id.emptyTextView;
      MaterialTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.navigation;
      View navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }
      // The include is bound right after it is found, before the remaining lookups run.
      ItemBottomNavigationBinding binding_navigation = ItemBottomNavigationBinding.bind(navigation);

      id = R.id.rvVideos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      WhiteTransparentBinding binding_toolbar = WhiteTransparentBinding.bind(toolbar);

      id = R.id.videoCarousel;
      ComposeView videoCarousel = ViewBindings.findChildViewById(rootView, id);
      if (videoCarousel == null) {
        break missingId;
      }

      id = R.id.videosTitle;
      MaterialTextView videosTitle = ViewBindings.findChildViewById(rootView, id);
      if (videosTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown.
      return new ActivityVideosBinding((ConstraintLayout) rootView, emptyTextView,
          binding_navigation, rvVideos, binding_toolbar, videoCarousel, videosTitle);
    }
    // Example message: Missing required view with ID: com.solbevex.app:id/videosTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
