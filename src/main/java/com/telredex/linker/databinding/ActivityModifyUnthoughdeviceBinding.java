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

/**
 * A view binding class for the <code>activity_modify_unthoughdevice</code> layout.
 * This class provides type-safe access to the UI components.
 */
public final class ActivityModifyUnthoughdeviceBinding implements ViewBinding {

  /** The root view of this layout. */
  private final LinearLayout rootView;

  /** Button for saving modifications. */
  public final Button btnSave;

  /** ImageView for displaying the device's picture. */
  public final ImageView imgPicture;

  /** ImageView for displaying the default picture. */
  public final ImageView imgPictureDefalt;

  /** ImageView for deleting the image. */
  public final ImageView ivDelete;

  /** LinearLayout for feedback options. */
  public final LinearLayout llFeedback;

  /** LinearLayout for organization type selection. */
  public final LinearLayout llOrgType;

  /** LinearLayout for selecting the device type and level. */
  public final LinearLayout llTypeAndLevel;

  /** RecyclerView for displaying a list of device types. */
  public final RecyclerView rcyDevicetype;

  /** RelativeLayout for managing picture addition. */
  public final RelativeLayout rlAddPic;

  /** LinearLayout for managing picture upload section. */
  public final LinearLayout rlAddPicture;

  /** RelativeLayout for device level selection. */
  public final RelativeLayout rlLevel;

  /** RelativeLayout for address selection. */
  public final RelativeLayout selectAddress;

  /** TextView displaying tips for adding a picture. */
  public final TextView tvAddPicTips;

  /** TextView displaying the device's address. */
  public final TextView tvAddress;

  /** TextView displaying the address name. */
  public final TextView tvAddressName;

  /** TextView displaying the area information. */
  public final TextView tvArea;

  /** TextView displaying the device name. */
  public final TextView tvDeviceName;

  /** TextView displaying the device type. */
  public final TextView tvDeviceType;

  /** EditText for entering the device name. */
  public final EditText tvDevicename;

  /** TextView for user feedback. */
  public final TextView tvFeedback;

  /** TextView displaying the device level. */
  public final TextView tvLevel;

  /** TextView for organization area label. */
  public final TextView tvOrgArea;

  /** TextView for displaying the organization area name. */
  public final TextView tvOrgAreaName;

  /** TextView for selecting an area. */
  public final TextView tvSelectArea;

  /** TextView for selecting a level. */
  public final TextView tvSelectLevel;

  /** TextView bound to <code>tv_type</code>. */
  public final TextView tvType;

  /** View bound to the <code>view</code> id. */
  public final View view;

