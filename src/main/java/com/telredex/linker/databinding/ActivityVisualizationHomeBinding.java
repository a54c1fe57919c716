/*
 * Ties the activity_visualization_home layout to typed fields, so callers reach its views without
 * doing their own lookups. Both inflate overloads end in bind. bind searches the inflated tree for
 * every required id in a fixed order and wraps the two included layouts in their own binding
 * classes. Only then does it call the private constructor. Every reference is final, so one
 * instance stays tied to the single tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.functional.dataVisualization.view.DashboardView;
import com.telredex.linker.functional.dataVisualization.view.MapContainer;

/**
 * Each public field is non-null once an instance exists, because bind returns nothing until all 25
 * lookups have succeeded.
 */
public final class ActivityVisualizationHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so a layout whose
   * root is another type fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashboardView dashboard;

  /**
   * Holds a nested binding, not a view. Views inside the included layout are reached through that
   * object's fields, not through lookups on this root.
   */
  @NonNull
  public final LayoutProgressOrgBinding includeProgress;

  @NonNull
  public final IncludeTitleNewBinding includeTitle;

  @NonNull
  public final ImageView ivTongbi;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final MapContainer mapContainer;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvCpfxTip;

  @NonNull
  public final TextView tvPDes1;

  @NonNull
  public final TextView tvPDes2;

  @NonNull
  public final TextView tvPDes3;

  @NonNull
  public final TextView tvPDes4;

  @NonNull
  public final TextView tvPNum1;

  @NonNull
  public final TextView tvPNum2;

  @NonNull
  public final TextView tvPNum3;

  @NonNull
  public final TextView tvPNum4;

  @NonNull
  public final TextView tvProductPercent1;

  @NonNull
  public final TextView tvProductPercent2;

  @NonNull
  public final TextView tvProductPercent3;

  @NonNull
  public final TextView tvProductPercent4;

  @NonNull
  public final TextView tvSalesVolume;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final TextView tvTongbi;

  @NonNull
  public final TextView tvZdfxTip;

  private ActivityVisualizationHomeBinding(@NonNull LinearLayout rootView,
      @NonNull DashboardView dashboard, @NonNull LayoutProgressOrgBinding includeProgress,
      @NonNull IncludeTitleNewBinding includeTitle, @NonNull ImageView ivTongbi,
      @NonNull LinearLayout llTarget, @NonNull MapContainer mapContainer,
      @NonNull RelativeLayout rlProduct, @NonNull ScrollView sv, @NonNull TextView tvCpfxTip,
      @NonNull TextView tvPDes1, @NonNull TextView tvPDes2, @NonNull TextView tvPDes3,
      @NonNull TextView tvPDes4, @NonNull TextView tvPNum1, @NonNull TextView tvPNum2,
      @NonNull TextView tvPNum3, @NonNull TextView tvPNum4, @NonNull TextView tvProductPercent1,
      @NonNull TextView tvProductPercent2, @NonNull TextView tvProductPercent3,
      @NonNull TextView tvProductPercent4, @NonNull TextView tvSalesVolume,
      @NonNull TextView tvSelectArea, @NonNull TextView tvTongbi, @NonNull TextView tvZdfxTip) {
    this.rootView = rootView;
    this.dashboard = dashboard;
    this.includeProgress = includeProgress;
    this.includeTitle = includeTitle;
    this.ivTongbi = ivTongbi;
    this.llTarget = llTarget;
    this.mapContainer = mapContainer;
    this.rlProduct = rlProduct;
    this.sv = sv;
    this.tvCpfxTip = tvCpfxTip;
    this.tvPDes1 = tvPDes1;
    this.tvPDes2 = tvPDes2;
    this.tvPDes3 = tvPDes3;
    this.tvPDes4 = tvPDes4;
    this.tvPNum1 = tvPNum1;
    this.tvPNum2 = tvPNum2;
    this.tvPNum3 = tvPNum3;
    this.tvPNum4 = tvPNum4;
    this.tvProductPercent1 = tvProductPercent1;
    this.tvProductPercent2 = tvProductPercent2;
    this.tvProductPercent3 = tvProductPercent3;
    this.tvProductPercent4 = tvProductPercent4;
    this.tvSalesVolume = tvSalesVolume;
    this.tvSelectArea = tvSelectArea;
    this.tvTongbi = tvTongbi;
    this.tvZdfxTip = tvZdfxTip;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so the view a caller shows is the tree
   * all the fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root takes no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityVisualizationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, the call reaches parent.addView and throws
   * NullPointerException, so a parent is required whenever attaching is asked for.
   */
  @NonNull
  public static ActivityVisualizationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. That way LayoutInflater returns the layout's
    // own root instead of parent, which bind must cast to LinearLayout, while parent still
    // supplies the root's layout params; the view is then added by hand below.
    View root = inflater.inflate(R.layout.activity_visualization_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view. Lookups run in declaration order and stop at the first
   * absent id. For example, if dashboard, include_progress and include_title exist but iv_tongbi
   * does not, id holds R.id.iv_tongbi at the break, and the exception names iv_tongbi even when
   * later ids are absent too.
   */
  @NonNull
  public static ActivityVisualizationHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.dashboard;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches. Its result is cast to the declared type on assignment, so a view with
      // this id but another class throws ClassCastException here instead of breaking out.
      DashboardView dashboard = ViewBindings.findChildViewById(rootView, id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.include_progress;
      View includeProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeProgress == null) {
        break missingId;
      }
      // The include's root is handed to the nested binding class, which resolves the views inside
      // it. If a later lookup fails, this nested binding is dropped along with the rest.
      LayoutProgressOrgBinding binding_includeProgress = LayoutProgressOrgBinding.bind(includeProgress);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleNewBinding binding_includeTitle = IncludeTitleNewBinding.bind(includeTitle);

      id = R.id.iv_tongbi;
      ImageView ivTongbi = ViewBindings.findChildViewById(rootView, id);
      if (ivTongbi == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.map_container;
      MapContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.rl_product;
      RelativeLayout rlProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlProduct == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_cpfx_tip;
      TextView tvCpfxTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCpfxTip == null) {
        break missingId;
      }

      id = R.id.tv_p_des1;
      TextView tvPDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPDes1 == null) {
        break missingId;
      }

      id = R.id.tv_p_des2;
      TextView tvPDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPDes2 == null) {
        break missingId;
      }

      id = R.id.tv_p_des3;
      TextView tvPDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPDes3 == null) {
        break missingId;
      }

      id = R.id.tv_p_des4;
      TextView tvPDes4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPDes4 == null) {
        break missingId;
      }

      id = R.id.tv_p_num1;
      TextView tvPNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPNum1 == null) {
        break missingId;
      }

      id = R.id.tv_p_num2;
      TextView tvPNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPNum2 == null) {
        break missingId;
      }

      id = R.id.tv_p_num3;
      TextView tvPNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPNum3 == null) {
        break missingId;
      }

      id = R.id.tv_p_num4;
      TextView tvPNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPNum4 == null) {
        break missingId;
      }

      id = R.id.tv_product_percent1;
      TextView tvProductPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPercent1 == null) {
        break missingId;
      }

      id = R.id.tv_product_percent2;
      TextView tvProductPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPercent2 == null) {
        break missingId;
      }

      id = R.id.tv_product_percent3;
      TextView tvProductPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPercent3 == null) {
        break missingId;
      }

      id = R.id.tv_product_percent4;
      TextView tvProductPercent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPercent4 == null) {
        break missingId;
      }

      id = R.id.tv_sales_volume;
      TextView tvSalesVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesVolume == null) {
        break missingId;
      }

      id = R.id.tv_select_area;
      TextView tvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectArea == null) {
        break missingId;
      }

      id = R.id.tv_tongbi;
      TextView tvTongbi = ViewBindings.findChildViewById(rootView, id);
      if (tvTongbi == null) {
        break missingId;
      }

      id = R.id.tv_zdfx_tip;
      TextView tvZdfxTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZdfxTip == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the layout's root element
      // is a LinearLayout.
      return new ActivityVisualizationHomeBinding((LinearLayout) rootView, dashboard,
          binding_includeProgress, binding_includeTitle, ivTongbi, llTarget, mapContainer,
          rlProduct, sv, tvCpfxTip, tvPDes1, tvPDes2, tvPDes3, tvPDes4, tvPNum1, tvPNum2, tvPNum3,
          tvPNum4, tvProductPercent1, tvProductPercent2, tvProductPercent3, tvProductPercent4,
          tvSalesVolume, tvSelectArea, tvTongbi, tvZdfxTip);
    }
    // Turns the int left in id into its full resource name, in package:id/entry form, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
