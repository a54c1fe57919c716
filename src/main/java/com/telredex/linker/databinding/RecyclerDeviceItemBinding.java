/*
 * Holds typed references for the recycler_device_item layout: a RelativeLayout root with an
 * ImageView and two TextViews found by id. inflate creates the views and passes the root to bind.
 * bind resolves iv_address, tv_hasptial_name and tv_unadite_tips in that order and throws naming
 * the first one that is absent. The public field rl is not a separate child; it is the root
 * itself.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class RecyclerDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  /**
   * Same object as getRoot, because bind fills it by casting the root rather than by searching for
   * an id.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvHasptialName;

  @NonNull
  public final TextView tvUnaditeTips;

  private RecyclerDeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddress,
      @NonNull RelativeLayout rl, @NonNull TextView tvHasptialName, @NonNull TextView tvUnaditeTips) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.rl = rl;
    this.tvHasptialName = tvHasptialName;
    this.tvUnaditeTips = tvUnaditeTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, because attach is false at this step.
    View root = inflater.inflate(R.layout.recycler_device_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. If iv_address is found but tv_hasptial_name is not, the
    // exception names tv_hasptial_name and tv_unadite_tips is skipped.
    missingId: {
      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before the two
      // TextView lookups run.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.tv_hasptial_name;
      TextView tvHasptialName = ViewBindings.findChildViewById(rootView, id);
      if (tvHasptialName == null) {
        break missingId;
      }

      id = R.id.tv_unadite_tips;
      TextView tvUnaditeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnaditeTips == null) {
        break missingId;
      }

      return new RecyclerDeviceItemBinding((RelativeLayout) rootView, ivAddress, rl, tvHasptialName,
          tvUnaditeTips);
    }
    // getResourceName converts the stored numeric id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
