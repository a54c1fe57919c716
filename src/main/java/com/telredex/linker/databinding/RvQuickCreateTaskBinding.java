/*
 * Wraps the rv_quick_create_task layout: a LinearLayout root holding an ImageView, a
 * RelativeLayout, a nested RecyclerView and a TextView. Either inflate overload ends in bind,
 * which can also bind a root inflated elsewhere. bind looks up each child by ID in field order and
 * throws on the first it cannot find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class RvQuickCreateTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RelativeLayout rlDevice;

  /**
   * A list nested inside this layout; this binding only holds the reference and sets nothing on
   * it.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvDeviceName;

  private RvQuickCreateTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct,
      @NonNull RelativeLayout rlDevice, @NonNull RecyclerView rvItem,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.rlDevice = rlDevice;
    this.rvItem = rvItem;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvQuickCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvQuickCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent instead of the root. addView
    // then attaches the root when requested.
    View root = inflater.inflate(R.layout.rv_quick_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvQuickCreateTaskBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control leaves this labeled block and skips the constructor, with id on
    // the failed ID. If iv_product is found but rl_device is not, the message names rl_device and
    // rv_item is never checked.
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rl_device;
      RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new RvQuickCreateTaskBinding((LinearLayout) rootView, ivProduct, rlDevice, rvItem,
          tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
