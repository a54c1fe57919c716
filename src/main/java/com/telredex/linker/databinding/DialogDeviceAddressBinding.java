/*
 * Binds the dialog_device_address layout to typed fields: a RelativeLayout root holding an
 * ImageView, a Tencent map TextureMapView and a TextView. inflate builds the tree and calls bind,
 * which finds the three children by id and throws, naming the first one that is absent.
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

import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.telredex.linker.R;

public final class DialogDeviceAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Held as a plain reference; this binding calls none of the map view's lifecycle methods.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView tv;

  private DialogDeviceAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextureMapView mapView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.mapView = mapView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own RelativeLayout. attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_device_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceAddressBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, and only after all three
      // lookups succeed.
      return new DialogDeviceAddressBinding((RelativeLayout) rootView, iv, mapView, tv);
    }
    // Reports only the first missing id, e.g. "com.telredex.linker:id/map_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
