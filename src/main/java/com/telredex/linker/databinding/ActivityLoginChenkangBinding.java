/*
 * Binds the activity_login_chenkang layout, rooted at a RelativeLayout, to seventeen typed child
 * references, with the same flow as ActivityLoginBinding. The inflate overloads lead into bind,
 * which finds every child once by id and passes the results to the private constructor. Several
 * ids, such as img_login_head, img_ps, img_user, iv_del, iv_logo, iv_wechat and tv_regist, are the
 * same R.id constants that ActivityLoginBinding uses. Each lookup searches only under the root
 * passed to bind, so the two bindings never pick up each other's views.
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

public final class ActivityLoginChenkangBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btLoginChengkang;

  @NonNull
  public final CheckBox ckRemenberChenkang;

  @NonNull
  public final EditText etCodeChenkang;

  @NonNull
  public final EditText etPhoneChenkang;

  @NonNull
  public final EditText etPsChengkang;

  @NonNull
  public final ImageView imgCodeLeftChengkang;

  /**
   * Declared as a RelativeLayout, so only container methods are reachable through this field.
   */
  @NonNull
  public final RelativeLayout imgLoginHead;

  @NonNull
  public final ImageView imgPs;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView ivCodeChengkang;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLookChengkang;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llWechatChenkang;

  @NonNull
  public final RelativeLayout rlLoginCodeChengkang;

  @NonNull
  public final TextView tvRegist;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored unchanged in the field of the same name.
   */
  private ActivityLoginChenkangBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btLoginChengkang, @NonNull CheckBox ckRemenberChenkang,
      @NonNull EditText etCodeChenkang, @NonNull EditText etPhoneChenkang,
      @NonNull EditText etPsChengkang, @NonNull ImageView imgCodeLeftChengkang,
      @NonNull RelativeLayout imgLoginHead, @NonNull ImageView imgPs, @NonNull ImageView imgUser,
      @NonNull ImageView ivCodeChengkang, @NonNull ImageView ivDel, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLookChengkang, @NonNull ImageView ivWechat,
      @NonNull LinearLayout llWechatChenkang, @NonNull RelativeLayout rlLoginCodeChengkang,
      @NonNull TextView tvRegist) {
    this.rootView = rootView;
    this.btLoginChengkang = btLoginChengkang;
    this.ckRemenberChenkang = ckRemenberChenkang;
    this.etCodeChenkang = etCodeChenkang;
    this.etPhoneChenkang = etPhoneChenkang;
    this.etPsChengkang = etPsChengkang;
    this.imgCodeLeftChengkang = imgCodeLeftChengkang;
    this.imgLoginHead = imgLoginHead;
    this.imgPs = imgPs;
    this.imgUser = imgUser;
    this.ivCodeChengkang = ivCodeChengkang;
    this.ivDel = ivDel;
    this.ivLogo = ivLogo;
    this.ivLookChengkang = ivLookChengkang;
    this.ivWechat = ivWechat;
    this.llWechatChenkang = llWechatChenkang;
    this.rlLoginCodeChengkang = rlLoginCodeChengkang;
    this.tvRegist = tvRegist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginChenkangBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginChenkangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added by hand below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_chenkang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout that lacks a required child throws after its root
    // was already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginChenkangBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Before each lookup, id is set to the id being looked up, so a break leaves it naming the
    // absent view. The lookups follow the fixed order below, and only the first miss is reported.
    missingId: {
      id = R.id.bt_login_chengkang;
      Button btLoginChengkang = ViewBindings.findChildViewById(rootView, id);
      if (btLoginChengkang == null) {
        break missingId;
      }

      id = R.id.ck_remenber_chenkang;
      CheckBox ckRemenberChenkang = ViewBindings.findChildViewById(rootView, id);
      if (ckRemenberChenkang == null) {
        break missingId;
      }

      id = R.id.et_code_chenkang;
      EditText etCodeChenkang = ViewBindings.findChildViewById(rootView, id);
      if (etCodeChenkang == null) {
        break missingId;
      }

      id = R.id.et_phone_chenkang;
      EditText etPhoneChenkang = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneChenkang == null) {
        break missingId;
      }

      id = R.id.et_ps_chengkang;
      EditText etPsChengkang = ViewBindings.findChildViewById(rootView, id);
      if (etPsChengkang == null) {
        break missingId;
      }

      id = R.id.img_code_left_chengkang;
      ImageView imgCodeLeftChengkang = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeLeftChengkang == null) {
        break missingId;
      }

      // The same id constant that ActivityLoginBinding looks up; here it is found only if a view
      // with that id sits under this layout's root.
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

      id = R.id.iv_code_chengkang;
      ImageView ivCodeChengkang = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeChengkang == null) {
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

      id = R.id.iv_look_chengkang;
      ImageView ivLookChengkang = ViewBindings.findChildViewById(rootView, id);
      if (ivLookChengkang == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_wechat_chenkang;
      LinearLayout llWechatChenkang = ViewBindings.findChildViewById(rootView, id);
      if (llWechatChenkang == null) {
        break missingId;
      }

      id = R.id.rl_login_code_chengkang;
      RelativeLayout rlLoginCodeChengkang = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginCodeChengkang == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvRegist == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast needs the layout root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ActivityLoginChenkangBinding((RelativeLayout) rootView, btLoginChengkang,
          ckRemenberChenkang, etCodeChenkang, etPhoneChenkang, etPsChengkang,
          imgCodeLeftChengkang, imgLoginHead, imgPs, imgUser, ivCodeChengkang, ivDel, ivLogo,
          ivLookChengkang, ivWechat, llWechatChenkang, rlLoginCodeChengkang, tvRegist);
    }
    // Converts the id left by the break into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every public field, since no instance is built
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
