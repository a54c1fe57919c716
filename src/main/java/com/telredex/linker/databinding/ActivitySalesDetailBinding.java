/*
 * Wraps the view tree of the activity_sales_detail layout in an object whose final fields hold
 * each of its required children, so callers reach them without repeated lookups. Either inflate
 * overload builds the tree from the layout and passes its root to bind. bind looks up every child
 * by id in a fixed order and calls the private constructor only when all of them are present. If
 * any child is absent, bind throws a NullPointerException naming the first missing id, so a
 * binding never holds a null field. The root must be a LinearLayout, because bind casts it to that
 * type.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivitySalesDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the same View that
   * bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cpmc is filled from R.id._cpmc. Like every field here, it is assigned once in the constructor
   * and is non-null because bind checks it first.
   */
  @NonNull
  public final TextView Cpmc;

  /**
   * ivBack is the only ImageView in this binding; every other child field is a TextView, so text
   * calls on them need no cast.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCpgg;

  @NonNull
  public final TextView tvDbgs;

  @NonNull
  public final TextView tvDbxm;

  @NonNull
  public final TextView tvDfsq;

  @NonNull
  public final TextView tvFxjl;

  @NonNull
  public final TextView tvFxz;

  @NonNull
  public final TextView tvGszg;

  @NonNull
  public final TextView tvJyDate;

  @NonNull
  public final TextView tvJyNum;

  @NonNull
  public final TextView tvKfz;

  @NonNull
  public final TextView tvLxId;

  @NonNull
  public final TextView tvLxTime;

  @NonNull
  public final TextView tvPh;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSalesMoney;

  @NonNull
  public final TextView tvSccj;

  @NonNull
  public final TextView tvSy;

  @NonNull
  public final TextView tvXtyy;

  @NonNull
  public final TextView tvYydq;

  @NonNull
  public final TextView tvYyjb;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private ActivitySalesDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView Cpmc,
      @NonNull ImageView ivBack, @NonNull TextView tvCpgg, @NonNull TextView tvDbgs,
      @NonNull TextView tvDbxm, @NonNull TextView tvDfsq, @NonNull TextView tvFxjl,
      @NonNull TextView tvFxz, @NonNull TextView tvGszg, @NonNull TextView tvJyDate,
      @NonNull TextView tvJyNum, @NonNull TextView tvKfz, @NonNull TextView tvLxId,
      @NonNull TextView tvLxTime, @NonNull TextView tvPh, @NonNull TextView tvRemarks,
      @NonNull TextView tvSalesMoney, @NonNull TextView tvSccj, @NonNull TextView tvSy,
      @NonNull TextView tvXtyy, @NonNull TextView tvYydq, @NonNull TextView tvYyjb) {
    this.rootView = rootView;
    this.Cpmc = Cpmc;
    this.ivBack = ivBack;
    this.tvCpgg = tvCpgg;
    this.tvDbgs = tvDbgs;
    this.tvDbxm = tvDbxm;
    this.tvDfsq = tvDfsq;
    this.tvFxjl = tvFxjl;
    this.tvFxz = tvFxz;
    this.tvGszg = tvGszg;
    this.tvJyDate = tvJyDate;
    this.tvJyNum = tvJyNum;
    this.tvKfz = tvKfz;
    this.tvLxId = tvLxId;
    this.tvLxTime = tvLxTime;
    this.tvPh = tvPh;
    this.tvRemarks = tvRemarks;
    this.tvSalesMoney = tvSalesMoney;
    this.tvSccj = tvSccj;
    this.tvSy = tvSy;
    this.tvXtyy = tvXtyy;
    this.tvYydq = tvYydq;
    this.tvYyjb = tvYyjb;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayout return type, so callers can
   * use LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params for the root from a parent,
   * and the root is not attached; the caller must place it, for example as an activity's content
   * view.
   */
  @NonNull
  public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. Passing parent still lets the
    // inflater build the root's layout params from it, and the root is added by hand afterwards,
    // so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_sales_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, despite its @Nullable mark, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding only when all 22 required children are found under rootView. rootView
   * may come from inflate or from a tree inflated elsewhere, as long as it contains these ids.
   */
  @NonNull
  public static ActivitySalesDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check assigns id before its lookup, so a break leaves id pointing at the view that was
    // not found. For example, if every view up to tv_dfsq exists but tv_fxjl does not, id is
    // R.id.tv_fxjl at the break, and the views already found are discarded.
    missingId: {
      id = R.id._cpmc;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // returns null instead of throwing when the id is absent. The result is cast to TextView on
      // assignment, so a view with this id but an unrelated class fails with ClassCastException
      // rather than null.
      TextView Cpmc = ViewBindings.findChildViewById(rootView, id);
      if (Cpmc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_cpgg;
      TextView tvCpgg = ViewBindings.findChildViewById(rootView, id);
      if (tvCpgg == null) {
        break missingId;
      }

      id = R.id.tv_dbgs;
      TextView tvDbgs = ViewBindings.findChildViewById(rootView, id);
      if (tvDbgs == null) {
        break missingId;
      }

      id = R.id.tv_dbxm;
      TextView tvDbxm = ViewBindings.findChildViewById(rootView, id);
      if (tvDbxm == null) {
        break missingId;
      }

      id = R.id.tv_dfsq;
      TextView tvDfsq = ViewBindings.findChildViewById(rootView, id);
      if (tvDfsq == null) {
        break missingId;
      }

      id = R.id.tv_fxjl;
      TextView tvFxjl = ViewBindings.findChildViewById(rootView, id);
      if (tvFxjl == null) {
        break missingId;
      }

      id = R.id.tv_fxz;
      TextView tvFxz = ViewBindings.findChildViewById(rootView, id);
      if (tvFxz == null) {
        break missingId;
      }

      id = R.id.tv_gszg;
      TextView tvGszg = ViewBindings.findChildViewById(rootView, id);
      if (tvGszg == null) {
        break missingId;
      }

      id = R.id.tv_jy_date;
      TextView tvJyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJyDate == null) {
        break missingId;
      }

      id = R.id.tv_jy_num;
      TextView tvJyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJyNum == null) {
        break missingId;
      }

      id = R.id.tv_kfz;
      TextView tvKfz = ViewBindings.findChildViewById(rootView, id);
      if (tvKfz == null) {
        break missingId;
      }

      id = R.id.tv_lx_id;
      TextView tvLxId = ViewBindings.findChildViewById(rootView, id);
      if (tvLxId == null) {
        break missingId;
      }

      id = R.id.tv_lx_time;
      TextView tvLxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLxTime == null) {
        break missingId;
      }

      id = R.id.tv_ph;
      TextView tvPh = ViewBindings.findChildViewById(rootView, id);
      if (tvPh == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_sales_money;
      TextView tvSalesMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesMoney == null) {
        break missingId;
      }

      id = R.id.tv_sccj;
      TextView tvSccj = ViewBindings.findChildViewById(rootView, id);
      if (tvSccj == null) {
        break missingId;
      }

      id = R.id.tv_sy;
      TextView tvSy = ViewBindings.findChildViewById(rootView, id);
      if (tvSy == null) {
        break missingId;
      }

      id = R.id.tv_xtyy;
      TextView tvXtyy = ViewBindings.findChildViewById(rootView, id);
      if (tvXtyy == null) {
        break missingId;
      }

      id = R.id.tv_yydq;
      TextView tvYydq = ViewBindings.findChildViewById(rootView, id);
      if (tvYydq == null) {
        break missingId;
      }

      id = R.id.tv_yyjb;
      TextView tvYyjb = ViewBindings.findChildViewById(rootView, id);
      if (tvYyjb == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a rootView of another type throws
      // ClassCastException here even after every child was found.
      return new ActivitySalesDetailBinding((LinearLayout) rootView, Cpmc, ivBack, tvCpgg, tvDbgs,
          tvDbxm, tvDfsq, tvFxjl, tvFxz, tvGszg, tvJyDate, tvJyNum, tvKfz, tvLxId, tvLxTime, tvPh,
          tvRemarks, tvSalesMoney, tvSccj, tvSy, tvXtyy, tvYydq, tvYyjb);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message identifies the missing view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // This class has no null-returning variant, so callers that bind a tree which may lack these
    // ids must catch this exception themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
