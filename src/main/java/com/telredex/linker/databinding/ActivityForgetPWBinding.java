/*
 * Binds the activity_forget_p_w layout, whose root is a LinearLayout, to nine typed view fields.
 * The two inflate methods build the tree and pass its root to bind. bind looks up each required
 * child by id in a fixed order and calls the private constructor only once all of them are
 * present. A missing id makes bind throw a NullPointerException carrying that id's resource name,
 * so a half-filled binding is never returned.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telredex.linker.R;

public final class ActivityForgetPWBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etCompanyCode;

  /**
   * Unlike the other input fields this one is a Material TextInputEditText. The view under et_pw
   * must be of that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextInputEditText etPw;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llPw;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvVerificationCode;

  /**
   * Argument order must match the call in bind. Several arguments share a type, so swapping two
   * EditTexts or two TextViews would still compile but bind the wrong view to a field.
   */
  private ActivityForgetPWBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etCode, @NonNull EditText etCompanyCode,
      @NonNull TextInputEditText etPw, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llPw, @NonNull TextView tvConfirm, @NonNull TextView tvVerificationCode) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etCompanyCode = etCompanyCode;
    this.etPw = etPw;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llPw = llPw;
    this.tvConfirm = tvConfirm;
    this.tvVerificationCode = tvVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPWBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached binding. Nothing is added to a parent, so the caller is responsible for
    // placing getRoot() in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPWBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the layout's root
    // and not the parent. That root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_forget_p_w, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPWBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_company_code;
      EditText etCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyCode == null) {
        break missingId;
      }

      // Leaving the block at this step means et_account, et_code and et_company_code were all
      // found. The error then names et_pw, whatever the state of the views checked after it.
      id = R.id.et_pw;
      TextInputEditText etPw = ViewBindings.findChildViewById(rootView, id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_pw;
      LinearLayout llPw = ViewBindings.findChildViewById(rootView, id);
      if (llPw == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityForgetPWBinding((LinearLayout) rootView, etAccount, etCode, etCompanyCode,
          etPw, ivBack, ivSearch, llPw, tvConfirm, tvVerificationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
