/*
 * Gives typed access to the popwindow_topright layout: its LinearLayout root and six LinearLayout
 * children found by id. Callers either use one of the inflate overloads, which hand the new root
 * to bind, or call bind on a view they have already inflated. bind checks ll_chehui first and then
 * the rest in the order declared. It throws if any of them is absent, so a binding it returns
 * never holds a null field.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class PopwindowToprightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChehui;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llFujian;

  /**
   * Filled from the root itself rather than by an id lookup, so it is the same object as getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llYaoqing;

  @NonNull
  public final LinearLayout llZhuanban;

  private PopwindowToprightBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChehui,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llFujian, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSign, @NonNull LinearLayout llYaoqing,
      @NonNull LinearLayout llZhuanban) {
    this.rootView = rootView;
    this.llChehui = llChehui;
    this.llCode = llCode;
    this.llFujian = llFujian;
    this.llRoot = llRoot;
    this.llSign = llSign;
    this.llYaoqing = llYaoqing;
    this.llZhuanban = llZhuanban;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowToprightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowToprightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching happens below if it is
    // requested.
    View root = inflater.inflate(R.layout.popwindow_topright, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowToprightBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, the thrown message names the first absent child.
    // If ll_chehui is missing, for instance, no other id is checked.
    missingId: {
      id = R.id.ll_chehui;
      LinearLayout llChehui = ViewBindings.findChildViewById(rootView, id);
      if (llChehui == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_fujian;
      LinearLayout llFujian = ViewBindings.findChildViewById(rootView, id);
      if (llFujian == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_yaoqing;
      LinearLayout llYaoqing = ViewBindings.findChildViewById(rootView, id);
      if (llYaoqing == null) {
        break missingId;
      }

      id = R.id.ll_zhuanban;
      LinearLayout llZhuanban = ViewBindings.findChildViewById(rootView, id);
      if (llZhuanban == null) {
        break missingId;
      }

      return new PopwindowToprightBinding((LinearLayout) rootView, llChehui, llCode, llFujian,
          llRoot, llSign, llYaoqing, llZhuanban);
    }
    // Only a break gets here, and id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
