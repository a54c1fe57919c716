/*
 * Binds the activity_bf_list_by_user_dialog layout, whose root is a RelativeLayout rather than a
 * LinearLayout. bind looks up ten required children: the stretch frame and icon, six text views
 * and two plain views. The first absent id stops the binding with a NullPointerException naming
 * it. The two inflate methods build the view tree from the layout and then delegate to bind, so
 * bind is the single place where the views are found and checked.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityBfListByUserDialogBinding implements ViewBinding {
  /**
   * Held with the RelativeLayout type so getRoot can return it without a cast; bind performs the
   * one cast when it builds the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flStretch;

  @NonNull
  public final ImageView ivStretch;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDaibiao;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvOrgAddress;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewYinying;

  private ActivityBfListByUserDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flStretch, @NonNull ImageView ivStretch, @NonNull TextView tvCustomer,
      @NonNull TextView tvDaibiao, @NonNull TextView tvOrg, @NonNull TextView tvOrgAddress,
      @NonNull TextView tvProduct, @NonNull TextView tvTime, @NonNull View viewDivider,
      @NonNull View viewYinying) {
    this.rootView = rootView;
    this.flStretch = flStretch;
    this.ivStretch = ivStretch;
    this.tvCustomer = tvCustomer;
    this.tvDaibiao = tvDaibiao;
    this.tvOrg = tvOrg;
    this.tvOrgAddress = tvOrgAddress;
    this.tvProduct = tvProduct;
    this.tvTime = tvTime;
    this.viewDivider = viewDivider;
    this.viewYinying = viewYinying;
  }

  /**
   * Narrows the View return type of the interface method to RelativeLayout, so callers get the
   * concrete root type directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the result is unattached and has no parent
   * layout params.
   */
  @NonNull
  public static ActivityBfListByUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBfListByUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the explicit addView below, only
    // when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bf_list_by_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBfListByUserDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ten lookups run from fl_stretch to view_yinying. For example, with tv_customer found but
    // tv_daibiao missing, the block is left at tv_daibiao, and org, address, product, time and the
    // two plain views are not checked.
    missingId: {
      id = R.id.fl_stretch;
      FrameLayout flStretch = ViewBindings.findChildViewById(rootView, id);
      if (flStretch == null) {
        break missingId;
      }

      id = R.id.iv_stretch;
      ImageView ivStretch = ViewBindings.findChildViewById(rootView, id);
      if (ivStretch == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_daibiao;
      TextView tvDaibiao = ViewBindings.findChildViewById(rootView, id);
      if (tvDaibiao == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_org_address;
      TextView tvOrgAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgAddress == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // viewDivider and viewYinying are plain Views, so these two lookups only require that a view
      // with the id exists.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_yinying;
      View viewYinying = ViewBindings.findChildViewById(rootView, id);
      if (viewYinying == null) {
        break missingId;
      }

      // All ten views were found. The root is cast to RelativeLayout, which fails with a
      // ClassCastException for any other root type.
      return new ActivityBfListByUserDialogBinding((RelativeLayout) rootView, flStretch, ivStretch,
          tvCustomer, tvDaibiao, tvOrg, tvOrgAddress, tvProduct, tvTime, viewDivider, viewYinying);
    }
    // Turns the id of the first missing view into its resource name, e.g. a name ending in
    // id/tv_daibiao for the case above, and puts it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
