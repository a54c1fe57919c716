/*
 * Holds typed references to the views of the activty_meeting_bill layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing view tree to bind. Both paths end in bind, which resolves each required child
 * by id and is the only place an instance is constructed. Once built, the object does not change:
 * each field keeps the view it was bound to, and getRoot returns the top of that tree.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivtyMeetingBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackNormal;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final RelativeLayout rlPengyouquan;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlWeixin;

  @NonNull
  public final RelativeLayout rlXiangce;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so bind is the only caller, and each argument has already passed its null check
   * before it is stored.
   */
  private ActivtyMeetingBillBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackNormal, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlNormal, @NonNull RelativeLayout rlPengyouquan,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlWeixin,
      @NonNull RelativeLayout rlXiangce, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivBackNormal = ivBackNormal;
    this.llShare = llShare;
    this.rlNormal = rlNormal;
    this.rlPengyouquan = rlPengyouquan;
    this.rlShare = rlShare;
    this.rlWeixin = rlWeixin;
    this.rlXiangce = rlXiangce;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyMeetingBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters from the XML are dropped, since
    // there is no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyMeetingBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here; the parent only supplies layout parameters, so
    // inflate returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.activty_meeting_bill, parent, false);
    if (attachToParent) {
      // Runs only when asked; with attachToParent true, a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyMeetingBillBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back_normal;
      ImageView ivBackNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivBackNormal == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_normal;
      RelativeLayout rlNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlNormal == null) {
        break missingId;
      }

      id = R.id.rl_pengyouquan;
      RelativeLayout rlPengyouquan = ViewBindings.findChildViewById(rootView, id);
      if (rlPengyouquan == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_weixin;
      RelativeLayout rlWeixin = ViewBindings.findChildViewById(rootView, id);
      if (rlWeixin == null) {
        break missingId;
      }

      id = R.id.rl_xiangce;
      RelativeLayout rlXiangce = ViewBindings.findChildViewById(rootView, id);
      if (rlXiangce == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast then throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivtyMeetingBillBinding((RelativeLayout) rootView, ivBackNormal, llShare,
          rlNormal, rlPengyouquan, rlShare, rlWeixin, rlXiangce, rv);
    }
    // id still holds the first lookup that failed, so with both rl_share and rv absent only
    // rl_share is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
