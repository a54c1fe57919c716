/*
 * Binds the activity_map layout, whose root must be a RelativeLayout, to two required children: an
 * ImageView and a TextureMapView from the Tencent map SDK. inflate builds the tree and defers to
 * bind. bind checks iv_location, then map_view, and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.telredex.linker.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  /**
   * The view with id map_view must be a TextureMapView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextureMapView mapView;

  private ActivityMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLocation,
      @NonNull TextureMapView mapView) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params. The
    // optional add happens next, so bind always sees the inflated root.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A missing child therefore surfaces as
      // NullPointerException before a wrong root type can surface as ClassCastException.
      return new ActivityMapBinding((RelativeLayout) rootView, ivLocation, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
