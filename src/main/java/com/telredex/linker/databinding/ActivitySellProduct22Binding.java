/*
 * Gives typed access to the views of layout activity_sell_product22. Each field is checked to be
 * present when the binding is created. Either inflate overload builds the view tree and then calls
 * bind. bind looks up 31 ids beneath the root in a fixed order and passes them, with the root, to
 * the private constructor. The first id that cannot be found ends binding with a
 * NullPointerException naming that id. A successful result therefore has every field non-null and
 * typed as declared.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex;

/**
 * Instances exist only through bind, since the constructor is private. Neither the inflate
 * overloads nor bind cache anything, so each call produces a new binding over the given views.
 */
public final class ActivitySellProduct22Binding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to LinearLayout, and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBf;

  @NonNull
  public final FrameLayout flKc;

  @NonNull
  public final FrameLayout flLx;

  @NonNull
  public final FrameLayout flWcb;

  @NonNull
  public final FrameLayout flWwc;

  @NonNull
  public final FrameLayout flYwc;

  @NonNull
  public final FrameLayout flZb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final LinearLayout llCq;

  @NonNull
  public final LinearLayout llFxjl;

  @NonNull
  public final LinearLayout llFxs;

  @NonNull
  public final LinearLayout llZd;

  /**
   * rv and rvMouth are both RecyclerViews, found under ids rv and rv_mouth.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvMouth;

  /**
   * Typed as the app's own SellProgressViewTopIndex class. The lookup under id sell casts to that
   * class, so a view of another class under this id fails with ClassCastException.
   */
  @NonNull
  public final SellProgressViewTopIndex sell;

  /**
   * The field tv1 maps to id tv1 with no underscore, while tvCq0 maps to tv_cq_0. Field names
   * follow the id with underscores removed and the next letter capitalised.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCq;

  @NonNull
  public final TextView tvCq0;

  @NonNull
  public final TextView tvFxjl;

  @NonNull
  public final TextView tvFxjl0;

  @NonNull
  public final TextView tvFxs;

  @NonNull
  public final TextView tvFxs0;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvZd;

  @NonNull
  public final TextView tvZd0;

  /**
   * Stores 32 references (the root plus 31 children) without checking them. bind only calls it
   * once all 31 lookups have succeeded.
   */
  private ActivitySellProduct22Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBf,
      @NonNull FrameLayout flKc, @NonNull FrameLayout flLx, @NonNull FrameLayout flWcb,
      @NonNull FrameLayout flWwc, @NonNull FrameLayout flYwc, @NonNull FrameLayout flZb,
      @NonNull ImageView ivBack, @NonNull ImageView ivDetail, @NonNull LinearLayout llCq,
      @NonNull LinearLayout llFxjl, @NonNull LinearLayout llFxs, @NonNull LinearLayout llZd,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvMouth,
      @NonNull SellProgressViewTopIndex sell, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvCompany,
      @NonNull TextView tvCq, @NonNull TextView tvCq0, @NonNull TextView tvFxjl,
      @NonNull TextView tvFxjl0, @NonNull TextView tvFxs, @NonNull TextView tvFxs0,
      @NonNull TextView tvProduct, @NonNull TextView tvYear, @NonNull TextView tvZd,
      @NonNull TextView tvZd0) {
    this.rootView = rootView;
    this.flBf = flBf;
    this.flKc = flKc;
    this.flLx = flLx;
    this.flWcb = flWcb;
    this.flWwc = flWwc;
    this.flYwc = flYwc;
    this.flZb = flZb;
    this.ivBack = ivBack;
    this.ivDetail = ivDetail;
    this.llCq = llCq;
    this.llFxjl = llFxjl;
    this.llFxs = llFxs;
    this.llZd = llZd;
    this.rv = rv;
    this.rvMouth = rvMouth;
    this.sell = sell;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvCompany = tvCompany;
    this.tvCq = tvCq;
    this.tvCq0 = tvCq0;
    this.tvFxjl = tvFxjl;
    this.tvFxjl0 = tvFxjl0;
    this.tvFxs = tvFxs;
    this.tvFxs0 = tvFxs0;
    this.tvProduct = tvProduct;
    this.tvYear = tvYear;
    this.tvZd = tvZd;
    this.tvZd0 = tvZd0;
  }

  /**
   * Returns the root LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellProduct22Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. With a null parent, the root view gets no
    // LayoutParams generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellProduct22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when the caller wants attachment. The parent is
    // used only for layout params, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.activity_sell_product22, parent, false);
    // addView runs before bind, so a binding failure leaves the root already inside the parent.
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellProduct22Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block works as an early exit: each failed lookup breaks out past the return and
    // reaches the throw.
    missingId: {
      // Each id is stored before its lookup, so after a break the variable holds the one that
      // failed. Ids are checked in a fixed sequence: with fl_kc and tv_zd both absent, the error
      // names fl_kc because it comes first.
      id = R.id.fl_bf;
      // findChildViewById infers FrameLayout from the assignment. A view found under this id but
      // of a different class throws ClassCastException instead of the missing-view exception.
      FrameLayout flBf = ViewBindings.findChildViewById(rootView, id);
      if (flBf == null) {
        break missingId;
      }

      id = R.id.fl_kc;
      FrameLayout flKc = ViewBindings.findChildViewById(rootView, id);
      if (flKc == null) {
        break missingId;
      }

      id = R.id.fl_lx;
      FrameLayout flLx = ViewBindings.findChildViewById(rootView, id);
      if (flLx == null) {
        break missingId;
      }

      id = R.id.fl_wcb;
      FrameLayout flWcb = ViewBindings.findChildViewById(rootView, id);
      if (flWcb == null) {
        break missingId;
      }

      id = R.id.fl_wwc;
      FrameLayout flWwc = ViewBindings.findChildViewById(rootView, id);
      if (flWwc == null) {
        break missingId;
      }

      id = R.id.fl_ywc;
      FrameLayout flYwc = ViewBindings.findChildViewById(rootView, id);
      if (flYwc == null) {
        break missingId;
      }

      id = R.id.fl_zb;
      FrameLayout flZb = ViewBindings.findChildViewById(rootView, id);
      if (flZb == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.ll_cq;
      LinearLayout llCq = ViewBindings.findChildViewById(rootView, id);
      if (llCq == null) {
        break missingId;
      }

      id = R.id.ll_fxjl;
      LinearLayout llFxjl = ViewBindings.findChildViewById(rootView, id);
      if (llFxjl == null) {
        break missingId;
      }

      id = R.id.ll_fxs;
      LinearLayout llFxs = ViewBindings.findChildViewById(rootView, id);
      if (llFxs == null) {
        break missingId;
      }

      id = R.id.ll_zd;
      LinearLayout llZd = ViewBindings.findChildViewById(rootView, id);
      if (llZd == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_mouth;
      RecyclerView rvMouth = ViewBindings.findChildViewById(rootView, id);
      if (rvMouth == null) {
        break missingId;
      }

      id = R.id.sell;
      SellProgressViewTopIndex sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_cq;
      TextView tvCq = ViewBindings.findChildViewById(rootView, id);
      if (tvCq == null) {
        break missingId;
      }

      id = R.id.tv_cq_0;
      TextView tvCq0 = ViewBindings.findChildViewById(rootView, id);
      if (tvCq0 == null) {
        break missingId;
      }

      id = R.id.tv_fxjl;
      TextView tvFxjl = ViewBindings.findChildViewById(rootView, id);
      if (tvFxjl == null) {
        break missingId;
      }

      id = R.id.tv_fxjl_0;
      TextView tvFxjl0 = ViewBindings.findChildViewById(rootView, id);
      if (tvFxjl0 == null) {
        break missingId;
      }

      id = R.id.tv_fxs;
      TextView tvFxs = ViewBindings.findChildViewById(rootView, id);
      if (tvFxs == null) {
        break missingId;
      }

      id = R.id.tv_fxs_0;
      TextView tvFxs0 = ViewBindings.findChildViewById(rootView, id);
      if (tvFxs0 == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_zd;
      TextView tvZd = ViewBindings.findChildViewById(rootView, id);
      if (tvZd == null) {
        break missingId;
      }

      id = R.id.tv_zd_0;
      TextView tvZd0 = ViewBindings.findChildViewById(rootView, id);
      if (tvZd0 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children have been found. A root of
      // a different class therefore fails late, with ClassCastException.
      return new ActivitySellProduct22Binding((LinearLayout) rootView, flBf, flKc, flLx, flWcb,
          flWwc, flYwc, flZb, ivBack, ivDetail, llCq, llFxjl, llFxs, llZd, rv, rvMouth, sell, tv1,
          tv2, tv3, tv4, tvCompany, tvCq, tvCq0, tvFxjl, tvFxjl0, tvFxs, tvFxs0, tvProduct, tvYear,
          tvZd, tvZd0);
    }
    // getResourceName yields the package:type/entry form. A missing tv_zd_0, for example, is
    // reported as "<package>:id/tv_zd_0".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, which matches the non-null guarantee the
    // fields otherwise carry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
