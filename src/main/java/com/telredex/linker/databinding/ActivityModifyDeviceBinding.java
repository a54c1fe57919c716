package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.telredex.linker.R;

/**
 * A view binding class for the <code>activity_modify_device</code> layout.
 * This class provides type-safe access to the UI components.
 */
public final class ActivityModifyDeviceBinding implements ViewBinding {

  /** The root view of this layout. */
  private final LinearLayout rootView;

  /** Button for saving device modifications. */
  public final Button btnSave;

  /** ImageView for displaying the device's picture. */
  public final ImageView imgPicture;

  /** ImageView for displaying the default picture. */
  public final ImageView imgPictureDefalt;

  /** ImageView for deleting the picture. */
  public final ImageView ivDelete;

  /** LinearLayout for device type and level information. */
  public final LinearLayout llTypeAndLevel;

  /** RelativeLayout for adding a picture with tips. */
  public final RelativeLayout rlAddPic;

  /** LinearLayout for adding a picture section. */
  public final LinearLayout rlAddPicture;

  /** RelativeLayout for displaying the device level. */
  public final RelativeLayout rlLevel;

  /** RelativeLayout bound to the <code>rl_yibao</code> row. */
  public final RelativeLayout rlYibao;

  /** RelativeLayout for selecting the device address. */
  public final RelativeLayout selectAddress;

  /** SwitchButton bound to <code>switch_button</code>. */
  public final SwitchButton switchButton;

  /** TextView for displaying tips about adding a picture. */
  public final TextView tvAddPicTips;

  /** TextView for displaying the device address label. */
  public final TextView tvAddress;

  /** TextView for displaying the device address name. */
  public final TextView tvAddressName;

  /** TextView for displaying the area label. */
  public final TextView tvArea;

  /** TextView for displaying the device name. */
  public final TextView tvDeviceName;

  /** TextView for displaying the device type. */
  public final TextView tvDeviceType;

  /** TextView bound to <code>tv_devicename</code>. */
  public final TextView tvDevicename;

  /** TextView for displaying the device level label. */
  public final TextView tvLevel;

  /** TextView for displaying the organization area label. */
  public final TextView tvOrgArea;

  /** TextView for displaying the organization area name. */
  public final TextView tvOrgAreaName;

  /** TextView for selecting the area. */
  public final TextView tvSelectArea;

  /** TextView for selecting the device level. */
  public final TextView tvSelectLevel;

  /** TextView bound to <code>tv_type</code>. */
  public final TextView tvType;

  /** View bound to the <code>view</code> id. */
  public final View view;

  /**
   * Private, and called only from bind after all 25 lookups returned non-null. Every public field
   * therefore refers to a live view for as long as the binding is held.
   */
  private ActivityModifyDeviceBinding(
    @NonNull LinearLayout rootView,
    @NonNull Button btnSave,
    @NonNull ImageView imgPicture,
    @NonNull ImageView imgPictureDefalt,
    @NonNull ImageView ivDelete,
    @NonNull LinearLayout llTypeAndLevel,
    @NonNull RelativeLayout rlAddPic,
    @NonNull LinearLayout rlAddPicture,
    @NonNull RelativeLayout rlLevel,
    @NonNull RelativeLayout rlYibao,
    @NonNull RelativeLayout selectAddress,
    @NonNull SwitchButton switchButton,
    @NonNull TextView tvAddPicTips,
    @NonNull TextView tvAddress,
    @NonNull TextView tvAddressName,
    @NonNull TextView tvArea,
    @NonNull TextView tvDeviceName,
    @NonNull TextView tvDeviceType,
    @NonNull TextView tvDevicename,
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
    this.llTypeAndLevel = llTypeAndLevel;
    this.rlAddPic = rlAddPic;
    this.rlAddPicture = rlAddPicture;
    this.rlLevel = rlLevel;
    this.rlYibao = rlYibao;
    this.selectAddress = selectAddress;
    this.switchButton = switchButton;
    this.tvAddPicTips = tvAddPicTips;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvArea = tvArea;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvDevicename = tvDevicename;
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
  public static ActivityModifyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the XML are not resolved against any
    // container. The caller must attach the root and supply the params.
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
  public static ActivityModifyDeviceBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, whatever attachToParent says. A non-null parent only supplies
    // the layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_modify_device, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The root joins parent before the
      // lookups run, so a missing view still leaves it attached.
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
  public static ActivityModifyDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the view that was not found. The block ends in a
    // return, so the code after it runs only on a miss.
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

      id = R.id.ll_type_and_level;
      LinearLayout llTypeAndLevel = ViewBindings.findChildViewById(rootView, id);
      if (llTypeAndLevel == null) {
        break missingId;
      }

      id = R.id.rl_add_pic;
      RelativeLayout rlAddPic = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPic == null) {
        break missingId;
      }

      // findChildViewById casts to the variable's declared type. The element with id
      // rl_add_picture must therefore be a LinearLayout despite the prefix, or this assignment
      // throws ClassCastException instead of reaching the missing-view check.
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

      id = R.id.rl_yibao;
      RelativeLayout rlYibao = ViewBindings.findChildViewById(rootView, id);
      if (rlYibao == null) {
        break missingId;
      }

      id = R.id.select_address;
      RelativeLayout selectAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectAddress == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // SwitchButton comes from the com.suke.widget library. The layout must declare that class
      // (or a subclass) for switch_button, or the cast on assignment throws ClassCastException.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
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

      // tv_device_name and tv_devicename are separate ids. Both must be present, and each lookup
      // is checked on its own.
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

      id = R.id.tv_devicename;
      TextView tvDevicename = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicename == null) {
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

      // Declared as a plain View, so any element carrying the id view satisfies this lookup. It is
      // still required like the others.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass. A layout whose root is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      return new ActivityModifyDeviceBinding((LinearLayout) rootView, btnSave, imgPicture,
          imgPictureDefalt, ivDelete, llTypeAndLevel, rlAddPic, rlAddPicture, rlLevel,
          rlYibao, selectAddress, switchButton, tvAddPicTips, tvAddress, tvAddressName,
          tvArea, tvDeviceName, tvDeviceType, tvDevicename, tvLevel, tvOrgArea, tvOrgAreaName,
          tvSelectArea, tvSelectLevel, tvType, view);
    }
    // Reached only through a break, so id is the first lookup that returned null. getResourceName
    // turns it into a name of the form package:id/entry, for example ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
