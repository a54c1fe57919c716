/*
 * Maps the activity_linker_login layout onto a binding object whose final fields expose its
 * checkboxes, account, password and code inputs, agreement texts, account-history list and login
 * controls. Callers either inflate the layout through one of the inflate overloads, which then
 * call bind, or call bind on a tree that already holds it. bind resolves twenty-two child ids in a
 * fixed order and stops at the first one missing, throwing with that id's resource name. One
 * field, llRoot, is not looked up at all: it is the root view itself, so it and getRoot return the
 * same object. Only when every lookup succeeds does the private constructor run, so no field is
 * ever null.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telredex.linker.customView.EditTextWithClear;
import com.telredex.linker.utils.MaxHeightRecyclerView;

public final class ActivityLinkerLoginBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; a layout with a different root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CheckBox cbHidePw;

  @NonNull
  public final CheckBox cbRememberPw;

  /**
   * etAccount and etCode must be instances of the project's EditTextWithClear, while etPw only
   * needs to be an EditText; a view of another class under these ids throws a ClassCastException
   * in bind.
   */
  @NonNull
  public final EditTextWithClear etAccount;

  @NonNull
  public final EditTextWithClear etCode;

  @NonNull
  public final EditText etPw;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCompanyCode;

  @NonNull
  public final LinearLayout llOtherLoginType;

  /**
   * Despite its prefix, this field is typed RelativeLayout, so bind requires ll_other_opera to be
   * a RelativeLayout or its assignment throws.
   */
  @NonNull
  public final RelativeLayout llOtherOpera;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * Holds the same object as rootView; it is set from the root directly rather than found among
   * the root's children.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView lookAccountHistory;

  /**
   * MaxHeightRecyclerView is the project's own class; bind requires rv_account_history to be an
   * instance of it.
   */
  @NonNull
  public final MaxHeightRecyclerView rvAccountHistory;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreement2;

  @NonNull
  public final TextView tvAgreement3;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvForgetPw;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind, after every lookup has passed its null check.
   */
  private ActivityLinkerLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull CheckBox cbHidePw, @NonNull CheckBox cbRememberPw,
      @NonNull EditTextWithClear etAccount, @NonNull EditTextWithClear etCode,
      @NonNull EditText etPw, @NonNull ImageView ivWeChat, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llCompanyCode, @NonNull LinearLayout llOtherLoginType,
      @NonNull RelativeLayout llOtherOpera, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llRoot,
      @NonNull ImageView lookAccountHistory, @NonNull MaxHeightRecyclerView rvAccountHistory,
      @NonNull TextView tvAgreement, @NonNull TextView tvAgreement2,
      @NonNull TextView tvAgreement3, @NonNull TextView tvCode, @NonNull TextView tvForgetPw,
      @NonNull TextView tvLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.cbHidePw = cbHidePw;
    this.cbRememberPw = cbRememberPw;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPw = etPw;
    this.ivWeChat = ivWeChat;
    this.llAgreement = llAgreement;
    this.llCompanyCode = llCompanyCode;
    this.llOtherLoginType = llOtherLoginType;
    this.llOtherOpera = llOtherOpera;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.llRoot = llRoot;
    this.lookAccountHistory = lookAccountHistory;
    this.rvAccountHistory = rvAccountHistory;
    this.tvAgreement = tvAgreement;
    this.tvAgreement2 = tvAgreement2;
    this.tvAgreement3 = tvAgreement3;
    this.tvCode = tvCode;
    this.tvForgetPw = tvForgetPw;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view given to bind, the same object stored in llRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityLinkerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, even when attachToParent is true; the parent only
    // supplies layout parameters, and addView below attaches the root once. attachToParent true
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_linker_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is generic, so a view with the right id but the wrong class throws a
   * ClassCastException at its assignment instead of reaching the missing-view exception.
   */
  @NonNull
  public static ActivityLinkerLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is written before each lookup, so after an early exit it names the view that failed. If
    // cb_remember_pw is missing, for example, cb_agree and cb_hide_pw are found first and id ends
    // as R.id.cb_remember_pw.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.cb_hide_pw;
      CheckBox cbHidePw = ViewBindings.findChildViewById(rootView, id);
      if (cbHidePw == null) {
        break missingId;
      }

      id = R.id.cb_remember_pw;
      CheckBox cbRememberPw = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberPw == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditTextWithClear etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditTextWithClear etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pw;
      EditText etPw = ViewBindings.findChildViewById(rootView, id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.iv_we_chat;
      ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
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

      id = R.id.ll_other_login_type;
      LinearLayout llOtherLoginType = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLoginType == null) {
        break missingId;
      }

      id = R.id.ll_other_opera;
      RelativeLayout llOtherOpera = ViewBindings.findChildViewById(rootView, id);
      if (llOtherOpera == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is used as llRoot and cast without a null check.
      // If the next lookup fails, id already holds R.id.look_account_history, not a root id.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.look_account_history;
      ImageView lookAccountHistory = ViewBindings.findChildViewById(rootView, id);
      if (lookAccountHistory == null) {
        break missingId;
      }

      id = R.id.rv_account_history;
      MaxHeightRecyclerView rvAccountHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountHistory == null) {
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

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_forget_pw;
      TextView tvForgetPw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPw == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root appears twice in this call,
      // once as rootView and once as llRoot.
      return new ActivityLinkerLoginBinding((LinearLayout) rootView, cbAgree, cbHidePw, cbRememberPw,
          etAccount, etCode, etPw, ivWeChat, llAgreement, llCompanyCode, llOtherLoginType,
          llOtherOpera, llPassword, llPhone, llRoot, lookAccountHistory, rvAccountHistory,
          tvAgreement, tvAgreement2, tvAgreement3, tvCode, tvForgetPw, tvLogin, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. Only
    // the first missing view is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with any null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
