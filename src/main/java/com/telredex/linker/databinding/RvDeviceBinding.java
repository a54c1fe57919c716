/*
 * Binds the rv_device layout to a holder with two ImageViews and a TextView, and exposes the
 * ConstraintLayout root twice. inflate builds the view tree and optionally attaches it to the
 * parent, then hands it to bind. bind searches under the root for each required child in a fixed
 * order and stops at the first one missing. When a child is missing it throws and names that
 * child's ID.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class RvDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivTips;

  /**
   * This is the same object as rootView, cast once in bind. getRoot and this field always return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvHasptialName;

  private RvDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddress,
      @NonNull ImageView ivTips, @NonNull ConstraintLayout root,
      @NonNull TextView tvHasptialName) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivTips = ivTips;
    this.root = root;
    this.tvHasptialName = tvHasptialName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, with attach false. A null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.rv_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDeviceBinding bind(@NonNull View rootView) {
    // Lookups run in the order iv_address, iv_tips, tv_hasptial_name. If both iv_tips and
    // tv_hasptial_name are absent, id still holds iv_tips when the break fires, so only iv_tips is
    // reported.
    int id;
    missingId: {
      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // The root itself is not looked up by ID, so this step can never break out of the block.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_hasptial_name;
      TextView tvHasptialName = ViewBindings.findChildViewById(rootView, id);
      if (tvHasptialName == null) {
        break missingId;
      }

      return new RvDeviceBinding((ConstraintLayout) rootView, ivAddress, ivTips, root,
          tvHasptialName);
    }
    // id still holds the failed lookup, e.g. "Missing required view with ID:
    // com.telredex.linker:id/iv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
