/*
 * Binds each required view of the activity_jp_sales_share layout to a typed final field, so
 * callers reach the charts, lists and text views without repeated lookups. A caller starts with
 * one of the inflate overloads, which inflate the layout and pass the new root to bind, or calls
 * bind directly on a tree that already holds this layout. bind looks up each child id in a fixed
 * order and builds the instance only when every lookup succeeds; otherwise it throws, naming the
 * first missing id. The fields never change after construction, so the binding keeps the views
 * found at bind time.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.telredex.linker.R;

public final class ActivityJpSalesShareBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to RelativeLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flBg;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivShare;

  /**
   * lineChart and pieChart are charting-library views; bind treats both as required, so a layout
   * variant without either one fails at bind time.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llSavePic;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout rlTitle2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final ScrollView svPic;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed
   * in; the constructor only stores them.
   */
  private ActivityJpSalesShareBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flBg, @NonNull ImageView ivBack2, @NonNull ImageView ivBg,
      @NonNull ImageView ivShare, @NonNull LineChart lineChart, @NonNull LinearLayout llData,
      @NonNull LinearLayout llSavePic, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llWeixin, @NonNull PieChart pieChart,
      @NonNull RelativeLayout rlTitle2, @NonNull RecyclerView rv, @NonNull NestedScrollView sv,
      @NonNull ScrollView svPic, @NonNull TextView tvOrg, @NonNull TextView tvProduct,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.ivBack2 = ivBack2;
    this.ivBg = ivBg;
    this.ivShare = ivShare;
    this.lineChart = lineChart;
    this.llData = llData;
    this.llSavePic = llSavePic;
    this.llShare = llShare;
    this.llWeixin = llWeixin;
    this.pieChart = pieChart;
    this.rlTitle2 = rlTitle2;
    this.rv = rv;
    this.sv = sv;
    this.svPic = svPic;
    this.tvOrg = tvOrg;
    this.tvProduct = tvProduct;
    this.tvTime = tvTime;
  }

  /**
   * Returns the exact view handed to bind, which on the inflate paths is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout parameters from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityJpSalesShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJpSalesShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the parent
    // only supplies layout parameters and the root is attached once, below. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_jp_sales_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so a view with the right id but a different class fails with a
   * ClassCastException at the assignment, not with the missing-view exception at the end.
   */
  @NonNull
  public static ActivityJpSalesShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Because id is set before each lookup, it still holds the failing id when the block is left.
    // For example, if iv_share is absent, the lookups for fl_bg, iv_back2 and iv_bg succeed, and
    // id ends as R.id.iv_share.
    missingId: {
      id = R.id.fl_bg;
      RelativeLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.iv_back2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_save_pic;
      LinearLayout llSavePic = ViewBindings.findChildViewById(rootView, id);
      if (llSavePic == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rl_title2;
      RelativeLayout rlTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle2 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.sv_pic;
      ScrollView svPic = ViewBindings.findChildViewById(rootView, id);
      if (svPic == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views, so no field of the new binding is
      // null.
      return new ActivityJpSalesShareBinding((RelativeLayout) rootView, flBg, ivBack2, ivBg, ivShare,
          lineChart, llData, llSavePic, llShare, llWeixin, pieChart, rlTitle2, rv, sv, svPic, tvOrg,
          tvProduct, tvTime);
    }
    // getResourceName turns the integer id into a package:type/entry name ending in id/iv_share
    // for the example above. Only the first missing view is reported, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
