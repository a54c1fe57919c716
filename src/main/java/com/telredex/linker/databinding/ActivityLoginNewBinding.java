/*
 * Wraps an already inflated login screen layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Either inflate overload builds the tree from
 * R.layout.activity_login_new and hands the root to bind. bind finds each required child by id, in
 * a fixed order, and calls the private constructor only once all of them exist. If any lookup
 * returns null, bind throws an exception naming that id, and no binding object is returned. The
 * root RelativeLayout is exposed through getRoot and, as the same object, through rlAll.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.customView.EditTextWithClear;
import com.telredex.linker.utils.MaxHeightRecyclerView;

/**
 * Immutable holder: every field is final and set once by the private constructor, so a binding
 * always points at the one view tree it was bound to.
 */
public final class ActivityLoginNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root passed to it into this field,
   * which is also the object stored in rlAll.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CheckBox ckRemenber;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditTextWithClear etCompanyCode;

  @NonNull
  public final EditTextWithClear etPhone;

  @NonNull
  public final EditText etPs;

  @NonNull
  public final FrameLayout flHistory;

  @NonNull
  public final ImageView imgCodeLeft;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivLook;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCompanyCode;

  @NonNull
  public final ImageView lookHistory;

  /**
   * Not found by id like the other fields: bind casts the root view itself into this field, so it
   * is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlLoginCode;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlShowCompanyCode;

  @NonNull
  public final MaxHeightRecyclerView rvHistory;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreement2;

  @NonNull
  public final TextView tvAgreement3;

  @NonNull
  public final TextView tvForgetPw;

  @NonNull
  public final TextView tvShowCompanyCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLoginCode;

  @NonNull
  public final View viewCompanyCode;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, which is
   * the only caller and reaches this line only after every lookup succeeded.
   */
  private ActivityLoginNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btLogin,
      @NonNull CheckBox cbAgree, @NonNull CheckBox ckRemenber, @NonNull EditText etCode,
      @NonNull EditTextWithClear etCompanyCode, @NonNull EditTextWithClear etPhone,
      @NonNull EditText etPs, @NonNull FrameLayout flHistory, @NonNull ImageView imgCodeLeft,
      @NonNull ImageView ivCode, @NonNull ImageView ivLook, @NonNull ImageView ivPassword,
      @NonNull ImageView ivWechat, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llCompanyCode, @NonNull ImageView lookHistory,
      @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlLoginCode,
      @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlShowCompanyCode,
      @NonNull MaxHeightRecyclerView rvHistory, @NonNull TextView tvAgreement,
      @NonNull TextView tvAgreement2, @NonNull TextView tvAgreement3, @NonNull TextView tvForgetPw,
      @NonNull TextView tvShowCompanyCode, @NonNull TextView tvTitle, @NonNull View vLoginCode,
      @NonNull View viewCompanyCode) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.cbAgree = cbAgree;
    this.ckRemenber = ckRemenber;
    this.etCode = etCode;
    this.etCompanyCode = etCompanyCode;
    this.etPhone = etPhone;
    this.etPs = etPs;
    this.flHistory = flHistory;
    this.imgCodeLeft = imgCodeLeft;
    this.ivCode = ivCode;
    this.ivLook = ivLook;
    this.ivPassword = ivPassword;
    this.ivWechat = ivWechat;
    this.line1 = line1;
    this.line2 = line2;
    this.llAccount = llAccount;
    this.llAgreement = llAgreement;
    this.llCompanyCode = llCompanyCode;
    this.lookHistory = lookHistory;
    this.rlAll = rlAll;
    this.rlLoginCode = rlLoginCode;
    this.rlPassword = rlPassword;
    this.rlShowCompanyCode = rlShowCompanyCode;
    this.rvHistory = rvHistory;
    this.tvAgreement = tvAgreement;
    this.tvAgreement2 = tvAgreement2;
    this.tvAgreement3 = tvAgreement3;
    this.tvForgetPw = tvForgetPw;
    this.tvShowCompanyCode = tvShowCompanyCode;
    this.tvTitle = tvTitle;
    this.vLoginCode = vLoginCode;
    this.viewCompanyCode = viewCompanyCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no LayoutParams for the root from its XML layout
   * attributes, and the root is never attached to anything.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that it can build matching LayoutParams for the
   * root; attaching is left to the addView call below, so both paths hand bind the same unattached
   * root.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or an equal tree: it is cast to RelativeLayout, and
   * 31 children are looked up under it by id.
   */
  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message below reads.
    int id;
    // Each break leaves this block and skips the return, so control reaches the throw below.
    // Finishing normally is only possible by constructing the binding.
    missingId: {
      id = R.id.bt_login;
      // findChildViewById searches the views under rootView and returns null when no view has the
      // id. Its generic result is cast at this assignment, so a view of the wrong class surfaces
      // as a ClassCastException rather than as a missing id.
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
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

      id = R.id.et_company_code;
      // The view with this id has to be the project's EditTextWithClear; a plain EditText under
      // the id would fail at this assignment.
      EditTextWithClear etCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditTextWithClear etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_ps;
      EditText etPs = ViewBindings.findChildViewById(rootView, id);
      if (etPs == null) {
        break missingId;
      }

      id = R.id.fl_history;
      FrameLayout flHistory = ViewBindings.findChildViewById(rootView, id);
      if (flHistory == null) {
        break missingId;
      }

      id = R.id.img_code_left;
      ImageView imgCodeLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeLeft == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_look;
      ImageView ivLook = ViewBindings.findChildViewById(rootView, id);
      if (ivLook == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_company_code;
      LinearLayout llCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyCode == null) {
        break missingId;
      }

      id = R.id.look_history;
      ImageView lookHistory = ViewBindings.findChildViewById(rootView, id);
      if (lookHistory == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself becomes rlAll. A root that is not a
      // RelativeLayout throws ClassCastException at this cast, before the lookups that follow.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rl_login_code;
      RelativeLayout rlLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginCode == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_show_company_code;
      RelativeLayout rlShowCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (rlShowCompanyCode == null) {
        break missingId;
      }

      id = R.id.rv_history;
      MaxHeightRecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement2;
      TextView tvAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement2 == null) {
        break missingId;
      }

      id = R.id.tv_agreement3;
      TextView tvAgreement3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement3 == null) {
        break missingId;
      }

      id = R.id.tv_forget_pw;
      TextView tvForgetPw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPw == null) {
        break missingId;
      }

      id = R.id.tv_show_company_code;
      TextView tvShowCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCompanyCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_login_code;
      View vLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (vLoginCode == null) {
        break missingId;
      }

      id = R.id.view_company_code;
      View viewCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyCode == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned views. The root is passed twice, once as
      // rootView and once as rlAll, so both fields hold the same object.
      return new ActivityLoginNewBinding((RelativeLayout) rootView, btLogin, cbAgree, ckRemenber,
          etCode, etCompanyCode, etPhone, etPs, flHistory, imgCodeLeft, ivCode, ivLook, ivPassword,
          ivWechat, line1, line2, llAccount, llAgreement, llCompanyCode, lookHistory, rlAll,
          rlLoginCode, rlPassword, rlShowCompanyCode, rvHistory, tvAgreement, tvAgreement2,
          tvAgreement3, tvForgetPw, tvShowCompanyCode, tvTitle, vLoginCode, viewCompanyCode);
    }
    // Lookups stop at the first missing view, so only that one is reported even if several are
    // absent. For example, if et_code and tv_title were both missing, id would still equal
    // R.id.et_code here. The views found earlier are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException means callers of bind and inflate do not have to declare
    // or catch anything. The message is the fixed prefix followed by the resource name that
    // getResourceName returns for the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
