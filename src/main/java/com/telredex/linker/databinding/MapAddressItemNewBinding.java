/*
 * Binds the map_address_item_new layout: a RelativeLayout root with two ImageViews, two TextViews
 * and a plain View. Compared with MapAddressItemBinding, it also requires iv_dingwei. Both inflate
 * overloads go through bind, which resolves the five children in field order and fails on the
 * first one that is absent.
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

/**
 * 地址列表
 */
public final class MapAddressItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDingwei;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final View view;

  private MapAddressItemNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDingwei, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressDetail, @NonNull View view) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDingwei = ivDingwei;
    this.tvAddress = tvAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAddressItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAddressItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is always this row root. Adding it to the
    // parent afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.map_address_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAddressItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order: iv, iv_dingwei, tv_address, tv_address_detail, view. If both
    // iv_dingwei and view were missing, the exception would name iv_dingwei, because the block
    // exits at the first null.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_dingwei;
      ImageView ivDingwei = ViewBindings.findChildViewById(rootView, id);
      if (ivDingwei == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout. Any other root type
      // makes this line throw ClassCastException instead of the NullPointerException below.
      return new MapAddressItemNewBinding((RelativeLayout) rootView, iv, ivDingwei, tvAddress,
          tvAddressDetail, view);
    }
    // Only reached through a break, so id holds the resource id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
