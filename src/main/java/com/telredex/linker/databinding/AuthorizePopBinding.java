/*
 * Holds references to the authorize_pop layout's views under a LinearLayout root. Construction
 * goes through bind, which looks up seven children by id in order and throws with the resource
 * name of the first one missing. The inflate overloads only create the tree and pass it on. One
 * field, llRoot, is not a child at all but the root itself, so it and getRoot refer to the same
 * object.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class AuthorizePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Same object as rootView; assigned from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvPop;

  @NonNull
  public final SmartRefreshLayout srPop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  private AuthorizePopBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llRoot, @NonNull RecyclerView rvPop,
      @NonNull SmartRefreshLayout srPop, @NonNull TextView tvCancel, @NonNull TextView tvLeft,
      @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.etName = etName;
    this.llEmpty = llEmpty;
    this.llRoot = llRoot;
    this.rvPop = rvPop;
    this.srPop = srPop;
    this.tvCancel = tvCancel;
    this.tvLeft = tvLeft;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizePopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachment is handled by the flag below, so
    // the root is what gets bound.
    View root = inflater.inflate(R.layout.authorize_pop, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizePopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // llRoot is taken from the root by cast instead of a lookup, so it never sets id and cannot
      // trigger the missing-view path. A non-LinearLayout root throws ClassCastException here,
      // before the remaining lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rv_pop;
      RecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
      if (rvPop == null) {
        break missingId;
      }

      id = R.id.sr_pop;
      SmartRefreshLayout srPop = ViewBindings.findChildViewById(rootView, id);
      if (srPop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // rootView and llRoot are passed as two arguments but are the same view.
      return new AuthorizePopBinding((LinearLayout) rootView, etName, llEmpty, llRoot, rvPop, srPop,
          tvCancel, tvLeft, viewLeft, viewRight);
    }
    // Reports the first failed id in the order above, so a missing sr_pop is named even if
    // tv_cancel is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
