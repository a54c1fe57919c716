/*
 * Wraps the inflated item_footprint_task_info layout, whose root is a LinearLayoutCompat. It
 * exposes two ImageViews, two LinearLayouts, five TextViews and viewContainer, which is the root
 * itself. bind checks nine children by id in a fixed order, throws a NullPointerException naming
 * the first missing id, and only then builds the binding. The inflate methods produce the root and
 * pass it to bind, and the private constructor sets each field once.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemFootprintTaskInfoBinding implements ViewBinding {
  /**
   * Declared as LinearLayoutCompat, so getRoot returns that type and bind's casts require the
   * inflated root to be one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCJump;

  @NonNull
  public final ImageView ivPJump;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSignoutTime;

  @NonNull
  public final TextView tvStayTime;

  @NonNull
  public final TextView tvTaskType;

  /**
   * The same object as rootView; bind takes it from the root by a cast, not a lookup.
   */
  @NonNull
  public final LinearLayoutCompat viewContainer;

  private ItemFootprintTaskInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCJump, @NonNull ImageView ivPJump, @NonNull LinearLayout llCustomer,
      @NonNull LinearLayout llProduct, @NonNull TextView tvCustomer, @NonNull TextView tvProduct,
      @NonNull TextView tvSignoutTime, @NonNull TextView tvStayTime, @NonNull TextView tvTaskType,
      @NonNull LinearLayoutCompat viewContainer) {
    this.rootView = rootView;
    this.ivCJump = ivCJump;
    this.ivPJump = ivPJump;
    this.llCustomer = llCustomer;
    this.llProduct = llProduct;
    this.tvCustomer = tvCustomer;
    this.tvProduct = tvProduct;
    this.tvSignoutTime = tvSignoutTime;
    this.tvStayTime = tvStayTime;
    this.tvTaskType = tvTaskType;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootprintTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootprintTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs. The parent here only
    // provides layout params for it.
    View root = inflater.inflate(R.layout.item_footprint_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootprintTaskInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups stop at the first null. For example, with iv_c_jump and iv_p_jump present and
      // ll_customer absent, the block exits with id equal to R.id.ll_customer and the remaining
      // six views are never searched.
      id = R.id.iv_c_jump;
      ImageView ivCJump = ViewBindings.findChildViewById(rootView, id);
      if (ivCJump == null) {
        break missingId;
      }

      id = R.id.iv_p_jump;
      ImageView ivPJump = ViewBindings.findChildViewById(rootView, id);
      if (ivPJump == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_signout_time;
      TextView tvSignoutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignoutTime == null) {
        break missingId;
      }

      id = R.id.tv_stay_time;
      TextView tvStayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStayTime == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      // findChildViewById only searches descendants, so the root is cast instead. A root that is
      // not a LinearLayoutCompat throws ClassCastException here.
      LinearLayoutCompat viewContainer = (LinearLayoutCompat) rootView;

      // Reached only once all nine searched views are non-null.
      return new ItemFootprintTaskInfoBinding((LinearLayoutCompat) rootView, ivCJump, ivPJump,
          llCustomer, llProduct, tvCustomer, tvProduct, tvSignoutTime, tvStayTime, tvTaskType,
          viewContainer);
    }
    // Gives the full resource name of the missing id; in the example above it ends in
    // id/ll_customer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
