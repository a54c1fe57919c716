/*
 * Binds the select_member_item layout, a LinearLayout root holding the ImageView
 * img_delete_member, the RelativeLayout rl_delected_member and the TextViews tv_head_pic and
 * tv_member_name. bind looks each of them up by ID in that order and returns a holder with all
 * four, or throws a NullPointerException naming the first absent ID. Both inflate overloads finish
 * in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class SelectMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDeleteMember;

  @NonNull
  public final RelativeLayout rlDelectedMember;

  @NonNull
  public final TextView tvHeadPic;

  @NonNull
  public final TextView tvMemberName;

  private SelectMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDeleteMember, @NonNull RelativeLayout rlDelectedMember,
      @NonNull TextView tvHeadPic, @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.imgDeleteMember = imgDeleteMember;
    this.rlDelectedMember = rlDelectedMember;
    this.tvHeadPic = tvHeadPic;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the root's layout
    // attributes resolve against parent yet the item root is returned. Attaching follows
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.select_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMemberItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.img_delete_member;
      ImageView imgDeleteMember = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteMember == null) {
        break missingId;
      }

      id = R.id.rl_delected_member;
      // The generic lookup is assigned to a RelativeLayout, so a view with this ID of another
      // class fails with ClassCastException instead of returning null.
      RelativeLayout rlDelectedMember = ViewBindings.findChildViewById(rootView, id);
      if (rlDelectedMember == null) {
        break missingId;
      }

      id = R.id.tv_head_pic;
      TextView tvHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadPic == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      return new SelectMemberItemBinding((LinearLayout) rootView, imgDeleteMember,
          rlDelectedMember, tvHeadPic, tvMemberName);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_member_name yields a
    // message ending in id/tv_member_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
