/*
 * Binds the activity_select_customer layout: a LinearLayout root with a search field, a
 * RecyclerView, a SmartRefreshLayout, a default LinearLayout and a FrameLayout. Either inflate
 * overload inflates the tree and passes it to bind, which also accepts a root inflated elsewhere.
 * bind resolves five children in a fixed order. It throws a NullPointerException naming the first
 * absent one, so a returned binding has every field set.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class ActivitySelectCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenteredEditText etSearchDevices;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  @NonNull
  public final LinearLayout viewDefault;

  /**
   * view_map is read as a FrameLayout. Any other class under that ID fails the lookup with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout viewMap;

  private ActivitySelectCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull CenteredEditText etSearchDevices, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshlayout, @NonNull LinearLayout viewDefault,
      @NonNull FrameLayout viewMap) {
    this.rootView = rootView;
    this.etSearchDevices = etSearchDevices;
    this.recyclerView = recyclerView;
    this.smartRefreshlayout = smartRefreshlayout;
    this.viewDefault = viewDefault;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false. Attaching, when requested, is
    // done by hand, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is et_search_devices, recyclerView, smart_refreshlayout, view_default,
    // view_map. For example, if view_default and view_map are both missing, the message names
    // view_default.
    missingId: {
      id = R.id.et_search_devices;
      CenteredEditText etSearchDevices = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDevices == null) {
        break missingId;
      }

      // This ID is written recyclerView in camel case, unlike the snake_case IDs around it. The
      // layout must use that exact ID or this lookup returns null.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout;
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      id = R.id.view_default;
      LinearLayout viewDefault = ViewBindings.findChildViewById(rootView, id);
      if (viewDefault == null) {
        break missingId;
      }

      id = R.id.view_map;
      FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // All five children were found. The root still has to be a LinearLayout for this cast to
      // pass.
      return new ActivitySelectCustomerBinding((LinearLayout) rootView, etSearchDevices,
          recyclerView, smartRefreshlayout, viewDefault, viewMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
