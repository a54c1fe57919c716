/*
 * Inflates or wraps the activity_cselect_address layout and keeps typed references to its seven
 * named child views and its RelativeLayout root. Both inflate overloads end in bind, which looks
 * up each id in a fixed order. It either builds the object through the private constructor or
 * throws on the first id it cannot find, so a returned instance always has every field set.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.telredex.linker.R;

public final class ActivityCselectAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backFinish;

  @NonNull
  public final ImageView ivDingweiBack;

  @NonNull
  public final ImageView ivSaomiao;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RelativeLayout rlSaomiao;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View vDark;

  private ActivityCselectAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backFinish, @NonNull ImageView ivDingweiBack,
      @NonNull ImageView ivSaomiao, @NonNull TextureMapView mapView,
      @NonNull RelativeLayout rlSaomiao, @NonNull RecyclerView rv, @NonNull View vDark) {
    this.rootView = rootView;
    this.backFinish = backFinish;
    this.ivDingweiBack = ivDingweiBack;
    this.ivSaomiao = ivSaomiao;
    this.mapView = mapView;
    this.rlSaomiao = rlSaomiao;
    this.rv = rv;
    this.vDark = vDark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCselectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCselectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent can supply layout params without adding the view; with
    // true, LayoutInflater would return the parent instead, and bind would search the wrong root.
    View root = inflater.inflate(R.layout.activity_cselect_address, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCselectAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in this order, so when several are absent the error names the first: missing
    // both iv_saomiao and rv reports iv_saomiao.
    missingId: {
      id = R.id.back_finish;
      ImageView backFinish = ViewBindings.findChildViewById(rootView, id);
      if (backFinish == null) {
        break missingId;
      }

      id = R.id.iv_dingwei_back;
      ImageView ivDingweiBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDingweiBack == null) {
        break missingId;
      }

      id = R.id.iv_saomiao;
      ImageView ivSaomiao = ViewBindings.findChildViewById(rootView, id);
      if (ivSaomiao == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_saomiao;
      RelativeLayout rlSaomiao = ViewBindings.findChildViewById(rootView, id);
      if (rlSaomiao == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.v_dark;
      View vDark = ViewBindings.findChildViewById(rootView, id);
      if (vDark == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityCselectAddressBinding((RelativeLayout) rootView, backFinish,
          ivDingweiBack, ivSaomiao, mapView, rlSaomiao, rv, vDark);
    }
    // getResourceName turns the int id into a readable name of the form <package>:id/map_view for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
