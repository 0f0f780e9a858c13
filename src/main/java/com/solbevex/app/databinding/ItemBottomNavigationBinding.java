/*
 * Binds the item_bottom_navigation layout, whose root is itself the BottomNavigationView, so bind
 * needs no child lookups. inflate builds the view and passes it to bind, which rejects null and
 * then casts; a root of any other type fails with ClassCastException.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solbevex.app.R;

public final class ItemBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  /**
   * Holds the same object as rootView, because the navigation bar is the layout's root rather than
   * a child of it.
   */
  @NonNull
  public final BottomNavigationView navigation;

  private ItemBottomNavigationBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomNavigationBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so null is rejected here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BottomNavigationView navigation = (BottomNavigationView) rootView;

    return new ItemBottomNavigationBinding((BottomNavigationView) rootView, navigation);
  }
}
