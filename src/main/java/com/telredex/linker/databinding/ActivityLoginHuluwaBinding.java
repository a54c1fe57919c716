/*
 * Holds typed references to the sixteen required child views of the activity_login_huluwa layout,
 * built either by inflating that layout or by binding a view already inflated from it. Both
 * inflate methods end in bind, which looks up each id beneath the root in a fixed order and hands
 * all results to the private constructor; nothing is reassigned afterwards. If any lookup comes
 * back null, bind stops at that id and throws a NullPointerException naming the resource, so a
 * caller gets either a complete binding or none.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityLoginHuluwaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the supplied view
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox ckRemenber;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPs;

  @NonNull
  public final ImageView imgCodeLeft;

  /**
   * Typed as RelativeLayout, unlike the other img-prefixed fields, which are ImageViews; go by the
   * field's type, not its prefix.
   */
  @NonNull
  public final RelativeLayout imgLoginHead;

  @NonNull
  public final ImageView imgPs;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivLook;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RelativeLayout rlLoginCode;

  @NonNull
  public final TextView tvRegist;

  private ActivityLoginHuluwaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox ckRemenber, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull EditText etPs, @NonNull ImageView imgCodeLeft,
      @NonNull RelativeLayout imgLoginHead, @NonNull ImageView imgPs, @NonNull ImageView imgUser,
      @NonNull ImageView ivCode, @NonNull ImageView ivDel, @NonNull ImageView ivLook,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llWechat,
      @NonNull RelativeLayout rlLoginCode, @NonNull TextView tvRegist) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ckRemenber = ckRemenber;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPs = etPs;
    this.imgCodeLeft = imgCodeLeft;
    this.imgLoginHead = imgLoginHead;
    this.imgPs = imgPs;
    this.imgUser = imgUser;
    this.ivCode = ivCode;
    this.ivDel = ivDel;
    this.ivLook = ivLook;
    this.ivWechat = ivWechat;
    this.llWechat = llWechat;
    this.rlLoginCode = rlLoginCode;
    this.tvRegist = tvRegist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a
   * container; the caller must add getRoot() to a window or view itself.
   */
  @NonNull
  public static ActivityLoginHuluwaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginHuluwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that inflate returns the layout's own root rather than the
    // parent; parent only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_login_huluwa, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all sixteen ids, for example one inflated elsewhere from
   * activity_login_huluwa; rootView itself must also be a RelativeLayout for the cast at the end.
   */
  @NonNull
  public static ActivityLoginHuluwaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block to the throw below with id still holding the
    // failed id, so only the first missing view in this order is reported. For example, if
    // btn_login and ck_remenber are found but et_code is not, id equals R.id.et_code and the
    // message names that resource.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ck_remenber;
      CheckBox ckRemenber = ViewBindings.findChildViewById(rootView, id);
      if (ckRemenber == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_ps;
      EditText etPs = ViewBindings.findChildViewById(rootView, id);
      if (etPs == null) {
        break missingId;
      }

      id = R.id.img_code_left;
      ImageView imgCodeLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeLeft == null) {
        break missingId;
      }

      id = R.id.img_login_head;
      RelativeLayout imgLoginHead = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginHead == null) {
        break missingId;
      }

      id = R.id.img_ps;
      ImageView imgPs = ViewBindings.findChildViewById(rootView, id);
      if (imgPs == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_look;
      ImageView ivLook = ViewBindings.findChildViewById(rootView, id);
      if (ivLook == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.rl_login_code;
      RelativeLayout rlLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginCode == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvRegist == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; a root that is not a RelativeLayout fails
      // here with a ClassCastException instead of the missing-view exception.
      return new ActivityLoginHuluwaBinding((RelativeLayout) rootView, btnLogin, ckRemenber,
          etCode, etPhone, etPs, imgCodeLeft, imgLoginHead, imgPs, imgUser, ivCode, ivDel, ivLook,
          ivWechat, llWechat, rlLoginCode, tvRegist);
    }
    // Turns the numeric id into its full resource name so the exception names the absent view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
