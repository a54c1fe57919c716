/*
 * Gives typed access to the ten required views of the rvmeeting_list_item layout under its
 * LinearLayout root. Both inflate overloads end in bind, which looks the views up one at a time in
 * a fixed order. Only if all ten are found does it pass them to the private constructor; the first
 * missing ID stops the search and becomes the exception message. Instances hold no other state, so
 * one binding stays tied to the one view tree it was bound to.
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

public final class RvmeetingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivGuankan;

  /**
   * Declared as a RelativeLayout child view, separate from the LinearLayout returned by getRoot
   * despite its name.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvFoot;

  @NonNull
  public final TextView tvGuankan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order must match the argument order used at the end of bind, since several
   * neighbours share a type and a swap would still compile.
   */
  private RvmeetingListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivGuankan, @NonNull RelativeLayout llRoot, @NonNull RelativeLayout rlRight,
      @NonNull TextView tvFoot, @NonNull TextView tvGuankan, @NonNull TextView tvName,
      @NonNull TextView tvProductName, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivGuankan = ivGuankan;
    this.llRoot = llRoot;
    this.rlRight = rlRight;
    this.tvFoot = tvFoot;
    this.tvGuankan = tvGuankan;
    this.tvName = tvName;
    this.tvProductName = tvProductName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvmeetingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvmeetingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, the inflater never attaches; the caller's flag is applied on the
    // next lines, and parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.rvmeeting_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvmeetingListItemBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookups run from iv to tv_time. For example, if iv through tv_guankan are found but tv_name
    // is absent, id holds R.id.tv_name when the break fires, and the later views are never
    // searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_guankan;
      ImageView ivGuankan = ViewBindings.findChildViewById(rootView, id);
      if (ivGuankan == null) {
        break missingId;
      }

      id = R.id.ll_root;
      RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_foot;
      TextView tvFoot = ViewBindings.findChildViewById(rootView, id);
      if (tvFoot == null) {
        break missingId;
      }

      id = R.id.tv_guankan;
      TextView tvGuankan = ViewBindings.findChildViewById(rootView, id);
      if (tvGuankan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the inflated or supplied root to be a LinearLayout, else
      // ClassCastException.
      return new RvmeetingListItemBinding((LinearLayout) rootView, iv, ivGuankan, llRoot, rlRight,
          tvFoot, tvGuankan, tvName, tvProductName, tvStatus, tvTime);
    }
    // Reached only through a break, so id is always the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
