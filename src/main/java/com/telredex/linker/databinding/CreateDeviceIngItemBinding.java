/*
 * Gives typed access to the views of the create_device_ing_item layout, rooted in a
 * RelativeLayout. inflate builds the tree and delegates to bind, which looks up the required
 * children by id in field order and aborts at the first one missing. The root itself fills the
 * main field, so main needs no lookup.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class CreateDeviceIngItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout llData;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for a child.
   */
  public final RelativeLayout main;

  public final TextView tvHasptialName;

  public final TextView tvMax;

  public final TextView tvUnaditeTips;

  public final View view;

  private CreateDeviceIngItemBinding(RelativeLayout rootView, LinearLayout llData,
      RelativeLayout main, TextView tvHasptialName, TextView tvMax, TextView tvUnaditeTips,
      View view) {
    this.rootView = rootView;
    this.llData = llData;
    this.main = main;
    this.tvHasptialName = tvHasptialName;
    this.tvMax = tvMax;
    this.tvUnaditeTips = tvUnaditeTips;
    this.view = view;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CreateDeviceIngItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreateDeviceIngItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens separately
    // below so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.create_device_ing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateDeviceIngItemBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      // Assigned by cast, not lookup, so it can never trigger the missing-id branch; a root that
      // is not a RelativeLayout throws ClassCastException here, after ll_data has been found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.tv_hasptial_name;
      TextView tvHasptialName = ViewBindings.findChildViewById(rootView, id);
      if (tvHasptialName == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_unadite_tips;
      TextView tvUnaditeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnaditeTips == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new CreateDeviceIngItemBinding((RelativeLayout) rootView, llData, main, tvHasptialName,
          tvMax, tvUnaditeTips, view);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // so the exception names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
