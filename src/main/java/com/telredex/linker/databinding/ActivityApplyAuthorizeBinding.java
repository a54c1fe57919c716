/*
 * Binds the activity_apply_authorize layout: a LinearLayout root and fifteen required children.
 * inflate turns the layout into views and passes the root to bind. bind fetches every child by id
 * in a fixed order. It either returns them together or throws a NullPointerException for the first
 * id it cannot find, so no field of a returned binding is ever null.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityApplyAuthorizeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, final and set once by the constructor, so a binding never points
   * at a different view later.
   */
  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFxjl;

  @NonNull
  public final LinearLayout llKaifa;

  @NonNull
  public final LinearLayout llLinchuang;

  /**
   * Only the view is bound here; nothing in this class sets an adapter or a layout manager on
   * either RecyclerView.
   */
  @NonNull
  public final RecyclerView rvAuthorizePeriod;

  @NonNull
  public final RecyclerView rvOrg;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvFxjl;

  @NonNull
  public final TextView tvKaifazhe;

  @NonNull
  public final TextView tvLinchuang;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvProductGuige;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReferrer;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityApplyAuthorizeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAll,
      @NonNull ImageView ivBack,
      @NonNull LinearLayout llFxjl,
      @NonNull LinearLayout llKaifa,
      @NonNull LinearLayout llLinchuang,
      @NonNull RecyclerView rvAuthorizePeriod,
      @NonNull RecyclerView rvOrg,
      @NonNull TextView tvCommit,
      @NonNull TextView tvFxjl,
      @NonNull TextView tvKaifazhe,
      @NonNull TextView tvLinchuang,
      @NonNull TextView tvOrg,
      @NonNull TextView tvProductGuige,
      @NonNull TextView tvProductName,
      @NonNull TextView tvReferrer) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.ivBack = ivBack;
    this.llFxjl = llFxjl;
    this.llKaifa = llKaifa;
    this.llLinchuang = llLinchuang;
    this.rvAuthorizePeriod = rvAuthorizePeriod;
    this.rvOrg = rvOrg;
    this.tvCommit = tvCommit;
    this.tvFxjl = tvFxjl;
    this.tvKaifazhe = tvKaifazhe;
    this.tvLinchuang = tvLinchuang;
    this.tvOrg = tvOrg;
    this.tvProductGuige = tvProductGuige;
    this.tvProductName = tvProductName;
    this.tvReferrer = tvReferrer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, so callers get the concrete root
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityApplyAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_width and layout_height on the root are not turned into layout params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so parent's layout params apply; the
    // view is added just below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_apply_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAuthorizeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. If cb_all is
    // found but ll_kaifa is not, id still holds R.id.ll_kaifa when the break lands, and the
    // message names ll_kaifa.
    missingId: {
      id = R.id.cb_all;
      // The lookup's result is assigned to CheckBox, so a view of another type under this id fails
      // here with a ClassCastException, not the missing-view error.
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_fxjl;
      LinearLayout llFxjl = ViewBindings.findChildViewById(rootView, id);
      if (llFxjl == null) {
        break missingId;
      }

      id = R.id.ll_kaifa;
      LinearLayout llKaifa = ViewBindings.findChildViewById(rootView, id);
      if (llKaifa == null) {
        break missingId;
      }

      id = R.id.ll_linchuang;
      LinearLayout llLinchuang = ViewBindings.findChildViewById(rootView, id);
      if (llLinchuang == null) {
        break missingId;
      }

      id = R.id.rv_authorize_period;
      // The two RecyclerView lookups are required like the rest; a layout that drops either one
      // makes bind throw before any view is returned.
      RecyclerView rvAuthorizePeriod = ViewBindings.findChildViewById(rootView, id);
      if (rvAuthorizePeriod == null) {
        break missingId;
      }

      id = R.id.rv_org;
      RecyclerView rvOrg = ViewBindings.findChildViewById(rootView, id);
      if (rvOrg == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_fxjl;
      TextView tvFxjl = ViewBindings.findChildViewById(rootView, id);
      if (tvFxjl == null) {
        break missingId;
      }

      id = R.id.tv_kaifazhe;
      TextView tvKaifazhe = ViewBindings.findChildViewById(rootView, id);
      if (tvKaifazhe == null) {
        break missingId;
      }

      id = R.id.tv_linchuang;
      TextView tvLinchuang = ViewBindings.findChildViewById(rootView, id);
      if (tvLinchuang == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_product_guige;
      TextView tvProductGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvProductGuige == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_referrer;
      TextView tvReferrer = ViewBindings.findChildViewById(rootView, id);
      if (tvReferrer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast to LinearLayout, so a
      // root of another type throws a ClassCastException here.
      return new ActivityApplyAuthorizeBinding((LinearLayout) rootView, cbAll, ivBack, llFxjl,
          llKaifa, llLinchuang, rvAuthorizePeriod, rvOrg, tvCommit, tvFxjl, tvKaifazhe,
          tvLinchuang, tvOrg, tvProductGuige, tvProductName, tvReferrer);
    }
    // Turns the numeric id into a readable name for the message, for example one ending in
    // :id/tv_referrer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
