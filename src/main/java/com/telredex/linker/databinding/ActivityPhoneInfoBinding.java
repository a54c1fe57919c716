/*
 * Gives typed access to the activity_phone_info layout: the root LinearLayout, one inner
 * LinearLayout and nine TextViews. Inflation goes through inflate to bind, which looks up each
 * child by ID in the written order. bind builds the instance only when all ten are found; the
 * first missing one stops the search and is reported by resource name in a NullPointerException. A
 * returned binding therefore never holds a null view.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityPhoneInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLon;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvSystemVersion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private and called only from bind, after every lookup has succeeded.
   */
  private ActivityPhoneInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfo,
      @NonNull TextView tvAppVersion,
      @NonNull TextView tvBrand,
      @NonNull TextView tvCompany,
      @NonNull TextView tvLat,
      @NonNull TextView tvLon,
      @NonNull TextView tvNet,
      @NonNull TextView tvSystemVersion,
      @NonNull TextView tvTime,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.tvAppVersion = tvAppVersion;
    this.tvBrand = tvBrand;
    this.tvCompany = tvCompany;
    this.tvLat = tvLat;
    this.tvLon = tvLon;
    this.tvNet = tvNet;
    this.tvSystemVersion = tvSystemVersion;
    this.tvTime = tvTime;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied; callers that need them
    // should pass a parent to the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps inflate returning the layout root; attaching, if asked, is done next
    // with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_phone_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path after the block knows which ID failed.
    int id;
    missingId: {
      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      TextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_lon;
      TextView tvLon = ViewBindings.findChildViewById(rootView, id);
      if (tvLon == null) {
        break missingId;
      }

      id = R.id.tv_net;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tv_system_version;
      TextView tvSystemVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemVersion == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityPhoneInfoBinding((LinearLayout) rootView, llInfo, tvAppVersion, tvBrand,
          tvCompany, tvLat, tvLon, tvNet, tvSystemVersion, tvTime, tvUserId);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/name
    // form for the message. For example, a missing tv_lat is reported by that name, and the search
    // stops before tv_lon is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
