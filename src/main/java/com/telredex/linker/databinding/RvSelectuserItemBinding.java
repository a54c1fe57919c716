/*
 * Gives typed access to the rv_selectuser_item layout, whose root is a RelativeLayout holding a
 * CheckBox, an ImageView and four TextViews. inflate creates the tree and passes it to bind. bind
 * looks up each child by id and stores the root itself as rlRoot. The first child that cannot be
 * found stops the process with a NullPointerException naming its id, so an instance exists only
 * when every view was found.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class RvSelectuserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ck;

  @NonNull
  public final ImageView iv;

  /**
   * Filled from the root view rather than by a lookup, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Bound by the id textview_pic and declared as a TextView, not an ImageView.
   */
  @NonNull
  public final TextView textviewPic;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvName;

  private RvSelectuserItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ck,
      @NonNull ImageView iv, @NonNull RelativeLayout rlRoot, @NonNull TextView textviewPic,
      @NonNull TextView tvDepartment, @NonNull TextView tvDeviceName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ck = ck;
    this.iv = iv;
    this.rlRoot = rlRoot;
    this.textviewPic = textviewPic;
    this.tvDepartment = tvDepartment;
    this.tvDeviceName = tvDeviceName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSelectuserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSelectuserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the layout root; the parent only supplies layout
    // params unless attachToParent is true, in which case addView attaches the root and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.rv_selectuser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSelectuserItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order ck, iv, textview_pic, tv_department, tv_device_name, tv_name, and
    // the first failure exits the block. For example, if ck and tv_name are both absent, the
    // message names only ck.
    missingId: {
      id = R.id.ck;
      CheckBox ck = ViewBindings.findChildViewById(rootView, id);
      if (ck == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // id is left unchanged here, so a later failure still reports the id that was actually
      // searched for.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.textview_pic;
      TextView textviewPic = ViewBindings.findChildViewById(rootView, id);
      if (textviewPic == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and rlRoot refer to the same
      // RelativeLayout.
      return new RvSelectuserItemBinding((RelativeLayout) rootView, ck, iv, rlRoot, textviewPic,
          tvDepartment, tvDeviceName, tvName);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
