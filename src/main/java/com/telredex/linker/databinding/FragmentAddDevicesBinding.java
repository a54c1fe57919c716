/*
 * Connects the add-devices form layout to typed fields. inflate builds the view tree from
 * fragment_add_devices and hands the root to bind. bind looks up twenty-two child views by id and
 * passes them, with the root, to the private constructor. Inflating a fresh tree and binding an
 * existing one both end in bind, so its checks apply to every instance. The object holds only
 * final references taken at bind time and never queries the tree again.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * bind is the only place that creates instances, because the constructor is private, so every
 * instance has passed bind's lookups.
 */
public final class FragmentAddDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final ImageView imgPictureDefalt;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llOrgType;

  /**
   * Nothing here attaches an adapter or layout manager. The owning screen must set both before the
   * list can show rows.
   */
  @NonNull
  public final RecyclerView rcyDevicetype;

  @NonNull
  public final RelativeLayout rlAddPic;

  @NonNull
  public final LinearLayout rlAddPicture;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout selectAddress;

  @NonNull
  public final TextView tvAddPicTips;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvOrgArea;

  @NonNull
  public final TextView tvOrgAreaName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final TextView tvSelectLevel;

  /**
   * Stores each reference as given, without checks. The non-null guarantee comes from bind, which
   * is the sole caller.
   */
  private FragmentAddDevicesBinding(@NonNull LinearLayout rootView, @NonNull EditText etDeviceName,
      @NonNull ImageView imgPicture, @NonNull ImageView imgPictureDefalt,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llOrgType,
      @NonNull RecyclerView rcyDevicetype, @NonNull RelativeLayout rlAddPic,
      @NonNull LinearLayout rlAddPicture, @NonNull RelativeLayout rlArea,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout selectAddress,
      @NonNull TextView tvAddPicTips, @NonNull TextView tvAddress, @NonNull TextView tvAddressName,
      @NonNull TextView tvArea, @NonNull TextView tvDeviceName, @NonNull TextView tvLevel,
      @NonNull TextView tvOrgArea, @NonNull TextView tvOrgAreaName, @NonNull TextView tvSave,
      @NonNull TextView tvSelectArea, @NonNull TextView tvSelectLevel) {
    this.rootView = rootView;
    this.etDeviceName = etDeviceName;
    this.imgPicture = imgPicture;
    this.imgPictureDefalt = imgPictureDefalt;
    this.ivDelete = ivDelete;
    this.llOrgType = llOrgType;
    this.rcyDevicetype = rcyDevicetype;
    this.rlAddPic = rlAddPic;
    this.rlAddPicture = rlAddPicture;
    this.rlArea = rlArea;
    this.rlName = rlName;
    this.selectAddress = selectAddress;
    this.tvAddPicTips = tvAddPicTips;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvArea = tvArea;
    this.tvDeviceName = tvDeviceName;
    this.tvLevel = tvLevel;
    this.tvOrgArea = tvOrgArea;
    this.tvOrgAreaName = tvOrgAreaName;
    this.tvSave = tvSave;
    this.tvSelectArea = tvSelectArea;
    this.tvSelectLevel = tvSelectLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. The root element's layout_ attributes then get no matching
    // LayoutParams, and whoever attaches the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The parent is still used to build the
    // root's LayoutParams, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_add_devices, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break skips the return and lands on the throw after the block. At that point id still
    // holds the id of the lookup that failed.
    missingId: {
      // The lookup order decides which id is reported. For example, if both et_device_name and
      // tv_save are absent, only et_device_name is named.
      id = R.id.et_device_name;
      // findChildViewById is generic, so a view of the wrong class in the layout fails here with
      // ClassCastException rather than returning null.
      EditText etDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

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

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_org_type;
      LinearLayout llOrgType = ViewBindings.findChildViewById(rootView, id);
      if (llOrgType == null) {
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

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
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

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_area;
      TextView tvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectArea == null) {
        break missingId;
      }

      id = R.id.tv_select_level;
      TextView tvSelectLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLevel == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded.
      return new FragmentAddDevicesBinding((LinearLayout) rootView, etDeviceName, imgPicture,
          imgPictureDefalt, ivDelete, llOrgType, rcyDevicetype, rlAddPic, rlAddPicture, rlArea,
          rlName, selectAddress, tvAddPicTips, tvAddress, tvAddressName, tvArea, tvDeviceName,
          tvLevel, tvOrgArea, tvOrgAreaName, tvSave, tvSelectArea, tvSelectLevel);
    }
    // Turns the numeric id into its full resource name. For example, a missing tv_save yields
    // "com.telredex.linker:id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
