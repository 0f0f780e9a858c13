/*
 * Gives typed access to the calculator screen's views: inflate builds the tree and passes its root
 * to bind, which finds each required child by id and hands them to the private constructor. The
 * bottom navigation and toolbar are included layouts, so they come back wrapped in their own
 * bindings rather than as plain views. A missing view ends binding with an exception naming its
 * id.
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

import com.google.android.material.tabs.TabLayout;
import com.solbevex.app.R;

/**
 * Binds the calculator layout: the tab strip, the pager holding the two calculator pages, and the
 * included toolbar and bottom navigation.
 */
public final class ActivityCalculatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemBottomNavigationBinding navigation;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabsViewpager;

  @NonNull
  public final WhiteTransparentBinding toolbar;

  /**
   * Private: instances come only from bind after every view has been found, so no field is ever
   * null.
   */
  private ActivityCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBottomNavigationBinding navigation, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 tabsViewpager, @NonNull WhiteTransparentBinding toolbar) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.tabLayout = tabLayout;
    this.tabsViewpager = tabsViewpager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs; a
    // non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    // Attaching with a null parent would fail here, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view. For
    // example, a missing tab_layout reaches the throw with id == R.id.tab_layout.
    missingId: {
      id = R.id.navigation;
      View navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }
      ItemBottomNavigationBinding binding_navigation = ItemBottomNavigationBinding.bind(navigation);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabs_viewpager;
      ViewPager2 tabsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabsViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      WhiteTransparentBinding binding_toolbar = WhiteTransparentBinding.bind(toolbar);

      return new ActivityCalculatorBinding((ConstraintLayout) rootView, binding_navigation,
          tabLayout, tabsViewpager, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
