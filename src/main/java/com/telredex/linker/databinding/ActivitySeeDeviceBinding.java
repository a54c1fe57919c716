/*
 * Binds the device detail layout, a LinearLayout root with sixteen child views: two ImageViews, a
 * RecyclerView, four layout containers and nine TextViews. Callers go through inflate, which
 * inflates the layout and delegates to bind, or call bind on an existing tree. bind resolves every
 * child in declaration order and only then calls the private constructor, so each public field is
 * non-null for the life of the instance. The fields are final references to views inside the tree,
 * and each one is tied to its R.id lookup in bind.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivitySeeDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final ImageView imgPictureDefalt;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final RecyclerView rcyDevicetype;

  @NonNull
  public final RelativeLayout rlAddPic;

  /**
   * Typed as LinearLayout, unlike rlAddPic, which is a RelativeLayout, so code that configures it
   * must use LinearLayout APIs.
   */
  @NonNull
  public final LinearLayout rlAddPicture;

  @NonNull
  public final RelativeLayout selectAddress;

  @NonNull
  public final TextView tvAddPicTips;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressName;

  /**
   * tvDeviceName and tvDevicename differ only in letter case and map to separate ids,
   * tv_device_name and tv_devicename, so they are two distinct TextViews.
   */
  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDevicename;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvOrgArea;

  @NonNull
  public final TextView tvOrgAreaName;

  @NonNull
  public final TextView tvOrgType;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has passed.
   */
  private ActivitySeeDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPicture,
      @NonNull ImageView imgPictureDefalt, @NonNull LinearLayout llFeedback,
      @NonNull RecyclerView rcyDevicetype, @NonNull RelativeLayout rlAddPic,
      @NonNull LinearLayout rlAddPicture, @NonNull RelativeLayout selectAddress,
      @NonNull TextView tvAddPicTips, @NonNull TextView tvAddress, @NonNull TextView tvAddressName,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDevicename, @NonNull TextView tvFeedback,
      @NonNull TextView tvOrgArea, @NonNull TextView tvOrgAreaName, @NonNull TextView tvOrgType) {
    this.rootView = rootView;
    this.imgPicture = imgPicture;
    this.imgPictureDefalt = imgPictureDefalt;
    this.llFeedback = llFeedback;
    this.rcyDevicetype = rcyDevicetype;
    this.rlAddPic = rlAddPic;
    this.rlAddPicture = rlAddPicture;
    this.selectAddress = selectAddress;
    this.tvAddPicTips = tvAddPicTips;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicename = tvDevicename;
    this.tvFeedback = tvFeedback;
    this.tvOrgArea = tvOrgArea;
    this.tvOrgAreaName = tvOrgAreaName;
    this.tvOrgType = tvOrgType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout params, so the caller
    // adds getRoot() to the window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's root. A supplied
    // parent only provides layout params until the optional addView below, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_see_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; the first null stops the
      // block, so later views are not searched at all.
      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.img_picture_defalt;
      ImageView imgPictureDefalt = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureDefalt == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.rcy_devicetype;
      RecyclerView rcyDevicetype = ViewBindings.findChildViewById(rootView, id);
      if (rcyDevicetype == null) {
        break missingId;
      }

      id = R.id.rl_add_pic;
      RelativeLayout rlAddPic = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPic == null) {
        break missingId;
      }

      id = R.id.rl_add_picture;
      LinearLayout rlAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPicture == null) {
        break missingId;
      }

      id = R.id.select_address;
      RelativeLayout selectAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_pic_tips;
      TextView tvAddPicTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPicTips == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // This id is distinct from tv_device_name above; both must exist in the layout or bind
      // throws.
      id = R.id.tv_devicename;
      TextView tvDevicename = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicename == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_org_area;
      TextView tvOrgArea = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgArea == null) {
        break missingId;
      }

      id = R.id.tv_org_area_name;
      TextView tvOrgAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgAreaName == null) {
        break missingId;
      }

      id = R.id.tv_org_type;
      TextView tvOrgType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgType == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the layout root to be a
      // LinearLayout; otherwise ClassCastException is thrown.
      return new ActivitySeeDeviceBinding((LinearLayout) rootView, imgPicture, imgPictureDefalt,
          llFeedback, rcyDevicetype, rlAddPic, rlAddPicture, selectAddress, tvAddPicTips, tvAddress,
          tvAddressName, tvDeviceName, tvDevicename, tvFeedback, tvOrgArea, tvOrgAreaName,
          tvOrgType);
    }
    // The resource name has the form package:type/entry, e.g. com.telredex.linker:id/tv_org_type
    // when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking only tv_feedback passes the first twelve lookups, breaks at
    // the thirteenth and reports tv_feedback here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
