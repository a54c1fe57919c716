/*
 * Holds typed references to the views of the activity_product_direction layout, so callers don't
 * repeat ID lookups. Callers either inflate the layout, which hands the new tree to bind, or call
 * bind on a tree they already have. bind resolves all twelve child IDs before the private
 * constructor runs, so a binding is never partly filled. The root is a LinearLayout, and every
 * field is assigned once, so the binding stays tied to the tree it was built from.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class ActivityProductDirectionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the passed view to LinearLayout before
   * it lands here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llEmpty;

  @NonNull
  public final LinearLayout llZuzhi;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final RecyclerView rvMonth2;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvGuige;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvUpTip;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityProductDirectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llEmpty, @NonNull LinearLayout llZuzhi, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvMonth, @NonNull RecyclerView rvMonth2,
      @NonNull SmartRefreshLayout sr, @NonNull NestedScrollView sv, @NonNull TextView tvCompany,
      @NonNull TextView tvFactory, @NonNull TextView tvGuige, @NonNull TextView tvProductName,
      @NonNull TextView tvUpTip) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llZuzhi = llZuzhi;
    this.rv = rv;
    this.rvMonth = rvMonth;
    this.rvMonth2 = rvMonth2;
    this.sr = sr;
    this.sv = sv;
    this.tvCompany = tvCompany;
    this.tvFactory = tvFactory;
    this.tvGuige = tvGuige;
    this.tvProductName = tvProductName;
    this.tvUpTip = tvUpTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done separately below, so the inflated root is what gets bound in both cases.
    View root = inflater.inflate(R.layout.activity_product_direction, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDirectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    // The lookups run in a fixed order and id is overwritten before each one. When several views
    // are missing, only the first in this order is named; for example, with both ll_zuzhi and
    // tv_up_tip absent, the message names ll_zuzhi.
    missingId: {
      id = R.id.ll_empty;
      RelativeLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_zuzhi;
      LinearLayout llZuzhi = ViewBindings.findChildViewById(rootView, id);
      if (llZuzhi == null) {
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

      id = R.id.rv_month2;
      RecyclerView rvMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth2 == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_factory;
      TextView tvFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvFactory == null) {
        break missingId;
      }

      id = R.id.tv_guige;
      TextView tvGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvGuige == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_up_tip;
      TextView tvUpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityProductDirectionBinding((LinearLayout) rootView, llEmpty, llZuzhi, rv,
          rvMonth, rvMonth2, sr, sv, tvCompany, tvFactory, tvGuige, tvProductName, tvUpTip);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message. The failure is raised as a NullPointerException instead of returning a
    // binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
