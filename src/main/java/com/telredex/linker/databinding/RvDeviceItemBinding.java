/*
 * Binds the rv_device_item layout to a holder with an ImageView and a TextView under a
 * RelativeLayout root. Both inflate overloads create the view without attaching it, optionally add
 * it to the parent, and then call bind. bind finds each child under the root in order and returns
 * the holder only when both are present. Otherwise it throws and names the first missing ID.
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

public final class RvDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDevice;

  private RvDeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvDevice) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps its layout params for the root. A null parent is
    // allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.rv_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDeviceItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new RvDeviceItemBinding((RelativeLayout) rootView, iv, tvDevice);
    }
    // For example, if iv is found but tv_device is not, id holds R.id.tv_device and the message
    // ends in its full "package:id/tv_device" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
