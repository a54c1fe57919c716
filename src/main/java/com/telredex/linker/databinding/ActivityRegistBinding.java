/*
 * Binds the activity_regist layout, whose seventeen required children include a button, a
 * checkbox, three EditTexts, several images and text views, and some nested layouts. inflate
 * creates the tree and calls bind. bind looks up each child by id in a fixed order and stops at
 * the first one that is absent, reporting it by name. The root is a RelativeLayout. Once bound,
 * callers read and write the form fields through the public final references, which stay tied to
 * this one view tree.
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

public final class ActivityRegistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field below is non-null once construction finishes, because bind refuses to call the
   * constructor while any lookup is null.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPs;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgCodeLeft;

  @NonNull
  public final RelativeLayout imgLoginHead;

  @NonNull
  public final ImageView imgPs;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView ivLook;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RelativeLayout rlLoginCode;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSecret;

  private ActivityRegistBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox checkbox, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull EditText etPs, @NonNull ImageView imgCode, @NonNull ImageView imgCodeLeft,
      @NonNull RelativeLayout imgLoginHead, @NonNull ImageView imgPs, @NonNull ImageView imgUser,
      @NonNull ImageView ivLook, @NonNull ImageView ivWechat, @NonNull LinearLayout llWechat,
      @NonNull RelativeLayout rlLoginCode, @NonNull TextView tvMiddle, @NonNull TextView tvReturn,
      @NonNull TextView tvSecret) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkbox = checkbox;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPs = etPs;
    this.imgCode = imgCode;
    this.imgCodeLeft = imgCodeLeft;
    this.imgLoginHead = imgLoginHead;
    this.imgPs = imgPs;
    this.imgUser = imgUser;
    this.ivLook = ivLook;
    this.ivWechat = ivWechat;
    this.llWechat = llWechat;
    this.rlLoginCode = rlLoginCode;
    this.tvMiddle = tvMiddle;
    this.tvReturn = tvReturn;
    this.tvSecret = tvSecret;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then attaching by hand, means the tree is added to parent only
    // when attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_regist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Seventeen lookups run in the order of the field list below. A layout missing both et_phone
    // and tv_secret reports et_phone, since each check breaks out as soon as it sees null.
    missingId: {
      id = R.id.btn_next;
      // The generic lookup result is cast to Button by this assignment. A view of another class
      // carrying this id throws ClassCastException rather than reaching the missing-id message.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.img_code_left;
      ImageView imgCodeLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeLeft == null) {
        break missingId;
      }

      id = R.id.img_login_head;
      // This child must be a RelativeLayout, not an ImageView, for this assignment to succeed; its
      // field has the same type.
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
      // Like img_login_head and rl_login_code, this child is a container layout rather than a
      // single widget.
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.rl_login_code;
      RelativeLayout rlLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginCode == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      TextView tvSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvSecret == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters exactly. Several share a type
      // (three EditTexts, six ImageViews, three TextViews), so a swap would still compile but bind
      // the wrong views to fields.
      return new ActivityRegistBinding((RelativeLayout) rootView, btnNext, checkbox, etCode, etPhone,
          etPs, imgCode, imgCodeLeft, imgLoginHead, imgPs, imgUser, ivLook, ivWechat, llWechat,
          rlLoginCode, tvMiddle, tvReturn, tvSecret);
    }
    // id holds the last id tried, which is the one whose lookup returned null, so the message
    // names that exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
