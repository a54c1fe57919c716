/*
 * Wraps the item_work_flow_audit layout in a holder with a LinearLayout root, one ImageView, two
 * plain Views and six TextViews. The inflate overloads inflate the layout and delegate to bind,
 * which looks up all nine children by id in a fixed order. It either returns a fully populated
 * binding or throws naming the first id in that order that is absent. Callers then read the public
 * final fields directly, and the view references never change for the life of the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemWorkFlowAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed as plain View, so a child of any view class with the shu_xian id satisfies the lookup;
   * the same holds for shuXian2.
   */
  @NonNull
  public final View shuXian;

  @NonNull
  public final View shuXian2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private; takes the nine children in the same order that bind looks them up and passes them in.
   */
  private ItemWorkFlowAuditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull View shuXian, @NonNull View shuXian2, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.shuXian = shuXian;
    this.shuXian2 = shuXian2;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkFlowAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkFlowAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; the root returned is
    // always the new LinearLayout, never the parent.
    View root = inflater.inflate(R.layout.item_work_flow_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkFlowAuditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_status;
      // The lookup result is assigned to an ImageView, so a child with this id of another view
      // class fails with a ClassCastException here, not with the missing-view exception.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.shu_xian;
      View shuXian = ViewBindings.findChildViewById(rootView, id);
      if (shuXian == null) {
        break missingId;
      }

      id = R.id.shu_xian2;
      View shuXian2 = ViewBindings.findChildViewById(rootView, id);
      if (shuXian2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemWorkFlowAuditBinding((LinearLayout) rootView, ivStatus, shuXian, shuXian2,
          tvName, tvNumber, tvStatus, tvTime, tvTitle, tvType);
    }
    // Only the first missing id is reported. If both tv_status and tv_type are absent, the message
    // names tv_status because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
