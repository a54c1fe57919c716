/*
 * Holds typed references to the child views of one activity screen, looked up once by resource ID
 * so callers can use fields instead of repeated searches. The static inflate methods build the
 * view tree from the layout resource and pass its root to bind, which resolves each required ID in
 * a fixed order. If every lookup succeeds, bind passes all the views to the private constructor.
 * Otherwise it throws, naming the first ID it could not find. getRoot returns the top LinearLayout
 * that callers install as the screen content. Every field is final and set once, so an instance
 * can only come from bind and never holds a null view.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex;

/**
 * Instances cannot be built directly because the constructor is private, so a partly filled
 * binding cannot exist: bind either finds every view or throws.
 */
public final class ActivitySellProductNewDistributionBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it is given to LinearLayout, so the layout's root
   * element must be a LinearLayout or construction fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flBf;

  @NonNull
  public final TextView flKc;

  @NonNull
  public final TextView flLx;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSwap2;

  @NonNull
  public final LinearLayout llCq;

  @NonNull
  public final LinearLayout llFxjl;

  @NonNull
  public final LinearLayout llFxs;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final LinearLayout llNewPercentage;

  @NonNull
  public final LinearLayout llNowPercentage;

  @NonNull
  public final LinearLayout llQuota;

  @NonNull
  public final LinearLayout llWaitDev;

  @NonNull
  public final LinearLayout llZd;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final SellProgressViewTopIndex sellLine;

  @NonNull
  public final ConsecutiveScrollerLayout sv;

  /**
   * Bound to R.id.tv1, while tv11 below is bound to R.id.tv_1; the two IDs differ only by an
   * underscore, and the same pairing holds for tv2/tv21, tv3/tv31 and tv4/tv41, so check the ID in
   * bind before changing which field a screen writes to.
   */
  @NonNull
  public final TextView tv1;

  /**
   * Bound to R.id.tv_1, not to a view with ID tv11; the trailing 1 only keeps this field apart
   * from tv1.
   */
  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv41;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCq;

  /**
   * Bound to R.id.tv_cq_0, a separate view from tvCq; tvFxjl0, tvFxs0 and tvZd0 follow the same _0
   * suffix pattern.
   */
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
  public final TextView tvNewPercentage;

  @NonNull
  public final TextView tvNowPercentage;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvYear1;

  @NonNull
  public final TextView tvZd;

  @NonNull
  public final TextView tvZd0;

  /**
   * Typed as plain View, so only View methods such as visibility or layout params are available
   * without a cast; the same holds for viewNowPercentage and viewQuota.
   */
  @NonNull
  public final View viewNewPercentage;

  @NonNull
  public final View viewNowPercentage;

  @NonNull
  public final View viewQuota;

  /**
   * Only bind calls this constructor, and the two argument lists must stay in the same order; many
   * neighbouring parameters share the TextView type, so swapping two would still compile but would
   * silently attach a field to the wrong view.
   */
  private ActivitySellProductNewDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flBf, @NonNull TextView flKc, @NonNull TextView flLx,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSwap2, @NonNull LinearLayout llCq, @NonNull LinearLayout llFxjl,
      @NonNull LinearLayout llFxs, @NonNull LinearLayout llIndex,
      @NonNull LinearLayout llNewPercentage, @NonNull LinearLayout llNowPercentage,
      @NonNull LinearLayout llQuota, @NonNull LinearLayout llWaitDev, @NonNull LinearLayout llZd,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rl4, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvMonth, @NonNull SellProgressViewTopIndex sellLine,
      @NonNull ConsecutiveScrollerLayout sv, @NonNull TextView tv1, @NonNull TextView tv11,
      @NonNull TextView tv2, @NonNull TextView tv21, @NonNull TextView tv3, @NonNull TextView tv31,
      @NonNull TextView tv4, @NonNull TextView tv41, @NonNull TextView tv5,
      @NonNull TextView tvCompany, @NonNull TextView tvCq, @NonNull TextView tvCq0,
      @NonNull TextView tvFxjl, @NonNull TextView tvFxjl0, @NonNull TextView tvFxs,
      @NonNull TextView tvFxs0, @NonNull TextView tvNewPercentage,
      @NonNull TextView tvNowPercentage, @NonNull TextView tvProduct, @NonNull TextView tvQuota,
      @NonNull TextView tvYear1, @NonNull TextView tvZd, @NonNull TextView tvZd0,
      @NonNull View viewNewPercentage, @NonNull View viewNowPercentage, @NonNull View viewQuota) {
    this.rootView = rootView;
    this.flBf = flBf;
    this.flKc = flKc;
    this.flLx = flLx;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivSwap2 = ivSwap2;
    this.llCq = llCq;
    this.llFxjl = llFxjl;
    this.llFxs = llFxs;
    this.llIndex = llIndex;
    this.llNewPercentage = llNewPercentage;
    this.llNowPercentage = llNowPercentage;
    this.llQuota = llQuota;
    this.llWaitDev = llWaitDev;
    this.llZd = llZd;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.rvMonth = rvMonth;
    this.sellLine = sellLine;
    this.sv = sv;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv21 = tv21;
    this.tv3 = tv3;
    this.tv31 = tv31;
    this.tv4 = tv4;
    this.tv41 = tv41;
    this.tv5 = tv5;
    this.tvCompany = tvCompany;
    this.tvCq = tvCq;
    this.tvCq0 = tvCq0;
    this.tvFxjl = tvFxjl;
    this.tvFxjl0 = tvFxjl0;
    this.tvFxs = tvFxs;
    this.tvFxs0 = tvFxs0;
    this.tvNewPercentage = tvNewPercentage;
    this.tvNowPercentage = tvNowPercentage;
    this.tvProduct = tvProduct;
    this.tvQuota = tvQuota;
    this.tvYear1 = tvYear1;
    this.tvZd = tvZd;
    this.tvZd0 = tvZd0;
    this.viewNewPercentage = viewNewPercentage;
    this.viewNowPercentage = viewNowPercentage;
    this.viewQuota = viewQuota;
  }

  /**
   * Narrows the return type of the ViewBinding method from View to LinearLayout, so callers get
   * the concrete root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater ignores the
   * layout_ attributes on the root element, which suits a root passed to an activity's
   * setContentView.
   */
  @NonNull
  public static ActivitySellProductNewDistributionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView runs without a
   * null check and would otherwise throw NullPointerException.
   */
  @NonNull
  public static ActivitySellProductNewDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, so inflate returns the layout's own root
    // rather than the parent; bind then searches the right tree, while parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_sell_product_new_distribution, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation, giving the same result as inflating with attach
      // set to true while keeping the returned view the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout, whether it came from inflate above or
   * was inflated elsewhere.
   */
  @NonNull
  public static ActivitySellProductNewDistributionBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found and the throw below can report it.
    int id;
    // Labelled block used as a single exit for failures: every break skips to the throw after the
    // block, and only the path where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.fl_bf;
      // findChildViewById searches the descendants of rootView and returns null when the ID is
      // absent; the result is assigned to a concrete type, so a view found with the right ID but
      // the wrong class fails with ClassCastException rather than being reported as missing.
      TextView flBf = ViewBindings.findChildViewById(rootView, id);
      if (flBf == null) {
        break missingId;
      }

      id = R.id.fl_kc;
      TextView flKc = ViewBindings.findChildViewById(rootView, id);
      if (flKc == null) {
        break missingId;
      }

      id = R.id.fl_lx;
      TextView flLx = ViewBindings.findChildViewById(rootView, id);
      if (flLx == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence, so when several IDs are missing only the earliest one
      // is reported; for example, a layout missing both iv_2 and tv_zd fails naming iv_2.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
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

      id = R.id.iv_swap2;
      ImageView ivSwap2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap2 == null) {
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

      id = R.id.ll_index;
      LinearLayout llIndex = ViewBindings.findChildViewById(rootView, id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.ll_new_percentage;
      LinearLayout llNewPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llNewPercentage == null) {
        break missingId;
      }

      id = R.id.ll_now_percentage;
      LinearLayout llNowPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llNowPercentage == null) {
        break missingId;
      }

      id = R.id.ll_quota;
      LinearLayout llQuota = ViewBindings.findChildViewById(rootView, id);
      if (llQuota == null) {
        break missingId;
      }

      id = R.id.ll_wait_dev;
      LinearLayout llWaitDev = ViewBindings.findChildViewById(rootView, id);
      if (llWaitDev == null) {
        break missingId;
      }

      id = R.id.ll_zd;
      LinearLayout llZd = ViewBindings.findChildViewById(rootView, id);
      if (llZd == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.sell_line;
      SellProgressViewTopIndex sellLine = ViewBindings.findChildViewById(rootView, id);
      if (sellLine == null) {
        break missingId;
      }

      // The field type here must match the class declared for this ID in the layout, a
      // ConsecutiveScrollerLayout from the consecutivescroller library, or the assignment fails at
      // runtime.
      id = R.id.sv;
      ConsecutiveScrollerLayout sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // R.id.tv_1 goes to tv11; R.id.tv1 a few lines above goes to tv1. Keep that mapping if
      // either ID is renamed in the layout.
      id = R.id.tv_1;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv31 = ViewBindings.findChildViewById(rootView, id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv41 = ViewBindings.findChildViewById(rootView, id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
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

      id = R.id.tv_new_percentage;
      TextView tvNewPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPercentage == null) {
        break missingId;
      }

      id = R.id.tv_now_percentage;
      TextView tvNowPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPercentage == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_quota;
      TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tv_year1;
      TextView tvYear1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYear1 == null) {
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

      // Assigned to plain View, so any widget class with this ID is accepted here without a cast
      // failure.
      id = R.id.view_new_percentage;
      View viewNewPercentage = ViewBindings.findChildViewById(rootView, id);
      if (viewNewPercentage == null) {
        break missingId;
      }

      id = R.id.view_now_percentage;
      View viewNowPercentage = ViewBindings.findChildViewById(rootView, id);
      if (viewNowPercentage == null) {
        break missingId;
      }

      id = R.id.view_quota;
      View viewQuota = ViewBindings.findChildViewById(rootView, id);
      if (viewQuota == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The cast to LinearLayout is the only check on
      // the root's type, and the argument order must match the constructor's parameter order
      // exactly.
      return new ActivitySellProductNewDistributionBinding((LinearLayout) rootView, flBf, flKc, flLx,
          iv1, iv2, iv3, iv4, ivBack, ivSearch, ivSwap2, llCq, llFxjl, llFxs, llIndex,
          llNewPercentage, llNowPercentage, llQuota, llWaitDev, llZd, rl1, rl2, rl3, rl4, rlTitle,
          rv, rvMonth, sellLine, sv, tv1, tv11, tv2, tv21, tv3, tv31, tv4, tv41, tv5, tvCompany,
          tvCq, tvCq0, tvFxjl, tvFxjl0, tvFxs, tvFxs0, tvNewPercentage, tvNowPercentage, tvProduct,
          tvQuota, tvYear1, tvZd, tvZd0, viewNewPercentage, viewNowPercentage, viewQuota);
    }
    // getResourceName turns the last attempted ID into its full resource name, of the form
    // package:id/entry. For a layout without rl_title the name ends in id/rl_title. The ID always
    // comes from this class's own lookups, so it resolves against the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null keeps bind's @NonNull contract: callers
    // get either a complete binding or this error, which names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