  /**
   * Private, and used only by bind once all 27 lookups have returned non-null. Every public field
   * is therefore safe to dereference.
   */
  private ActivityModifyUnthoughdeviceBinding(
    @NonNull LinearLayout rootView,
    @NonNull Button btnSave,
    @NonNull ImageView imgPicture,
    @NonNull ImageView imgPictureDefalt,
    @NonNull ImageView ivDelete,
    @NonNull LinearLayout llFeedback,
    @NonNull LinearLayout llOrgType,
    @NonNull LinearLayout llTypeAndLevel,
    @NonNull RecyclerView rcyDevicetype,
    @NonNull RelativeLayout rlAddPic,
    @NonNull LinearLayout rlAddPicture,
    @NonNull RelativeLayout rlLevel,
    @NonNull RelativeLayout selectAddress,
    @NonNull TextView tvAddPicTips,
    @NonNull TextView tvAddress,
    @NonNull TextView tvAddressName,
    @NonNull TextView tvArea,
    @NonNull TextView tvDeviceName,
    @NonNull TextView tvDeviceType,
    @NonNull EditText tvDevicename,
    @NonNull TextView tvFeedback,
    @NonNull TextView tvLevel,
    @NonNull TextView tvOrgArea,
    @NonNull TextView tvOrgAreaName,
    @NonNull TextView tvSelectArea,
    @NonNull TextView tvSelectLevel,
    @NonNull TextView tvType,
    @NonNull View view
  ) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgPicture = imgPicture;
    this.imgPictureDefalt = imgPictureDefalt;
    this.ivDelete = ivDelete;
    this.llFeedback = llFeedback;
    this.llOrgType = llOrgType;
    this.llTypeAndLevel = llTypeAndLevel;
    this.rcyDevicetype = rcyDevicetype;
    this.rlAddPic = rlAddPic;
    this.rlAddPicture = rlAddPicture;
    this.rlLevel = rlLevel;
    this.selectAddress = selectAddress;
    this.tvAddPicTips = tvAddPicTips;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvArea = tvArea;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvDevicename = tvDevicename;
    this.tvFeedback = tvFeedback;
    this.tvLevel = tvLevel;
    this.tvOrgArea = tvOrgArea;
    this.tvOrgAreaName = tvOrgAreaName;
    this.tvSelectArea = tvSelectArea;
    this.tvSelectLevel = tvSelectLevel;
    this.tvType = tvType;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this binding class.
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static ActivityModifyUnthoughdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against any container.
    // The caller must attach the root and provide params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding class.
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent view group.
   * @param attachToParent Whether to attach the inflated layout to the parent.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static ActivityModifyUnthoughdeviceBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true. parent, if given, only supplies layout
    // params to the root.
    View root = inflater.inflate(R.layout.activity_modify_unthoughdevice, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      // Attaching happens before bind, so a missing view leaves the root already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view to this binding class.
   * @param rootView The root view to bind.
   * @return A new instance of this binding class bound to the specified view.
   */
  @NonNull
  public static ActivityModifyUnthoughdeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null. id then holds that view's id for the
    // message after the block. The block's last statement returns, so the message code is reached
    // only through a break.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_org_type;
      LinearLayout llOrgType = ViewBindings.findChildViewById(rootView, id);
      if (llOrgType == null) {
        break missingId;
      }

      id = R.id.ll_type_and_level;
      LinearLayout llTypeAndLevel = ViewBindings.findChildViewById(rootView, id);
      if (llTypeAndLevel == null) {
        break missingId;
      }

      // RecyclerView comes from androidx.recyclerview. The element with id rcy_devicetype must be
      // that class or a subclass, or the assignment throws ClassCastException.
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

      // Typed as LinearLayout despite the rl prefix. The layout element for rl_add_picture must
      // match, because findChildViewById casts to the declared type on assignment.
      id = R.id.rl_add_picture;
      LinearLayout rlAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPicture == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RelativeLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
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

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      // Here tv_devicename is an EditText, while activity_modify_device declares the same id as a
      // TextView. Both bindings use the same R.id constant, and each lookup searches only its own
      // rootView, so each layout must declare the type its binding expects.
      id = R.id.tv_devicename;
      EditText tvDevicename = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicename == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // A plain View type, so any element with the id view is accepted. It is still mandatory: a
      // null result ends binding.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast is applied only after every lookup has passed. A root element that is not a
      // LinearLayout throws ClassCastException here, not the missing-view error.
      return new ActivityModifyUnthoughdeviceBinding((LinearLayout) rootView, btnSave, imgPicture,
          imgPictureDefalt, ivDelete, llFeedback, llOrgType, llTypeAndLevel, rcyDevicetype,
          rlAddPic, rlAddPicture, rlLevel, selectAddress, tvAddPicTips, tvAddress, tvAddressName,
          tvArea, tvDeviceName, tvDeviceType, tvDevicename, tvFeedback, tvLevel, tvOrgArea,
          tvOrgAreaName, tvSelectArea, tvSelectLevel, tvType, view);
    }
    // id is the first lookup that returned null. getResourceName gives a name like
    // package:id/entry, for example ending in id/tv_feedback, which is appended to the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
