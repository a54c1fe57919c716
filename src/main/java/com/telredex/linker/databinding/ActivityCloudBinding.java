/*
 * Inflates or binds the cloud layout: a RelativeLayout root with a fragment container plus
 * customer, device and hongdian image and text views. bind resolves fifteen ids in a fixed order
 * and builds the holder only when all are present; otherwise it throws with the name of the first
 * missing id. Both inflate overloads funnel into bind. The holder keeps no state beyond the final
 * view references it receives.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.config.MyRelativeLayout;

/**
 * The private constructor takes the root and fifteen child views by position. Several arguments
 * share a type, so swapping two TextViews would still compile but fill the wrong fields. Keep
 * bind's call aligned with this parameter list.
 */
public final class ActivityCloudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivHongdian;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as MyRelativeLayout, so the layout must declare that class under rl_customer, or the
   * lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final MyRelativeLayout rlCustomer;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvHongdian;

  /**
   * Bound to R.id.tv_hongdian_ with a trailing underscore; the field name replaces that underscore
   * with a 1 suffix.
   */
  @NonNull
  public final TextView tvHongdian1;

  @NonNull
  public final TextView tvHongdianCustomer;

  /**
   * Likewise bound to R.id.tv_hongdian_customer_.
   */
  @NonNull
  public final TextView tvHongdianCustomer1;

  @NonNull
  public final View vBottom;

  /**
   * Bound to R.id.view as a plain View with no widget-specific API.
   */
  @NonNull
  public final View view;

  private ActivityCloudBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivCustomer,
      @NonNull ImageView ivDevice, @NonNull ImageView ivHongdian, @NonNull LinearLayout llBottom,
      @NonNull MyRelativeLayout rlCustomer, @NonNull RelativeLayout rlDevice,
      @NonNull TextView tvCustomer, @NonNull TextView tvDevice, @NonNull TextView tvHongdian,
      @NonNull TextView tvHongdian1, @NonNull TextView tvHongdianCustomer,
      @NonNull TextView tvHongdianCustomer1, @NonNull View vBottom, @NonNull View view) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivCustomer = ivCustomer;
    this.ivDevice = ivDevice;
    this.ivHongdian = ivHongdian;
    this.llBottom = llBottom;
    this.rlCustomer = rlCustomer;
    this.rlDevice = rlDevice;
    this.tvCustomer = tvCustomer;
    this.tvDevice = tvDevice;
    this.tvHongdian = tvHongdian;
    this.tvHongdian1 = tvHongdian1;
    this.tvHongdianCustomer = tvHongdianCustomer;
    this.tvHongdianCustomer1 = tvHongdianCustomer1;
    this.vBottom = vBottom;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent generate the root's layout params.
    // The addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_hongdian;
      ImageView ivHongdian = ViewBindings.findChildViewById(rootView, id);
      if (ivHongdian == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_customer;
      MyRelativeLayout rlCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomer == null) {
        break missingId;
      }

      id = R.id.rl_device;
      RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_hongdian;
      TextView tvHongdian = ViewBindings.findChildViewById(rootView, id);
      if (tvHongdian == null) {
        break missingId;
      }

      // This id and tv_hongdian are separate resources, so both must exist. A layout with only
      // tv_hongdian fails here, and the message names tv_hongdian_.
      id = R.id.tv_hongdian_;
      TextView tvHongdian1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHongdian1 == null) {
        break missingId;
      }

      id = R.id.tv_hongdian_customer;
      TextView tvHongdianCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvHongdianCustomer == null) {
        break missingId;
      }

      id = R.id.tv_hongdian_customer_;
      TextView tvHongdianCustomer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHongdianCustomer1 == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and the root must be a
      // RelativeLayout for the cast to succeed.
      return new ActivityCloudBinding((RelativeLayout) rootView, fragmentContainer, ivCustomer,
          ivDevice, ivHongdian, llBottom, rlCustomer, rlDevice, tvCustomer, tvDevice, tvHongdian,
          tvHongdian1, tvHongdianCustomer, tvHongdianCustomer1, vBottom, view);
    }
    // getResourceName formats id as package:type/entry. For example, if only v_bottom and view are
    // missing, the message names v_bottom, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
