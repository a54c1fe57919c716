/*
 * Maps the create_device_item_un2 layout, whose root is a LinearLayout, to typed fields for nine
 * child views, among them a SwipeMenuLayout. bind searches for each child by id in field order and
 * builds the binding only once all nine are found. The first miss ends the search with a
 * NullPointerException naming that id. The two inflate overloads create the tree and route it
 * through bind.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.utils.myview.SwipeMenuLayout;

public final class CreateDeviceItemUn2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivOrg;

  /**
   * Looked up as a child by the id main; the root itself is held only in rootView.
   */
  public final LinearLayout main;

  public final LinearLayout rlData;

  public final Button stick;

  /**
   * The swipe container is a child here, not the root, so getRoot returns the outer LinearLayout
   * rather than it.
   */
  public final SwipeMenuLayout swipeMenuLayout;

  public final TextView tvAddressDetail;

  public final TextView tvHasptialName;

  public final TextView tvOrgType;

  public final TextView tvUnaditeTips;

  private CreateDeviceItemUn2Binding(LinearLayout rootView, ImageView ivOrg, LinearLayout main,
      LinearLayout rlData, Button stick, SwipeMenuLayout swipeMenuLayout, TextView tvAddressDetail,
      TextView tvHasptialName, TextView tvOrgType, TextView tvUnaditeTips) {
    this.rootView = rootView;
    this.ivOrg = ivOrg;
    this.main = main;
    this.rlData = rlData;
    this.stick = stick;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvAddressDetail = tvAddressDetail;
    this.tvHasptialName = tvHasptialName;
    this.tvOrgType = tvOrgType;
    this.tvUnaditeTips = tvUnaditeTips;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CreateDeviceItemUn2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreateDeviceItemUn2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater apply the parent's layout
    // parameters to the root without adding it; addView below does the attaching.
    View root = inflater.inflate(R.layout.create_device_item_un2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateDeviceItemUn2Binding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_org;
      ImageView ivOrg = ViewBindings.findChildViewById(rootView, id);
      if (ivOrg == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rl_data;
      LinearLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.stick;
      Button stick = ViewBindings.findChildViewById(rootView, id);
      if (stick == null) {
        break missingId;
      }

      // The view with this id must be a SwipeMenuLayout, or the typed assignment throws
      // ClassCastException rather than taking the missing-id path.
      id = R.id.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_hasptial_name;
      TextView tvHasptialName = ViewBindings.findChildViewById(rootView, id);
      if (tvHasptialName == null) {
        break missingId;
      }

      id = R.id.tv_org_type;
      TextView tvOrgType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgType == null) {
        break missingId;
      }

      id = R.id.tv_unadite_tips;
      TextView tvUnaditeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnaditeTips == null) {
        break missingId;
      }

      return new CreateDeviceItemUn2Binding((LinearLayout) rootView, ivOrg, main, rlData, stick,
          swipeMenuLayout, tvAddressDetail, tvHasptialName, tvOrgType, tvUnaditeTips);
    }
    // Reached only by a break; the exception carries the resource name of the id set just before
    // the failed lookup. So a missing tv_org_type, with all earlier views present, is reported as
    // tv_org_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
