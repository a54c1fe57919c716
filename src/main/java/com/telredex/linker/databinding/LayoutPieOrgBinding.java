/*
 * Holds typed references to the views of the layout_pie_org layout: a LinearLayout root, a
 * PieChart and seven TextViews. inflate builds the layout from resources and passes the new root
 * to bind, and bind can also be called directly on a hierarchy that already exists. bind looks up
 * every child by id and constructs an instance only after all eight are found, so each public
 * field is non-null for the life of the object.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.telredex.linker.R;

public final class LayoutPieOrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvFxlx;

  @NonNull
  public final TextView tvPieRightTitle;

  @NonNull
  public final TextView tvSclx;

  @NonNull
  public final TextView tvSylx;

  @NonNull
  public final TextView tvYdlx;

  @NonNull
  public final TextView tvYylx;

  @NonNull
  public final TextView tvZslx;

  private LayoutPieOrgBinding(@NonNull LinearLayout rootView, @NonNull PieChart pieChart,
      @NonNull TextView tvFxlx, @NonNull TextView tvPieRightTitle, @NonNull TextView tvSclx,
      @NonNull TextView tvSylx, @NonNull TextView tvYdlx, @NonNull TextView tvYylx,
      @NonNull TextView tvZslx) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.tvFxlx = tvFxlx;
    this.tvPieRightTitle = tvPieRightTitle;
    this.tvSclx = tvSclx;
    this.tvSylx = tvSylx;
    this.tvYdlx = tvYdlx;
    this.tvYylx = tvYylx;
    this.tvZslx = tvZslx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPieOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPieOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching root itself, while a non-null parent still
    // supplies its layout parameters; attaching happens once, just below, and only on request.
    View root = inflater.inflate(R.layout.layout_pie_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPieOrgBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so when a lookup returns null and breaks out of this
    // labeled block, id still names the missing view; checking stops at the first view that is
    // absent.
    missingId: {
      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tv_fxlx;
      TextView tvFxlx = ViewBindings.findChildViewById(rootView, id);
      if (tvFxlx == null) {
        break missingId;
      }

      id = R.id.tv_pie_right_title;
      TextView tvPieRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPieRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_sclx;
      TextView tvSclx = ViewBindings.findChildViewById(rootView, id);
      if (tvSclx == null) {
        break missingId;
      }

      id = R.id.tv_sylx;
      TextView tvSylx = ViewBindings.findChildViewById(rootView, id);
      if (tvSylx == null) {
        break missingId;
      }

      id = R.id.tv_ydlx;
      TextView tvYdlx = ViewBindings.findChildViewById(rootView, id);
      if (tvYdlx == null) {
        break missingId;
      }

      id = R.id.tv_yylx;
      TextView tvYylx = ViewBindings.findChildViewById(rootView, id);
      if (tvYylx == null) {
        break missingId;
      }

      id = R.id.tv_zslx;
      TextView tvZslx = ViewBindings.findChildViewById(rootView, id);
      if (tvZslx == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new LayoutPieOrgBinding((LinearLayout) rootView, pieChart, tvFxlx, tvPieRightTitle,
          tvSclx, tvSylx, tvYdlx, tvYylx, tvZslx);
    }
    // Reached only through a break; getResourceName turns the int into a name of the form
    // package:id/entry, so a missing tv_fxlx is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
