/*
 * Gives typed access to the views of the point-of-sales detail layout. inflate creates
 * activity_point_of_sales_detail, and bind resolves eleven required children under a
 * ConstraintLayout root. Ten of them are stored with their concrete view types, while toolbar is
 * found as a plain View and wrapped in a WhiteTransparentBinding. The first child not found stops
 * the lookups and its resource name goes into a NullPointerException; otherwise the private
 * constructor stores all the references, which stay unchanged afterwards.
 */
package com.solbevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.solbevex.app.R;
import com.solbevex.app.widgets.ImageViewDownloadable;

public final class ActivityPointOfSalesDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type is enforced when the view is looked up, so if this id sits on a view that is not an
   * ImageViewDownloadable, bind fails with ClassCastException.
   */
  @NonNull
  public final ImageViewDownloadable headerPhoto;

  @NonNull
  public final ImageView mailIcon;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final MaterialTextView pointOfSalesAddress;

  @NonNull
  public final ConstraintLayout pointOfSalesInfoConstraint;

  @NonNull
  public final MaterialTextView pointOfSalesMail;

  @NonNull
  public final MaterialTextView pointOfSalesPhone;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final MaterialTextView referentName;

  @NonNull
  public final ImageViewDownloadable referentPhoto;

  /**
   * Holds the nested binding rather than the included layout's root view.
   */
  @NonNull
  public final WhiteTransparentBinding toolbar;

  private ActivityPointOfSalesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageViewDownloadable headerPhoto, @NonNull ImageView mailIcon,
      @NonNull ImageView phoneIcon, @NonNull MaterialTextView pointOfSalesAddress,
      @NonNull ConstraintLayout pointOfSalesInfoConstraint,
      @NonNull MaterialTextView pointOfSalesMail, @NonNull MaterialTextView pointOfSalesPhone,
      @NonNull ImageView positionIcon, @NonNull MaterialTextView referentName,
      @NonNull ImageViewDownloadable referentPhoto, @NonNull WhiteTransparentBinding toolbar) {
    this.rootView = rootView;
    this.headerPhoto = headerPhoto;
    this.mailIcon = mailIcon;
    this.phoneIcon = phoneIcon;
    this.pointOfSalesAddress = pointOfSalesAddress;
    this.pointOfSalesInfoConstraint = pointOfSalesInfoConstraint;
    this.pointOfSalesMail = pointOfSalesMail;
    this.pointOfSalesPhone = pointOfSalesPhone;
    this.positionIcon = positionIcon;
    this.referentName = referentName;
    this.referentPhoto = referentPhoto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointOfSalesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointOfSalesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_point_of_sales_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointOfSalesDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups follow field order; if both mailIcon and toolbar are absent, only mailIcon is
    // reported, because the first break ends the block.
    missingId: {
      id = R.id.headerPhoto;
      ImageViewDownloadable headerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (headerPhoto == null) {
        break missingId;
      }

      id = R.id.mailIcon;
      ImageView mailIcon = ViewBindings.findChildViewById(rootView, id);
      if (mailIcon == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.pointOfSalesAddress;
      MaterialTextView pointOfSalesAddress = ViewBindings.findChildViewById(rootView, id);
      if (pointOfSalesAddress == null) {
        break missingId;
      }

      id = R.id.pointOfSalesInfoConstraint;
      ConstraintLayout pointOfSalesInfoConstraint = ViewBindings.findChildViewById(rootView, id);
      if (pointOfSalesInfoConstraint == null) {
        break missingId;
      }

      id = R.id.pointOfSalesMail;
      MaterialTextView pointOfSalesMail = ViewBindings.findChildViewById(rootView, id);
      if (pointOfSalesMail == null) {
        break missingId;
      }

      id = R.id.pointOfSalesPhone;
      MaterialTextView pointOfSalesPhone = ViewBindings.findChildViewById(rootView, id);
      if (pointOfSalesPhone == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.referentName;
      MaterialTextView referentName = ViewBindings.findChildViewById(rootView, id);
      if (referentName == null) {
        break missingId;
      }

      id = R.id.referentPhoto;
      ImageViewDownloadable referentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (referentPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after all ten direct lookups have succeeded; any exception from this nested bind
      // propagates unchanged instead of going through the missingId message below.
      WhiteTransparentBinding binding_toolbar = WhiteTransparentBinding.bind(toolbar);

      // Requires a ConstraintLayout root; any other root type passes every lookup and then throws
      // ClassCastException here.
      return new ActivityPointOfSalesDetailBinding((ConstraintLayout) rootView, headerPhoto,
          mailIcon, phoneIcon, pointOfSalesAddress, pointOfSalesInfoConstraint, pointOfSalesMail,
          pointOfSalesPhone, positionIcon, referentName, referentPhoto, binding_toolbar);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the message, for
    // example one ending in id/referentPhoto, names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
