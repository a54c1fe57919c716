/*
 * Binds the popwindow_add_device_customer layout. bind finds ll_customer and ll_device under the
 * root and builds the binding with the root itself as llRoot. Calls run inflate, then bind, then
 * the private constructor, and getRoot and llRoot give back the same LinearLayout object.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class PopwindowAddDeviceCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llDevice;

  /**
   * Same object as rootView; bind fills it from a cast of the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  private PopwindowAddDeviceCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llDevice,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llCustomer = llCustomer;
    this.llDevice = llDevice;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowAddDeviceCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAddDeviceCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_add_device_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowAddDeviceCustomerBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      // No id search here: findChildViewById only looks below rootView, so the root's own id would
      // not be found. This step cannot break, so id keeps R.id.ll_device, which is never reported
      // from it.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new PopwindowAddDeviceCustomerBinding((LinearLayout) rootView, llCustomer, llDevice,
          llRoot);
    }
    // Reached only from a break, at which point id holds either ll_customer or ll_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
