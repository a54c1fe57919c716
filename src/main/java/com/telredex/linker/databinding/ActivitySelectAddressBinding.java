/*
 * Binds the activity_select_address layout, whose root is a RelativeLayout rather than a
 * LinearLayout. The layout holds a search field, a map view, an address RecyclerView inside a
 * SmartRefreshLayout, and several image views. Either inflate overload feeds its root into bind.
 * bind looks up nine children in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Callers then reach every view through the final public fields
 * and the root through getRoot.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class ActivitySelectAddressBinding implements ViewBinding {
  /**
   * getRoot returns this RelativeLayout type. bind casts the root to it, so binding a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CenteredEditText is a project view type. Whatever sits under et_search must be that class or a
   * subclass.
   */
  @NonNull
  public final CenteredEditText etSearch;

  @NonNull
  public final FrameLayout flSeach;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivWriteRemarks;

  @NonNull
  public final LinearLayout llIndex;

  /**
   * Held like any other child. This class calls none of the map view's lifecycle methods, so that
   * is left to whoever owns the binding.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RecyclerView rcyAddress;

  @NonNull
  public final SmartRefreshLayout sr;

  private ActivitySelectAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull CenteredEditText etSearch, @NonNull FrameLayout flSeach,
      @NonNull ImageView ivLocation, @NonNull ImageView ivSign, @NonNull ImageView ivWriteRemarks,
      @NonNull LinearLayout llIndex, @NonNull TextureMapView mapView,
      @NonNull RecyclerView rcyAddress, @NonNull SmartRefreshLayout sr) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSeach = flSeach;
    this.ivLocation = ivLocation;
    this.ivSign = ivSign;
    this.ivWriteRemarks = ivWriteRemarks;
    this.llIndex = llIndex;
    this.mapView = mapView;
    this.rcyAddress = rcyAddress;
    this.sr = sr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params only. The root is added to the parent just below
    // when asked.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups go et_search, fl_seach, iv_location, iv_sign, iv_write_remarks, ll_index,
    // map_view, rcy_address, sr. Each one updates id first, so a layout lacking both iv_sign and
    // map_view reports iv_sign.
    missingId: {
      id = R.id.et_search;
      CenteredEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_seach;
      FrameLayout flSeach = ViewBindings.findChildViewById(rootView, id);
      if (flSeach == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.iv_write_remarks;
      ImageView ivWriteRemarks = ViewBindings.findChildViewById(rootView, id);
      if (ivWriteRemarks == null) {
        break missingId;
      }

      id = R.id.ll_index;
      LinearLayout llIndex = ViewBindings.findChildViewById(rootView, id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rcy_address;
      RecyclerView rcyAddress = ViewBindings.findChildViewById(rootView, id);
      if (rcyAddress == null) {
        break missingId;
      }

      // The sr ID resolves to a SmartRefreshLayout. A view of another class under it throws
      // ClassCastException at the lookup.
      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivitySelectAddressBinding((RelativeLayout) rootView, etSearch, flSeach,
          ivLocation, ivSign, ivWriteRemarks, llIndex, mapView, rcyAddress, sr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
