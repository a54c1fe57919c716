/*
 * Binds the activity_vproduct_detail2 layout to typed fields: two DrawLineView charts, three
 * RecyclerViews, loading, error and no-data views, a scroll view, many text views and two plain
 * views. Both inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, then call bind. bind resolves 25 ids in declaration order, wraps include_title in
 * IncludeTitleNewBinding, and calls the private constructor only when every lookup has succeeded.
 * Instances hold final references into that one tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.functional.dataVisualization.view.DrawLineView;

public final class ActivityVproductDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom DrawLineView, so the lookup in bind casts to that class. A view with this
   * id but another class fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final DrawLineView charLineSales;

  @NonNull
  public final DrawLineView charLineVisit;

  @NonNull
  public final IncludeTitleNewBinding includeTitle;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llNoData1;

  @NonNull
  public final LinearLayout llNoData2;

  @NonNull
  public final RelativeLayout rlChartSales;

  @NonNull
  public final RelativeLayout rlChartVisit;

  /**
   * This class sets no adapter or layout manager on the three RecyclerView fields, so they show no
   * items until those are supplied.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvSalesBar;

  @NonNull
  public final RecyclerView rvVisitBar;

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
  public final TextView tvMaxYSale;

  @NonNull
  public final TextView tvMaxYVisit;

  @NonNull
  public final TextView tvNumMoney;

  @NonNull
  public final TextView tvPrevious;

  /**
   * Declared as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenter2;

  /**
   * Only bind reaches this private constructor, and only with arguments it has already checked
   * against null.
   */
  private ActivityVproductDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull DrawLineView charLineSales, @NonNull DrawLineView charLineVisit,
      @NonNull IncludeTitleNewBinding includeTitle, @NonNull ImageView ivError,
      @NonNull ImageView ivLoading, @NonNull LinearLayout llNoData1,
      @NonNull LinearLayout llNoData2, @NonNull RelativeLayout rlChartSales,
      @NonNull RelativeLayout rlChartVisit, @NonNull RecyclerView rvProduct,
      @NonNull RecyclerView rvSalesBar, @NonNull RecyclerView rvVisitBar, @NonNull ScrollView sv,
      @NonNull TextView tvBfHou10, @NonNull TextView tvBfQian10, @NonNull TextView tvError,
      @NonNull TextView tvLeftTop, @NonNull TextView tvLxHou10, @NonNull TextView tvLxQian10,
      @NonNull TextView tvMaxYSale, @NonNull TextView tvMaxYVisit, @NonNull TextView tvNumMoney,
      @NonNull TextView tvPrevious, @NonNull View viewCenter, @NonNull View viewCenter2) {
    this.rootView = rootView;
    this.charLineSales = charLineSales;
    this.charLineVisit = charLineVisit;
    this.includeTitle = includeTitle;
    this.ivError = ivError;
    this.ivLoading = ivLoading;
    this.llNoData1 = llNoData1;
    this.llNoData2 = llNoData2;
    this.rlChartSales = rlChartSales;
    this.rlChartVisit = rlChartVisit;
    this.rvProduct = rvProduct;
    this.rvSalesBar = rvSalesBar;
    this.rvVisitBar = rvVisitBar;
    this.sv = sv;
    this.tvBfHou10 = tvBfHou10;
    this.tvBfQian10 = tvBfQian10;
    this.tvError = tvError;
    this.tvLeftTop = tvLeftTop;
    this.tvLxHou10 = tvLxHou10;
    this.tvLxQian10 = tvLxQian10;
    this.tvMaxYSale = tvMaxYSale;
    this.tvMaxYVisit = tvMaxYVisit;
    this.tvNumMoney = tvNumMoney;
    this.tvPrevious = tvPrevious;
    this.viewCenter = viewCenter;
    this.viewCenter2 = viewCenter2;
  }

  /**
   * Returns the LinearLayout given to bind; all the fields point into this tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, leaving the root detached and without layout params from a
   * container.
   */
  @NonNull
  public static ActivityVproductDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Asking to attach with a null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static ActivityVproductDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root, not parent. When a parent is
    // given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_vproduct_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id it cannot find, so the order below decides which name is reported. If
   * char_line_sales and char_line_visit are found but include_title is not, id holds
   * R.id.include_title when the block is left, and the exception names it even if later ids such
   * as tv_error are absent too.
   */
  @NonNull
  public static ActivityVproductDetail2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.char_line_sales;
      // findChildViewById searches below rootView rather than rootView itself and returns null
      // when nothing matches, which sends control out of the block.
      DrawLineView charLineSales = ViewBindings.findChildViewById(rootView, id);
      if (charLineSales == null) {
        break missingId;
      }

      id = R.id.char_line_visit;
      DrawLineView charLineVisit = ViewBindings.findChildViewById(rootView, id);
      if (charLineVisit == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Views inside the include are resolved by IncludeTitleNewBinding itself, so they do not
      // appear as fields here.
      IncludeTitleNewBinding binding_includeTitle = IncludeTitleNewBinding.bind(includeTitle);

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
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

      id = R.id.rl_chart_sales;
      RelativeLayout rlChartSales = ViewBindings.findChildViewById(rootView, id);
      if (rlChartSales == null) {
        break missingId;
      }

      id = R.id.rl_chart_visit;
      RelativeLayout rlChartVisit = ViewBindings.findChildViewById(rootView, id);
      if (rlChartVisit == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_sales_bar;
      RecyclerView rvSalesBar = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesBar == null) {
        break missingId;
      }

      id = R.id.rv_visit_bar;
      RecyclerView rvVisitBar = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitBar == null) {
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

      id = R.id.tv_max_y_sale;
      TextView tvMaxYSale = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxYSale == null) {
        break missingId;
      }

      id = R.id.tv_max_y_visit;
      TextView tvMaxYVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxYVisit == null) {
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
      // A null result is the only way this step fails, since the plain View type accepts any view
      // class.
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_center2;
      View viewCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter2 == null) {
        break missingId;
      }

      // All 25 lookups have succeeded by here. The cast requires the layout's root element to be a
      // LinearLayout.
      return new ActivityVproductDetail2Binding((LinearLayout) rootView, charLineSales,
          charLineVisit, binding_includeTitle, ivError, ivLoading, llNoData1, llNoData2,
          rlChartSales, rlChartVisit, rvProduct, rvSalesBar, rvVisitBar, sv, tvBfHou10, tvBfQian10,
          tvError, tvLeftTop, tvLxHou10, tvLxQian10, tvMaxYSale, tvMaxYVisit, tvNumMoney,
          tvPrevious, viewCenter, viewCenter2);
    }
    // The id left in id is turned into its resource name, so the NullPointerException below names
    // the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
