/*
 * Binds the share layout: a RelativeLayout root with four LinearLayout children (llHaibao,
 * llPengyouquan, llShareErCode, llWeixin) and two TextViews, tvCancel and tvTop. A caller gets an
 * instance from either inflate overload or from bind on an existing view. All three end in bind,
 * which resolves the six ids in a fixed order and builds the holder only once every one is
 * present. The fields are final, so the holder always points at the views found at bind time.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHaibao;

  @NonNull
  public final LinearLayout llPengyouquan;

  @NonNull
  public final LinearLayout llShareErCode;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTop;

  private ShareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llHaibao,
      @NonNull LinearLayout llPengyouquan, @NonNull LinearLayout llShareErCode,
      @NonNull LinearLayout llWeixin, @NonNull TextView tvCancel, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.llHaibao = llHaibao;
    this.llPengyouquan = llPengyouquan;
    this.llShareErCode = llShareErCode;
    this.llWeixin = llWeixin;
    this.tvCancel = tvCancel;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forcing attachToParent to false here puts the decision to attach in one place below, and the
    // call always returns this layout's own root.
    View root = inflater.inflate(R.layout.share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its id for the error message.
    int id;
    missingId: {
      // Every lookup in this block has the same shape: set id, search, then break on null. So when
      // the block is left, id always names the view that was just sought.
      id = R.id.ll_haibao;
      LinearLayout llHaibao = ViewBindings.findChildViewById(rootView, id);
      if (llHaibao == null) {
        break missingId;
      }

      id = R.id.ll_pengyouquan;
      LinearLayout llPengyouquan = ViewBindings.findChildViewById(rootView, id);
      if (llPengyouquan == null) {
        break missingId;
      }

      id = R.id.ll_share_er_code;
      LinearLayout llShareErCode = ViewBindings.findChildViewById(rootView, id);
      if (llShareErCode == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Seven views go in, the root first. The cast requires that bind receive the RelativeLayout
      // root of this layout, not one of its children.
      return new ShareBinding((RelativeLayout) rootView, llHaibao, llPengyouquan, llShareErCode,
          llWeixin, tvCancel, tvTop);
    }
    // Builds a name such as "com.telredex.linker:id/tv_top" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
