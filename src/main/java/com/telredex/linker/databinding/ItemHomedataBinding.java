/*
 * Exposes the fourteen child views of the item_homedata layout, whose root is a LinearLayout: four
 * ImageViews, a LinearLayout, a RelativeLayout, seven TextViews including one named
 * recyclerDelete, and a plain View. inflate creates the tree and forwards the root to bind; bind
 * finds each child by ID in a fixed order, casts the root and stores all of them in a new
 * immutable instance. If any child is missing, bind throws a NullPointerException naming it, so a
 * caller either gets every view or none.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemHomedataBinding implements ViewBinding {
  /**
   * The outer LinearLayout handed out by getRoot; llLeft is a different LinearLayout inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * Declared as TextView, so the view under recycler_delete must be a TextView or subclass.
   */
  @NonNull
  public final TextView recyclerDelete;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvOperateTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Held only as a View, so any view class under the ID view passes the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller, and only once all fourteen lookups have succeeded.
   */
  private ItemHomedataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddress,
      @NonNull ImageView ivCode, @NonNull ImageView ivFollow, @NonNull ImageView ivOperate,
      @NonNull LinearLayout llLeft, @NonNull TextView recyclerDelete, @NonNull RelativeLayout rl,
      @NonNull TextView tvCompany, @NonNull TextView tvCreateName, @NonNull TextView tvGuestName,
      @NonNull TextView tvOperate, @NonNull TextView tvOperateTime, @NonNull TextView tvTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivCode = ivCode;
    this.ivFollow = ivFollow;
    this.ivOperate = ivOperate;
    this.llLeft = llLeft;
    this.recyclerDelete = recyclerDelete;
    this.rl = rl;
    this.tvCompany = tvCompany;
    this.tvCreateName = tvCreateName;
    this.tvGuestName = tvGuestName;
    this.tvOperate = tvOperate;
    this.tvOperateTime = tvOperateTime;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomedataBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params while bind still
    // receives this layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_homedata, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomedataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of checks decides which ID is named: if iv_code and view are both absent,
      // iv_code is reported since its check runs first.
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

      id = R.id.iv_operate;
      ImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.recycler_delete;
      TextView recyclerDelete = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDelete == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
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

      id = R.id.tv_operate_time;
      TextView tvOperateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The last child lookup; passing it means all fourteen children exist.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemHomedataBinding((LinearLayout) rootView, ivAddress, ivCode, ivFollow,
          ivOperate, llLeft, recyclerDelete, rl, tvCompany, tvCreateName, tvGuestName, tvOperate,
          tvOperateTime, tvTime, view);
    }
    // Only reached by a break, with id still set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
