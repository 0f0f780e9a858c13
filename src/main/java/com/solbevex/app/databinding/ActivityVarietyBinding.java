/*
 * Inflates the variety layout and finds its included bottom navigation and its pager by ID,
 * returning them as typed fields. The include is found and wrapped by
 * ItemBottomNavigationBinding.bind before the pager is looked up, so when both are missing the
 * error names navigation. Any lookup that fails stops bind with a NullPointerException carrying
 * the missing view's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.solbevex.app.R;

/**
 * Binds the variety layout: the pager with one page per variety and the included bottom
 * navigation.
 */
public final class ActivityVarietyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemBottomNavigationBinding navigation;

  @NonNull
  public final ViewPager2 pager;

  private ActivityVarietyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBottomNavigationBinding navigation, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVarietyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVarietyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout's own root. Attaching happens just
    // after and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_variety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVarietyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigation;
      View navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }
      // The include's own views are bound here, before the pager is even looked up.
      ItemBottomNavigationBinding binding_navigation = ItemBottomNavigationBinding.bind(navigation);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ActivityVarietyBinding((ConstraintLayout) rootView, binding_navigation, pager);
    }
    // getResourceName gives package:type/entry, for example com.solbevex.app:id/pager, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
