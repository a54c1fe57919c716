/*
 * Binds the rv_home_list__ layout to a holder whose root is a SwipeMenuLayout. The holder has a
 * button, three images, an inner ConstraintLayout, four TextViews and a plain View. inflate builds
 * the tree, optionally attaches it, and then calls bind. bind resolves ten children by ID in a
 * fixed order and stops at the first that is missing, throwing with that child's name. The root is
 * exposed both as swipeMenuLayout and through getRoot.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.utils.myview.SwipeMenuLayout;

public final class RvHomeListBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btRight;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivFollow;

  /**
   * rlRoot is an inner ConstraintLayout found by ID, not the layout's root. Unlike rootView, a
   * missing rl_root makes bind fail.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  /**
   * This is the same object as rootView. bind casts the root into it instead of searching for it.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvTime;

  /**
   * view is a plain View, so callers needing a widget type must cast it themselves.
   */
  @NonNull
  public final View view;

  private RvHomeListBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btRight,
      @NonNull ImageView ivAddress, @NonNull ImageView ivCode, @NonNull ImageView ivFollow,
      @NonNull ConstraintLayout rlRoot, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvCompany, @NonNull TextView tvGuestName, @NonNull TextView tvOperate,
      @NonNull TextView tvTime, @NonNull View view) {
    this.rootView = rootView;
    this.btRight = btRight;
    this.ivAddress = ivAddress;
    this.ivCode = ivCode;
    this.ivFollow = ivFollow;
    this.rlRoot = rlRoot;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvCompany = tvCompany;
    this.tvGuestName = tvGuestName;
    this.tvOperate = tvOperate;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name ends in two underscores. Changing that resource name requires changing this
    // reference too.
    View root = inflater.inflate(R.layout.rv_home_list__, parent, false);
    // With attachToParent true, a null parent makes addView throw. With false, the parent only
    // supplies layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHomeListBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it names the child that was not found.
    int id;
    missingId: {
      // Lookup order is bt_right, iv_address, iv_code, iv_follow, rl_root, tv_company,
      // tv_guest_name, tv_operate, tv_time, view. If both iv_code and tv_time are missing, the
      // error names iv_code.
      id = R.id.bt_right;
      Button btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.rl_root;
      ConstraintLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // The root cast cannot break out of the block. It fails with ClassCastException only if the
      // layout's top element is not a SwipeMenuLayout.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_guest_name;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and swipeMenuLayout end up as the same
      // instance.
      return new RvHomeListBinding((SwipeMenuLayout) rootView, btRight, ivAddress, ivCode, ivFollow,
          rlRoot, swipeMenuLayout, tvCompany, tvGuestName, tvOperate, tvTime, view);
    }
    // id still holds the failed lookup, e.g. "Missing required view with ID:
    // com.telredex.linker:id/tv_operate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
