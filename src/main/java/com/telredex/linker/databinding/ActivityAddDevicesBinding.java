/*
 * Holds typed references to the views of the activity_add_devices layout, so callers reach them
 * without doing their own lookups. Callers either call inflate, which creates the view tree from
 * R.layout.activity_add_devices and passes it to bind, or call bind on a tree they already have.
 * bind resolves the twenty-two child ids in a fixed order. Only when every one is found does it
 * pass them, with the LinearLayout root, to the private constructor. The first absent id stops the
 * lookups and raises a NullPointerException naming that id. An instance keeps no state beyond
 * these references.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityAddDevicesBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts the view it
   * receives to LinearLayout, so this field always holds that same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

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
   * Only the view reference is stored here; this class sets no adapter or layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView rcyDevicetype;

  @NonNull
  public final RelativeLayout rlAddPic;

  /**
   * Declared as a LinearLayout, while rlAddPic next to it is a RelativeLayout, so go by the
   * declared type when calling layout-specific methods. If the layout puts another view type under
   * rl_add_picture, the assignment in bind throws ClassCastException.
   */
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
  public final TextView tvSelectArea;

  @NonNull
  public final TextView tvSelectLevel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling.
   */
  private ActivityAddDevicesBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etDeviceName, @NonNull ImageView imgPicture,
      @NonNull ImageView imgPictureDefalt, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llOrgType, @NonNull RecyclerView rcyDevicetype,
      @NonNull RelativeLayout rlAddPic, @NonNull LinearLayout rlAddPicture,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout selectAddress, @NonNull TextView tvAddPicTips,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressName, @NonNull TextView tvArea,
      @NonNull TextView tvDeviceName, @NonNull TextView tvLevel, @NonNull TextView tvOrgArea,
      @NonNull TextView tvOrgAreaName, @NonNull TextView tvSelectArea,
      @NonNull TextView tvSelectLevel) {
    this.rootView = rootView;
    this.btnSave = btnSave;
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
    this.tvSelectArea = tvSelectArea;
    this.tvSelectLevel = tvSelectLevel;
  }

  /**
   * Returns the same view that was passed to bind or produced by inflate, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a tree with no parent: the root's layout attributes get no container to
   * be applied against, and nothing is attached.
   */
  @NonNull
  public static ActivityAddDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attach set to false, so the root's layout parameters still come
    // from parent. Passing true would make the inflater return parent instead of the new root, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_add_devices, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; the single-argument inflate avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDevicesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor call and
    // lands on the throw below, with id still holding the identifier that was being looked up.
    missingId: {
      // id is set before each lookup so that, if the lookup fails, the throw reports exactly this
      // identifier. Lookups stop at the first absence, so only one missing id is reported even
      // when several are absent.
      id = R.id.btn_save;
      // findChildViewById searches below rootView for a view carrying the id and returns null when
      // none does.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_device_name;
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

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityAddDevicesBinding((LinearLayout) rootView, btnSave, etDeviceName,
          imgPicture, imgPictureDefalt, ivDelete, llOrgType, rcyDevicetype, rlAddPic,
          rlAddPicture, rlArea, rlName, selectAddress, tvAddPicTips, tvAddress, tvAddressName,
          tvArea, tvDeviceName, tvLevel, tvOrgArea, tvOrgAreaName, tvSelectArea, tvSelectLevel);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/name, so the
    // message ends with id/tv_select_level when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it is raised when the layout
    // lacks a view that this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
