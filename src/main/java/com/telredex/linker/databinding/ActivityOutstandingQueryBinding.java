/*
 * Binds activity_outstanding_query's views, eleven required children under a LinearLayout root, to
 * typed fields. Either inflate overload, or passing an existing root to bind, leads to the same
 * sequence of id lookups. The binding is constructed only when every lookup finds a view;
 * otherwise a NullPointerException reports the first id that was absent. Fields are final and
 * assigned once, so they can be read at any time after construction without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityOutstandingQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final TextView tvDlmc;

  @NonNull
  public final TextView tvEndYm;

  @NonNull
  public final TextView tvFxjl;

  @NonNull
  public final TextView tvLxrq;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvStartYm;

  @NonNull
  public final TextView tvXtyy;

  /**
   * Nine of the parameters are TextView, so only their positions keep tvDlmc, tvFxjl and the rest
   * matched to the right views; bind passes them in declaration order.
   */
  private ActivityOutstandingQueryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llSelectTime, @NonNull TextView tvDlmc,
      @NonNull TextView tvEndYm, @NonNull TextView tvFxjl, @NonNull TextView tvLxrq,
      @NonNull TextView tvProductName, @NonNull TextView tvSearch, @NonNull TextView tvSelectTime,
      @NonNull TextView tvStartYm, @NonNull TextView tvXtyy) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llSelectTime = llSelectTime;
    this.tvDlmc = tvDlmc;
    this.tvEndYm = tvEndYm;
    this.tvFxjl = tvFxjl;
    this.tvLxrq = tvLxrq;
    this.tvProductName = tvProductName;
    this.tvSearch = tvSearch;
    this.tvSelectTime = tvSelectTime;
    this.tvStartYm = tvStartYm;
    this.tvXtyy = tvXtyy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutstandingQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root stands alone until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutstandingQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root itself. Attachment happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_outstanding_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutstandingQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this order, and a missing view ends the search at once. If tv_fxjl were
      // absent, id would be R.id.tv_fxjl and tv_lxrq onward would not be searched.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_dlmc;
      TextView tvDlmc = ViewBindings.findChildViewById(rootView, id);
      if (tvDlmc == null) {
        break missingId;
      }

      id = R.id.tv_end_ym;
      TextView tvEndYm = ViewBindings.findChildViewById(rootView, id);
      if (tvEndYm == null) {
        break missingId;
      }

      id = R.id.tv_fxjl;
      TextView tvFxjl = ViewBindings.findChildViewById(rootView, id);
      if (tvFxjl == null) {
        break missingId;
      }

      id = R.id.tv_lxrq;
      TextView tvLxrq = ViewBindings.findChildViewById(rootView, id);
      if (tvLxrq == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_start_ym;
      TextView tvStartYm = ViewBindings.findChildViewById(rootView, id);
      if (tvStartYm == null) {
        break missingId;
      }

      id = R.id.tv_xtyy;
      TextView tvXtyy = ViewBindings.findChildViewById(rootView, id);
      if (tvXtyy == null) {
        break missingId;
      }

      // All eleven views exist; the cast of the root to LinearLayout throws ClassCastException if
      // the layout's root is another type.
      return new ActivityOutstandingQueryBinding((LinearLayout) rootView, ivBack, llSelectTime,
          tvDlmc, tvEndYm, tvFxjl, tvLxrq, tvProductName, tvSearch, tvSelectTime, tvStartYm,
          tvXtyy);
    }
    // Resolves the failing numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
