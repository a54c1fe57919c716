/*
 * Inflates the pop_product_org_detail layout, or binds an already inflated one, and keeps typed
 * references to its root LinearLayout and ten child views: a close icon, a LineChart, a
 * RecyclerView, a NestedScrollView and six TextViews. Both inflate overloads end in bind, which is
 * the only caller of the private constructor, so a returned instance always has every field set.
 * bind looks up the views in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names that id.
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

public final class PopProductOrgDetailBinding implements ViewBinding {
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
  public final TextView tvLiuxiangDetail;

  @NonNull
  public final TextView tvLxmx;

  @NonNull
  public final TextView tvTop;

  private PopProductOrgDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LineChart lineChart, @NonNull RecyclerView rvPop,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBfjl, @NonNull TextView tvJpxs,
      @NonNull TextView tvLaiyuan, @NonNull TextView tvLiuxiangDetail, @NonNull TextView tvLxmx,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lineChart = lineChart;
    this.rvPop = rvPop;
    this.scrollView = scrollView;
    this.tvBfjl = tvBfjl;
    this.tvJpxs = tvJpxs;
    this.tvLaiyuan = tvLaiyuan;
    this.tvLiuxiangDetail = tvLiuxiangDetail;
    this.tvLxmx = tvLxmx;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProductOrgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached, so the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProductOrgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here, and the next step does the attaching.
    View root = inflater.inflate(R.layout.pop_product_org_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProductOrgDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after an early break it still holds the id that was not
    // found.
    int id;
    // A break skips the constructor and falls through to the error path. Reaching the return means
    // all ten lookups succeeded.
    missingId: {
      id = R.id.iv_close;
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

      id = R.id.tv_liuxiang_detail;
      TextView tvLiuxiangDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLiuxiangDetail == null) {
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

      return new PopProductOrgDetailBinding((LinearLayout) rootView, ivClose, lineChart, rvPop,
          scrollView, tvBfjl, tvJpxs, tvLaiyuan, tvLiuxiangDetail, tvLxmx, tvTop);
    }
    // Example: if the first six views exist but tv_laiyuan does not, id holds R.id.tv_laiyuan here
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
