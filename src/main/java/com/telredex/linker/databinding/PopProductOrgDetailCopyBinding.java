/*
 * Binds the pop_product_org_detail_copy layout: it inflates the layout or accepts a ready root,
 * then resolves nine required children (close icon, LineChart, RecyclerView, NestedScrollView and
 * five TextViews) into final fields. Creation runs only through bind, so every field of a returned
 * binding is non-null. A missing child stops binding at once with a NullPointerException naming
 * its id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.telredex.linker.R;

public final class PopProductOrgDetailCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView rvPop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBfjl;

  @NonNull
  public final TextView tvJpxs;

  @NonNull
  public final TextView tvLaiyuan;

  @NonNull
  public final TextView tvLxmx;

  @NonNull
  public final TextView tvTop;

  /**
   * Private: bind is the only creator, and it passes views already checked for null.
   */
  private PopProductOrgDetailCopyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LineChart lineChart, @NonNull RecyclerView rvPop,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBfjl, @NonNull TextView tvJpxs,
      @NonNull TextView tvLaiyuan, @NonNull TextView tvLxmx, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lineChart = lineChart;
    this.rvPop = rvPop;
    this.scrollView = scrollView;
    this.tvBfjl = tvBfjl;
    this.tvJpxs = tvJpxs;
    this.tvLaiyuan = tvLaiyuan;
    this.tvLxmx = tvLxmx;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProductOrgDetailCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProductOrgDetailCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater. A non-null parent only supplies layout params,
    // and attaching happens just below when requested.
    View root = inflater.inflate(R.layout.pop_product_org_detail_copy, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProductOrgDetailCopyBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can report which view was absent.
    int id;
    missingId: {
      id = R.id.iv_close;
      // findChildViewById is generic, so the assignment casts the result. A view with this id but
      // another type throws ClassCastException instead of breaking out.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.rv_pop;
      RecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
      if (rvPop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_bfjl;
      TextView tvBfjl = ViewBindings.findChildViewById(rootView, id);
      if (tvBfjl == null) {
        break missingId;
      }

      id = R.id.tv_jpxs;
      TextView tvJpxs = ViewBindings.findChildViewById(rootView, id);
      if (tvJpxs == null) {
        break missingId;
      }

      id = R.id.tv_laiyuan;
      TextView tvLaiyuan = ViewBindings.findChildViewById(rootView, id);
      if (tvLaiyuan == null) {
        break missingId;
      }

      id = R.id.tv_lxmx;
      TextView tvLxmx = ViewBindings.findChildViewById(rootView, id);
      if (tvLxmx == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new PopProductOrgDetailCopyBinding((LinearLayout) rootView, ivClose, lineChart, rvPop,
          scrollView, tvBfjl, tvJpxs, tvLaiyuan, tvLxmx, tvTop);
    }
    // Example: if the eight views before it are found but tv_top is missing, id equals R.id.tv_top
    // and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
