/*
 * Wraps the inflated popwindow_topright_academic layout, keeping typed references to its
 * LinearLayout root, to six LinearLayout children and to five TextViews. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required child by id in a fixed
 * order. It then either builds the binding or throws an exception that names the first id it could
 * not find. The constructor is private and is called only from bind, so every public field is
 * non-null once a binding exists.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class PopwindowToprightAcademicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llFujian;

  /**
   * Not a child: bind fills this with the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llYaoqing;

  @NonNull
  public final LinearLayout llZhuanban;

  @NonNull
  public final LinearLayout llZuofei;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  private PopwindowToprightAcademicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llFujian, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSign, @NonNull LinearLayout llYaoqing,
      @NonNull LinearLayout llZhuanban, @NonNull LinearLayout llZuofei, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5) {
    this.rootView = rootView;
    this.llCode = llCode;
    this.llFujian = llFujian;
    this.llRoot = llRoot;
    this.llSign = llSign;
    this.llYaoqing = llYaoqing;
    this.llZhuanban = llZhuanban;
    this.llZuofei = llZuofei;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowToprightAcademicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowToprightAcademicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but with attach set to false, so the root gets layout params suited to
    // that parent while this method decides on attaching itself.
    View root = inflater.inflate(R.layout.popwindow_topright_academic, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowToprightAcademicBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view. For
    // example, if ll_code is found but ll_fujian is not, the exception names ll_fujian and the
    // later ids are never searched.
    missingId: {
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

      // This is a cast, not a lookup: a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view exception.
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

      id = R.id.ll_zuofei;
      LinearLayout llZuofei = ViewBindings.findChildViewById(rootView, id);
      if (llZuofei == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      return new PopwindowToprightAcademicBinding((LinearLayout) rootView, llCode, llFujian, llRoot,
          llSign, llYaoqing, llZhuanban, llZuofei, tv1, tv2, tv3, tv4, tv5);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
