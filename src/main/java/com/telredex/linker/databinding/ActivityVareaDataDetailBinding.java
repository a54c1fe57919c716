/*
 * Binds the activity_varea_data_detail layout. It holds two includes bound as LayoutPieOrgBinding
 * and IncludeTitleNewBinding, two images, a list, a scroll view, seven text views and a WaveView.
 * inflate builds the layout and gives its root to bind, which looks up all fourteen children by id
 * in a fixed order and wraps each include in its own binding as soon as it is found. The holder is
 * built only when every lookup succeeds; the first missing id stops the search and goes into the
 * exception message.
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

import com.telredex.linker.R;
import com.telredex.linker.functional.dataVisualization.view.WaveView;

public final class ActivityVareaDataDetailBinding implements ViewBinding {
  /**
   * Root, cast from the bound view to LinearLayout; a root of another type fails that cast with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Pie include held as its LayoutPieOrgBinding, so its children are reached through that binding.
   */
  @NonNull
  public final LayoutPieOrgBinding includePie;

  /**
   * Title include held as IncludeTitleNewBinding, not the IncludeTitleNewRelativeBinding type that
   * other bindings in this package use.
   */
  @NonNull
  public final IncludeTitleNewBinding includeTitle;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivTongbi;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvAreaSalesTitle;

  @NonNull
  public final TextView tvLeftTop;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTongbi;

  @NonNull
  public final TextView tvUserNum;

  /**
   * Typed as WaveView, so the layout must declare that class or a subclass under wave_view.
   * Otherwise the assignment from findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final WaveView waveView;

  private ActivityVareaDataDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPieOrgBinding includePie, @NonNull IncludeTitleNewBinding includeTitle,
      @NonNull ImageView ivLoading, @NonNull ImageView ivTongbi, @NonNull RecyclerView rvProduct,
      @NonNull ScrollView sv, @NonNull TextView tvAreaSalesTitle, @NonNull TextView tvLeftTop,
      @NonNull TextView tvPrevious, @NonNull TextView tvSales, @NonNull TextView tvTarget,
      @NonNull TextView tvTongbi, @NonNull TextView tvUserNum,
      @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.includePie = includePie;
    this.includeTitle = includeTitle;
    this.ivLoading = ivLoading;
    this.ivTongbi = ivTongbi;
    this.rvProduct = rvProduct;
    this.sv = sv;
    this.tvAreaSalesTitle = tvAreaSalesTitle;
    this.tvLeftTop = tvLeftTop;
    this.tvPrevious = tvPrevious;
    this.tvSales = tvSales;
    this.tvTarget = tvTarget;
    this.tvTongbi = tvTongbi;
    this.tvUserNum = tvUserNum;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVareaDataDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVareaDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_varea_data_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVareaDataDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups follow this order, so the first absent id is the one reported: with both tv_sales
      // and wave_view missing, the message names tv_sales.
      id = R.id.include_pie;
      View includePie = ViewBindings.findChildViewById(rootView, id);
      if (includePie == null) {
        break missingId;
      }
      // The pie include is bound right away, before the title and the other lookups. Its binding
      // is therefore built even if a later view turns out to be missing.
      LayoutPieOrgBinding binding_includePie = LayoutPieOrgBinding.bind(includePie);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleNewBinding binding_includeTitle = IncludeTitleNewBinding.bind(includeTitle);

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_tongbi;
      ImageView ivTongbi = ViewBindings.findChildViewById(rootView, id);
      if (ivTongbi == null) {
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

      id = R.id.tv_area_sales_title;
      TextView tvAreaSalesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaSalesTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_top;
      TextView tvLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_tongbi;
      TextView tvTongbi = ViewBindings.findChildViewById(rootView, id);
      if (tvTongbi == null) {
        break missingId;
      }

      id = R.id.tv_user_num;
      TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all fourteen views were found.
      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      return new ActivityVareaDataDetailBinding((LinearLayout) rootView, binding_includePie,
          binding_includeTitle, ivLoading, ivTongbi, rvProduct, sv, tvAreaSalesTitle, tvLeftTop,
          tvPrevious, tvSales, tvTarget, tvTongbi, tvUserNum, waveView);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
