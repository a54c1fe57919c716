/*
 * Gives typed, non-null handles to the 16 required views of the activity_vtarget_detail layout,
 * including two BarChart charts, a SmartRefreshLayout and a RecyclerView. The inflate overloads
 * create the view tree and pass its root to bind. bind looks each view up in a fixed order, binds
 * the included title through IncludeTitleNewBinding and then calls the private constructor. A
 * binding is returned only when every lookup succeeds; otherwise bind throws, naming the first id
 * it could not find.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class ActivityVtargetDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChartArea;

  @NonNull
  public final BarChart barChartPerson;

  /**
   * Holds the included title as its own binding, so its children come from that object rather than
   * from this root.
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
  public final SmartRefreshLayout sr;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLeftTop;

  @NonNull
  public final TextView tvPreviousArea;

  @NonNull
  public final TextView tvPreviousPerson;

  @NonNull
  public final TextView tvProductFinishSort;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenter2;

  /**
   * Callers cannot build one directly; bind is the only path, and it passes each view in the
   * declared order.
   */
  private ActivityVtargetDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChartArea, @NonNull BarChart barChartPerson,
      @NonNull IncludeTitleNewBinding includeTitle, @NonNull ImageView ivError,
      @NonNull LinearLayout llNoData1, @NonNull LinearLayout llNoData2,
      @NonNull RecyclerView rvProduct, @NonNull SmartRefreshLayout sr, @NonNull ScrollView sv,
      @NonNull TextView tvError, @NonNull TextView tvLeftTop, @NonNull TextView tvPreviousArea,
      @NonNull TextView tvPreviousPerson, @NonNull TextView tvProductFinishSort,
      @NonNull View viewCenter, @NonNull View viewCenter2) {
    this.rootView = rootView;
    this.barChartArea = barChartArea;
    this.barChartPerson = barChartPerson;
    this.includeTitle = includeTitle;
    this.ivError = ivError;
    this.llNoData1 = llNoData1;
    this.llNoData2 = llNoData2;
    this.rvProduct = rvProduct;
    this.sr = sr;
    this.sv = sv;
    this.tvError = tvError;
    this.tvLeftTop = tvLeftTop;
    this.tvPreviousArea = tvPreviousArea;
    this.tvPreviousPerson = tvPreviousPerson;
    this.tvProductFinishSort = tvProductFinishSort;
    this.viewCenter = viewCenter;
    this.viewCenter2 = viewCenter2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the root then gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityVtargetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVtargetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root itself; a non-null parent still supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.activity_vtarget_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVtargetDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each search, so at a break it holds the view that failed. Example: if
      // bar_chart_area is present but bar_chart_person is not, the block exits with id equal to
      // R.id.bar_chart_person and no later view is searched.
      id = R.id.bar_chart_area;
      // The result is cast to BarChart on assignment, so a view of another class under this id
      // fails with ClassCastException instead of the missing-view error.
      BarChart barChartArea = ViewBindings.findChildViewById(rootView, id);
      if (barChartArea == null) {
        break missingId;
      }

      id = R.id.bar_chart_person;
      BarChart barChartPerson = ViewBindings.findChildViewById(rootView, id);
      if (barChartPerson == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Bound right after its presence check, before the views that follow.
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

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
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

      id = R.id.tv_previous_area;
      TextView tvPreviousArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousArea == null) {
        break missingId;
      }

      id = R.id.tv_previous_person;
      TextView tvPreviousPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPerson == null) {
        break missingId;
      }

      id = R.id.tv_product_finish_sort;
      TextView tvProductFinishSort = ViewBindings.findChildViewById(rootView, id);
      if (tvProductFinishSort == null) {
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

      // Arguments are matched by position; swapping two of the same type, such as tvPreviousArea
      // and tvPreviousPerson, would compile but wire the wrong views. A root that is not a
      // LinearLayout fails at this cast.
      return new ActivityVtargetDetailBinding((LinearLayout) rootView, barChartArea, barChartPerson,
          binding_includeTitle, ivError, llNoData1, llNoData2, rvProduct, sr, sv, tvError, tvLeftTop,
          tvPreviousArea, tvPreviousPerson, tvProductFinishSort, viewCenter, viewCenter2);
    }
    // This yields a name such as "com.telredex.linker:id/sv" instead of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
