/*
 * Binds the activity_select_address_dialog layout: a LinearLayout root with a RecyclerView, cancel
 * and confirm TextViews, three selection TextViews and one plain View. inflate creates the tree
 * and calls bind, which can also be given an already inflated root. bind checks seven children in
 * order and returns only when all are present. Otherwise it throws with the name of the first
 * missing ID.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivitySelectAddressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final TextView tvSelectCity;

  @NonNull
  public final TextView tvSelectProvince;

  /**
   * Typed as a plain View, so any view class under view_yinying is accepted, and callers get no
   * narrower type.
   */
  @NonNull
  public final View viewYinying;

  private ActivitySelectAddressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvSelectArea, @NonNull TextView tvSelectCity,
      @NonNull TextView tvSelectProvince, @NonNull View viewYinying) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSelectArea = tvSelectArea;
    this.tvSelectCity = tvSelectCity;
    this.tvSelectProvince = tvSelectProvince;
    this.viewYinying = viewYinying;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens only through the
    // explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_address_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: rv, tv_cancel, tv_confirm, tv_select_area, tv_select_city,
    // tv_select_province, view_yinying. A layout missing tv_confirm and view_yinying reports
    // tv_confirm.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select_area;
      TextView tvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectArea == null) {
        break missingId;
      }

      id = R.id.tv_select_city;
      TextView tvSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCity == null) {
        break missingId;
      }

      id = R.id.tv_select_province;
      TextView tvSelectProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProvince == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all seven views exist.
      id = R.id.view_yinying;
      View viewYinying = ViewBindings.findChildViewById(rootView, id);
      if (viewYinying == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new ActivitySelectAddressDialogBinding((LinearLayout) rootView, rv, tvCancel,
          tvConfirm, tvSelectArea, tvSelectCity, tvSelectProvince, viewYinying);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
