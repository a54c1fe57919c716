/*
 * Holds typed references to the sixteen required child views of the activity_login_huluwa_new
 * layout, built by inflating that layout or by binding a view already inflated from it. As in
 * ActivityLoginHuluwaBinding, both inflate methods end in bind, which checks each id in a fixed
 * order, passes the results to the private constructor, and throws a NullPointerException naming
 * the first absent id. Ten of its ids carry a _huluwa suffix, while img_login_head, img_ps,
 * img_user, iv_del, iv_wechat and tv_regist are the same ids the other binding looks up. A view
 * tree that satisfies the other binding but lacks the suffixed ids therefore fails bind here.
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

public final class ActivityLoginHuluwaNewBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; bind fills it by casting the view it was given, so
   * that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btLoginHuluwa;

  @NonNull
  public final CheckBox ckRemenberHuluwa;

  @NonNull
  public final EditText etCodeHuluwa;

  @NonNull
  public final EditText etPhoneHuluwa;

  @NonNull
  public final EditText etPsHuluwa;

  @NonNull
  public final ImageView imgCodeLeftHuluwa;

  /**
   * Found by the same img_login_head id as in ActivityLoginHuluwaBinding, and likewise typed as a
   * RelativeLayout rather than an ImageView.
   */
  @NonNull
  public final RelativeLayout imgLoginHead;

  @NonNull
  public final ImageView imgPs;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView ivCodeHuluwa;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivLookHuluwa;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llWechatHuluwa;

  @NonNull
  public final RelativeLayout rlLoginCodeHuluwa;

  @NonNull
  public final TextView tvRegist;

  /**
   * Only bind calls this, after checking every view for null, so each public field can be read
   * without a null test.
   */
  private ActivityLoginHuluwaNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btLoginHuluwa, @NonNull CheckBox ckRemenberHuluwa,
      @NonNull EditText etCodeHuluwa, @NonNull EditText etPhoneHuluwa,
      @NonNull EditText etPsHuluwa, @NonNull ImageView imgCodeLeftHuluwa,
      @NonNull RelativeLayout imgLoginHead, @NonNull ImageView imgPs, @NonNull ImageView imgUser,
      @NonNull ImageView ivCodeHuluwa, @NonNull ImageView ivDel, @NonNull ImageView ivLookHuluwa,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llWechatHuluwa,
      @NonNull RelativeLayout rlLoginCodeHuluwa, @NonNull TextView tvRegist) {
    this.rootView = rootView;
    this.btLoginHuluwa = btLoginHuluwa;
    this.ckRemenberHuluwa = ckRemenberHuluwa;
    this.etCodeHuluwa = etCodeHuluwa;
    this.etPhoneHuluwa = etPhoneHuluwa;
    this.etPsHuluwa = etPsHuluwa;
    this.imgCodeLeftHuluwa = imgCodeLeftHuluwa;
    this.imgLoginHead = imgLoginHead;
    this.imgPs = imgPs;
    this.imgUser = imgUser;
    this.ivCodeHuluwa = ivCodeHuluwa;
    this.ivDel = ivDel;
    this.ivLookHuluwa = ivLookHuluwa;
    this.ivWechat = ivWechat;
    this.llWechatHuluwa = llWechatHuluwa;
    this.rlLoginCodeHuluwa = rlLoginCodeHuluwa;
    this.tvRegist = tvRegist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the returned root is detached, and its layout params
   * are not shaped by any container until the caller attaches it.
   */
  @NonNull
  public static ActivityLoginHuluwaNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginHuluwaNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is this layout's root, which bind
    // needs; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_login_huluwa_new, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent fails
    // at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups below fixes which id is reported when several are missing: the earliest
   * one in this sequence wins.
   */
  @NonNull
  public static ActivityLoginHuluwaNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw with id unchanged. For example, if
    // et_phone_huluwa is absent while the four ids before it resolve, the loop of checks stops
    // there, and R.id.et_phone_huluwa is the name placed in the message.
    missingId: {
      id = R.id.bt_login_huluwa;
      Button btLoginHuluwa = ViewBindings.findChildViewById(rootView, id);
      if (btLoginHuluwa == null) {
        break missingId;
      }

      id = R.id.ck_remenber_huluwa;
      CheckBox ckRemenberHuluwa = ViewBindings.findChildViewById(rootView, id);
      if (ckRemenberHuluwa == null) {
        break missingId;
      }

      id = R.id.et_code_huluwa;
      EditText etCodeHuluwa = ViewBindings.findChildViewById(rootView, id);
      if (etCodeHuluwa == null) {
        break missingId;
      }

      id = R.id.et_phone_huluwa;
      EditText etPhoneHuluwa = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneHuluwa == null) {
        break missingId;
      }

      id = R.id.et_ps_huluwa;
      EditText etPsHuluwa = ViewBindings.findChildViewById(rootView, id);
      if (etPsHuluwa == null) {
        break missingId;
      }

      id = R.id.img_code_left_huluwa;
      ImageView imgCodeLeftHuluwa = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeLeftHuluwa == null) {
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

      id = R.id.iv_code_huluwa;
      ImageView ivCodeHuluwa = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeHuluwa == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_look_huluwa;
      ImageView ivLookHuluwa = ViewBindings.findChildViewById(rootView, id);
      if (ivLookHuluwa == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_wechat_huluwa;
      LinearLayout llWechatHuluwa = ViewBindings.findChildViewById(rootView, id);
      if (llWechatHuluwa == null) {
        break missingId;
      }

      id = R.id.rl_login_code_huluwa;
      RelativeLayout rlLoginCodeHuluwa = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginCodeHuluwa == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvRegist == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups returned views; the RelativeLayout cast is the last
      // check, and a root of another type throws ClassCastException here.
      return new ActivityLoginHuluwaNewBinding((RelativeLayout) rootView, btLoginHuluwa,
          ckRemenberHuluwa, etCodeHuluwa, etPhoneHuluwa, etPsHuluwa, imgCodeLeftHuluwa,
          imgLoginHead, imgPs, imgUser, ivCodeHuluwa, ivDel, ivLookHuluwa, ivWechat,
          llWechatHuluwa, rlLoginCodeHuluwa, tvRegist);
    }
    // Looks up the resource name of the id left by the failed lookup, giving a readable name in
    // the exception text rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
