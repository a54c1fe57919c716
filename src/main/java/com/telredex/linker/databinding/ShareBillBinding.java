/*
 * Wraps the share_bill layout, a LinearLayout root with a LinearLayout llShare and four
 * RelativeLayout children: rlPengyouquan, rlShare, rlWeixin and rlXiangce. bind checks the five
 * ids one after another inside a labeled block and returns early with a new holder when all are
 * found. Falling out of the block means one was missing and leads to the exception. inflate only
 * creates the tree and, if asked, attaches it before calling bind.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ShareBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlPengyouquan;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlWeixin;

  @NonNull
  public final RelativeLayout rlXiangce;

  private ShareBillBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlPengyouquan, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlWeixin, @NonNull RelativeLayout rlXiangce) {
    this.rootView = rootView;
    this.llShare = llShare;
    this.rlPengyouquan = rlPengyouquan;
    this.rlShare = rlShare;
    this.rlWeixin = rlWeixin;
    this.rlXiangce = rlXiangce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBillBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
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

      // Arguments follow the field order. Four of them share the RelativeLayout type, so swapping
      // two would still compile but wire the wrong views.
      return new ShareBillBinding((LinearLayout) rootView, llShare, rlPengyouquan, rlShare,
          rlWeixin, rlXiangce);
    }
    // Builds a name such as "com.telredex.linker:id/rl_xiangce" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking ll_share is reported with that name, and the four later
    // lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
