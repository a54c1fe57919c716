/*
 * Binds the share_file layout, whose RelativeLayout root holds twelve required children: a
 * FlexboxLayout, three LinearLayouts, a RelativeLayout, a SwitchButton, two plain Views and four
 * TextViews. The factory methods chain inflate to inflate to bind. bind resolves the twelve ids in
 * the order the fields are declared and constructs the holder only when all are found. Any absent
 * id aborts binding with a NullPointerException that names it, so code using the fields never sees
 * null.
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

import com.google.android.flexbox.FlexboxLayout;
import com.suke.widget.SwitchButton;
import com.telredex.linker.R;

public final class ShareFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout fl;

  @NonNull
  public final LinearLayout llPengyouquan;

  @NonNull
  public final LinearLayout llSavePic;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final SwitchButton swAll;

  /**
   * Typed as plain View, so the lookup accepts any view class under sw_view, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View swView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View view;

  private ShareFileBinding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout fl,
      @NonNull LinearLayout llPengyouquan, @NonNull LinearLayout llSavePic,
      @NonNull LinearLayout llWeixin, @NonNull RelativeLayout rlAll, @NonNull SwitchButton swAll,
      @NonNull View swView, @NonNull TextView tvCancel, @NonNull TextView tvLeft,
      @NonNull TextView tvMid, @NonNull TextView tvTop, @NonNull View view) {
    this.rootView = rootView;
    this.fl = fl;
    this.llPengyouquan = llPengyouquan;
    this.llSavePic = llSavePic;
    this.llWeixin = llWeixin;
    this.rlAll = rlAll;
    this.swAll = swAll;
    this.swView = swView;
    this.tvCancel = tvCancel;
    this.tvLeft = tvLeft;
    this.tvMid = tvMid;
    this.tvTop = tvTop;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the root's layout_ attributes become LayoutParams even though the
    // inflater is told not to attach.
    View root = inflater.inflate(R.layout.share_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFileBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.fl;
      FlexboxLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.ll_pengyouquan;
      LinearLayout llPengyouquan = ViewBindings.findChildViewById(rootView, id);
      if (llPengyouquan == null) {
        break missingId;
      }

      id = R.id.ll_save_pic;
      LinearLayout llSavePic = ViewBindings.findChildViewById(rootView, id);
      if (llSavePic == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.sw_all;
      // The cast on assignment means the element under sw_all must be a SwitchButton or a
      // subclass, otherwise ClassCastException is thrown before the null check.
      SwitchButton swAll = ViewBindings.findChildViewById(rootView, id);
      if (swAll == null) {
        break missingId;
      }

      id = R.id.sw_view;
      // Because the target type is View, this check fails only when no view with sw_view exists,
      // never on a type mismatch.
      View swView = ViewBindings.findChildViewById(rootView, id);
      if (swView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // This is the last of twelve checks. If only this one fails, the eleven views already found
      // are discarded when the exception is thrown.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Thirteen arguments in field order. swView and view are both View, and tvCancel, tvLeft,
      // tvMid and tvTop are all TextView, so a swapped pair within either group would compile and
      // quietly bind the wrong view.
      return new ShareFileBinding((RelativeLayout) rootView, fl, llPengyouquan, llSavePic, llWeixin,
          rlAll, swAll, swView, tvCancel, tvLeft, tvMid, tvTop, view);
    }
    // Builds a name such as "com.telredex.linker:id/sw_all" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
