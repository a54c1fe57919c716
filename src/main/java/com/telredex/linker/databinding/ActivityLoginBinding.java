/*
 * Wraps the view tree of the activity_login layout in one object that holds the root
 * RelativeLayout and typed, non-null references to twenty of its child views. Both inflate
 * overloads lead into bind. bind looks up every child once by id and passes the results to the
 * private constructor, so a caller gets either a fully populated instance or an exception. Callers
 * keep the instance and read its public final fields instead of repeating id lookups. getRoot
 * supplies the view to install on screen, and no field changes after construction.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its RelativeLayout type rather
   * than as a plain View.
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
   * Declared as a RelativeLayout, so only container methods are reachable through this field, not
   * ImageView ones.
   */
  @NonNull
  public final RelativeLayout imgLoginHead;

  @NonNull
  public final ImageView imgPs;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLook;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RelativeLayout rlLoginCode;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvRegist;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; each argument is stored unchanged in the field of the same name.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox ckRemenber, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull EditText etPs, @NonNull ImageView imgCodeLeft,
      @NonNull RelativeLayout imgLoginHead, @NonNull ImageView imgPs, @NonNull ImageView imgUser,
      @NonNull ImageView ivCheck, @NonNull ImageView ivCode, @NonNull ImageView ivDel,
      @NonNull ImageView ivLogo, @NonNull ImageView ivLook, @NonNull ImageView ivWechat,
      @NonNull LinearLayout llWechat, @NonNull RelativeLayout rlLoginCode,
      @NonNull RelativeLayout rlLogo, @NonNull TextView tvCompany, @NonNull TextView tvRegist) {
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
    this.ivCheck = ivCheck;
    this.ivCode = ivCode;
    this.ivDel = ivDel;
    this.ivLogo = ivLogo;
    this.ivLook = ivLook;
    this.ivWechat = ivWechat;
    this.llWechat = llWechat;
    this.rlLoginCode = rlLoginCode;
    this.rlLogo = rlLogo;
    this.tvCompany = tvCompany;
    this.tvRegist = tvRegist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no layout params for the root from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while attaching
    // is left false here and done by hand below when requested; a true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout that lacks a required child throws after its root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Each lookup first stores its id in id, so when a check breaks out, id names exactly the
    // absent view. Lookups run in the fixed order below and stop at the first miss: if both
    // ck_remenber and et_code are missing, only ck_remenber is reported.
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

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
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

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvRegist == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast needs the layout root to be a
      // RelativeLayout; any other root type fails here with ClassCastException instead of the
      // missing-view error.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, ckRemenber, etCode,
          etPhone, etPs, imgCodeLeft, imgLoginHead, imgPs, imgUser, ivCheck, ivCode, ivDel, ivLogo,
          ivLook, ivWechat, llWechat, rlLoginCode, rlLogo, tvCompany, tvRegist);
    }
    // Only the break path reaches this point; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning an instance with a null field, is what lets every public
    // field carry the @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
