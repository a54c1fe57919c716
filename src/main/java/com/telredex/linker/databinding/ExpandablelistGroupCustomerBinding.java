/*
 * Wraps the views of the expandablelist_group_customer layout in typed fields so callers do not
 * repeat id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds the five required children by id and builds the binding only when all of them are
 * present; a missing one makes it throw. Every field is final and set once in the private
 * constructor, so a binding always refers to views of the tree it was built from.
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

public final class ExpandablelistGroupCustomerBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, cast to LinearLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddDoctor;

  @NonNull
  public final LinearLayout llDepartmentDetail;

  @NonNull
  public final LinearLayout llDocDetail;

  @NonNull
  public final TextView tvHasptialLevel;

  @NonNull
  public final TextView tvHasptialName;

  private ExpandablelistGroupCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAddDoctor, @NonNull LinearLayout llDepartmentDetail,
      @NonNull LinearLayout llDocDetail, @NonNull TextView tvHasptialLevel,
      @NonNull TextView tvHasptialName) {
    this.rootView = rootView;
    this.imgAddDoctor = imgAddDoctor;
    this.llDepartmentDetail = llDepartmentDetail;
    this.llDocDetail = llDocDetail;
    this.tvHasptialLevel = tvHasptialLevel;
    this.tvHasptialName = tvHasptialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandablelistGroupCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not applied and nothing is attached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandablelistGroupCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while the attach
    // happens in the step below. Because of this, attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.expandablelist_group_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandablelistGroupCustomerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The ids are checked in a fixed order. If ll_doc_detail is missing, id still holds
    // R.id.ll_doc_detail at the break, tv_hasptial_level and tv_hasptial_name are never searched,
    // and the exception message names ll_doc_detail.
    missingId: {
      id = R.id.img_add_doctor;
      ImageView imgAddDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgAddDoctor == null) {
        break missingId;
      }

      id = R.id.ll_department_detail;
      LinearLayout llDepartmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDepartmentDetail == null) {
        break missingId;
      }

      id = R.id.ll_doc_detail;
      LinearLayout llDocDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDocDetail == null) {
        break missingId;
      }

      id = R.id.tv_hasptial_level;
      TextView tvHasptialLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHasptialLevel == null) {
        break missingId;
      }

      id = R.id.tv_hasptial_name;
      TextView tvHasptialName = ViewBindings.findChildViewById(rootView, id);
      if (tvHasptialName == null) {
        break missingId;
      }

      return new ExpandablelistGroupCustomerBinding((LinearLayout) rootView, imgAddDoctor,
          llDepartmentDetail, llDocDetail, tvHasptialLevel, tvHasptialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
