/*
 * Gives typed, non-null handles to the 18 required views of the activity_vproduct_detail layout,
 * so callers never look them up by id. Both inflate variants build the tree and pass its root to
 * bind. bind finds each view under that root in a fixed order, wraps the included title in its own
 * binding, and hands everything to the private constructor. The fields are final, so a binding
 * stays tied to the tree it was made from. If any view is absent, bind throws instead of
 * returning, so no instance ever holds a null field.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.telredex.linker.R;

public final class ActivityVproductDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; its type is LinearLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChartSales;

  @NonNull
  public final BarChart barChartVisit;

  /**
   * A nested binding rather than a View, so the title's own children are reached through this
   * object and are not looked up on this root.
   */
  @NonNull
  public final IncludeTitleNewBinding includeTitle;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llNoData1;

  @NonNull
  public final LinearLayout llNoData2;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvBfHou10;

  @NonNull
  public final TextView tvBfQian10;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLeftTop;

  @NonNull
  public final TextView tvLxHou10;

  @NonNull
  public final TextView tvLxQian10;

  @NonNull
  public final TextView tvNumMoney;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenter2;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null;
   * arguments are matched by position, not by name.
   */
  private ActivityVproductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChartSales, @NonNull BarChart barChartVisit,
      @NonNull IncludeTitleNewBinding includeTitle, @NonNull ImageView ivError,
      @NonNull LinearLayout llNoData1, @NonNull LinearLayout llNoData2,
      @NonNull RecyclerView rvProduct, @NonNull ScrollView sv, @NonNull TextView tvBfHou10,
      @NonNull TextView tvBfQian10, @NonNull TextView tvError, @NonNull TextView tvLeftTop,
      @NonNull TextView tvLxHou10, @NonNull TextView tvLxQian10, @NonNull TextView tvNumMoney,
      @NonNull TextView tvPrevious, @NonNull View viewCenter, @NonNull View viewCenter2) {
    this.rootView = rootView;
    this.barChartSales = barChartSales;
    this.barChartVisit = barChartVisit;
    this.includeTitle = includeTitle;
    this.ivError = ivError;
    this.llNoData1 = llNoData1;
    this.llNoData2 = llNoData2;
    this.rvProduct = rvProduct;
    this.sv = sv;
    this.tvBfHou10 = tvBfHou10;
    this.tvBfQian10 = tvBfQian10;
    this.tvError = tvError;
    this.tvLeftTop = tvLeftTop;
    this.tvLxHou10 = tvLxHou10;
    this.tvLxQian10 = tvLxQian10;
    this.tvNumMoney = tvNumMoney;
    this.tvPrevious = tvPrevious;
    this.viewCenter = viewCenter;
    this.viewCenter2 = viewCenter2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVproductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVproductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params for that root; attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.activity_vproduct_detail, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVproductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order and id is reassigned before each, so after a break it
      // names the view that was being sought. Example: if bar_chart_sales and bar_chart_visit are
      // found but include_title is not, id ends as R.id.include_title and later views are never
      // searched.
      id = R.id.bar_chart_sales;
      BarChart barChartSales = ViewBindings.findChildViewById(rootView, id);
      if (barChartSales == null) {
        break missingId;
      }

      id = R.id.bar_chart_visit;
      BarChart barChartVisit = ViewBindings.findChildViewById(rootView, id);
      if (barChartVisit == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is first checked for presence, then its children are bound by
      // IncludeTitleNewBinding before any later view here is searched.
      IncludeTitleNewBinding binding_includeTitle = IncludeTitleNewBinding.bind(includeTitle);

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_no_data1;
      LinearLayout llNoData1 = ViewBindings.findChildViewById(rootView, id);
      if (llNoData1 == null) {
        break missingId;
      }

      id = R.id.ll_no_data2;
      LinearLayout llNoData2 = ViewBindings.findChildViewById(rootView, id);
      if (llNoData2 == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_bf_hou_10;
      TextView tvBfHou10 = ViewBindings.findChildViewById(rootView, id);
      if (tvBfHou10 == null) {
        break missingId;
      }

      id = R.id.tv_bf_qian_10;
      TextView tvBfQian10 = ViewBindings.findChildViewById(rootView, id);
      if (tvBfQian10 == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_left_top;
      TextView tvLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_lx_hou_10;
      TextView tvLxHou10 = ViewBindings.findChildViewById(rootView, id);
      if (tvLxHou10 == null) {
        break missingId;
      }

      id = R.id.tv_lx_qian_10;
      TextView tvLxQian10 = ViewBindings.findChildViewById(rootView, id);
      if (tvLxQian10 == null) {
        break missingId;
      }

      id = R.id.tv_num_money;
      TextView tvNumMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMoney == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_center2;
      View viewCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter2 == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; several share a type, so swapping, say,
      // llNoData1 and llNoData2 would still compile yet wire the wrong views. A root that is not a
      // LinearLayout fails at this cast even when all views were found.
      return new ActivityVproductDetailBinding((LinearLayout) rootView, barChartSales, barChartVisit,
          binding_includeTitle, ivError, llNoData1, llNoData2, rvProduct, sv, tvBfHou10, tvBfQian10,
          tvError, tvLeftTop, tvLxHou10, tvLxQian10, tvNumMoney, tvPrevious, viewCenter,
          viewCenter2);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, for example
    // "com.telredex.linker:id/tv_error".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; a NullPointerException is used to report a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
