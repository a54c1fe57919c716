/*
 * Binds the wx_pay layout: a LinearLayout root plus two ImageViews, a RelativeLayout and three
 * TextViews, each found by id. inflate creates the tree and calls bind. bind checks the six
 * children in a fixed order, stops at the first missing one and throws a NullPointerException
 * naming it. Otherwise it builds an instance whose fields never change.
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

public final class WxPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPopBack;

  /**
   * A child RelativeLayout found by rl_top, distinct from the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTop;

  private WxPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPopBack, @NonNull RelativeLayout rlTop, @NonNull TextView tvMoney,
      @NonNull TextView tvPay, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPopBack = ivPopBack;
    this.rlTop = rlTop;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent given but attach false keeps the parent-derived layout params. The
    // following addView attaches only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.wx_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks to the throw below with id still holding that lookup's id. For
    // example, with iv_close and iv_pop_back found but rl_top missing, id is R.id.rl_top at the
    // throw.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pop_back;
      ImageView ivPopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPopBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new WxPayBinding((LinearLayout) rootView, ivClose, ivPopBack, rlTop, tvMoney, tvPay,
          tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
