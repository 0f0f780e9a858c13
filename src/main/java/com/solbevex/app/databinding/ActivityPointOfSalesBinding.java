/*
 * Gives typed access to the views of the point-of-sales screen layout. inflate builds
 * activity_point_of_sales, and bind resolves fifteen required children under a ConstraintLayout
 * root, throwing a NullPointerException with the resource name of the first one it cannot find.
 * Two of those children, navigation and toolbar, are included layouts. They are found as plain
 * Views and wrapped by the bind methods of ItemBottomNavigationBinding and
 * WhiteTransparentBinding, and those nested objects become the fields here. Callers reach the
 * views inside those includes through the nested objects, not through this class.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.solbevex.app.R;
import com.solbevex.app.widgets.ImageViewDownloadable;
import com.solbevex.app.widgets.OverlayLoader;

public final class ActivityPointOfSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverlayLoader loaderPointOfSales;

  @NonNull
  public final ImageView mailIcon;

  /**
   * A nested binding built from the view found under R.id.navigation, not the raw view.
   */
  @NonNull
  public final ItemBottomNavigationBinding navigation;

  @NonNull
  public final MaterialTextView partnerAddress;

  @NonNull
  public final ConstraintLayout partnerHeaderConstraint;

  @NonNull
  public final ConstraintLayout partnerInfoConstraint;

  @NonNull
  public final ImageViewDownloadable partnerLogo;

  @NonNull
  public final MaterialTextView partnerMail;

  @NonNull
  public final MaterialTextView partnerName;

  @NonNull
  public final MaterialTextView partnerPhone;

  @NonNull
  public final MaterialTextView partnerWebSite;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final RecyclerView rvPointOfSales;

  @NonNull
  public final WhiteTransparentBinding toolbar;

  /**
   * Takes objects that are already bound, so both nested bind calls must have finished before an
   * instance can exist.
   */
  private ActivityPointOfSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverlayLoader loaderPointOfSales, @NonNull ImageView mailIcon,
      @NonNull ItemBottomNavigationBinding navigation, @NonNull MaterialTextView partnerAddress,
      @NonNull ConstraintLayout partnerHeaderConstraint,
      @NonNull ConstraintLayout partnerInfoConstraint, @NonNull ImageViewDownloadable partnerLogo,
      @NonNull MaterialTextView partnerMail, @NonNull MaterialTextView partnerName,
      @NonNull MaterialTextView partnerPhone, @NonNull MaterialTextView partnerWebSite,
      @NonNull ImageView phoneIcon, @NonNull ImageView positionIcon,
      @NonNull RecyclerView rvPointOfSales, @NonNull WhiteTransparentBinding toolbar) {
    this.rootView = rootView;
    this.loaderPointOfSales = loaderPointOfSales;
    this.mailIcon = mailIcon;
    this.navigation = navigation;
    this.partnerAddress = partnerAddress;
    this.partnerHeaderConstraint = partnerHeaderConstraint;
    this.partnerInfoConstraint = partnerInfoConstraint;
    this.partnerLogo = partnerLogo;
    this.partnerMail = partnerMail;
    this.partnerName = partnerName;
    this.partnerPhone = partnerPhone;
    this.partnerWebSite = partnerWebSite;
    this.phoneIcon = phoneIcon;
    this.positionIcon = positionIcon;
    this.rvPointOfSales = rvPointOfSales;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointOfSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointOfSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching happens below, and if attachToParent
    // is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_point_of_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointOfSalesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first failure wins: break leaves id holding the missing view's id and skips the return.
    missingId: {
      id = R.id.loaderPointOfSales;
      OverlayLoader loaderPointOfSales = ViewBindings.findChildViewById(rootView, id);
      if (loaderPointOfSales == null) {
        break missingId;
      }

      id = R.id.mailIcon;
      ImageView mailIcon = ViewBindings.findChildViewById(rootView, id);
      if (mailIcon == null) {
        break missingId;
      }

      id = R.id.navigation;
      // Typed as View because only its presence is checked here; what it contains is handled by
      // the nested binding's bind.
      View navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so an exception from the nested bind surfaces
      // ahead of any later missing id, such as partnerAddress or toolbar.
      ItemBottomNavigationBinding binding_navigation = ItemBottomNavigationBinding.bind(navigation);

      id = R.id.partnerAddress;
      MaterialTextView partnerAddress = ViewBindings.findChildViewById(rootView, id);
      if (partnerAddress == null) {
        break missingId;
      }

      id = R.id.partnerHeaderConstraint;
      ConstraintLayout partnerHeaderConstraint = ViewBindings.findChildViewById(rootView, id);
      if (partnerHeaderConstraint == null) {
        break missingId;
      }

      id = R.id.partnerInfoConstraint;
      ConstraintLayout partnerInfoConstraint = ViewBindings.findChildViewById(rootView, id);
      if (partnerInfoConstraint == null) {
        break missingId;
      }

      id = R.id.partnerLogo;
      ImageViewDownloadable partnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogo == null) {
        break missingId;
      }

      id = R.id.partnerMail;
      MaterialTextView partnerMail = ViewBindings.findChildViewById(rootView, id);
      if (partnerMail == null) {
        break missingId;
      }

      id = R.id.partnerName;
      MaterialTextView partnerName = ViewBindings.findChildViewById(rootView, id);
      if (partnerName == null) {
        break missingId;
      }

      id = R.id.partnerPhone;
      MaterialTextView partnerPhone = ViewBindings.findChildViewById(rootView, id);
      if (partnerPhone == null) {
        break missingId;
      }

      id = R.id.partnerWebSite;
      MaterialTextView partnerWebSite = ViewBindings.findChildViewById(rootView, id);
      if (partnerWebSite == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.rvPointOfSales;
      RecyclerView rvPointOfSales = ViewBindings.findChildViewById(rootView, id);
      if (rvPointOfSales == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception this call raises propagates directly and does not go through the missingId
      // path below.
      WhiteTransparentBinding binding_toolbar = WhiteTransparentBinding.bind(toolbar);

      // The cast requires the inflated root to be a ConstraintLayout. The nested objects are
      // passed in place of the raw navigation and toolbar views.
      return new ActivityPointOfSalesBinding((ConstraintLayout) rootView, loaderPointOfSales,
          mailIcon, binding_navigation, partnerAddress, partnerHeaderConstraint,
          partnerInfoConstraint, partnerLogo, partnerMail, partnerName, partnerPhone, partnerWebSite,
          phoneIcon, positionIcon, rvPointOfSales, binding_toolbar);
    }
    // Example: if loaderPointOfSales is found but mailIcon is not, id holds R.id.mailIcon and the
    // message ends in id/mailIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
