/*
 * Binds the list_teammenber_item layout, a LinearLayout root with two ImageViews, a RelativeLayout
 * and two TextViews, all found by id. Both inflate overloads end in bind, which either returns a
 * binding whose five child fields are all non-null or throws naming the first view it could not
 * find.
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

public final class ListTeammenberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RelativeLayout rlMenber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamePic;

  private ListTeammenberItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPlus, @NonNull RelativeLayout rlMenber, @NonNull TextView tvName,
      @NonNull TextView tvNamePic) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPlus = ivPlus;
    this.rlMenber = rlMenber;
    this.tvName = tvName;
    this.tvNamePic = tvNamePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTeammenberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTeammenberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below does the attaching and fails
    // without a parent.
    View root = inflater.inflate(R.layout.list_teammenber_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTeammenberItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as iv_close, iv_plus, rl_menber, tv_name, tv_name_pic, each storing its id
    // first; if only tv_name is absent, the first three succeed, the break carries tv_name's id,
    // and tv_name_pic is never searched for.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.rl_menber;
      RelativeLayout rlMenber = ViewBindings.findChildViewById(rootView, id);
      if (rlMenber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_pic;
      TextView tvNamePic = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePic == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root must also be a LinearLayout or
      // the cast throws ClassCastException.
      return new ListTeammenberItemBinding((LinearLayout) rootView, ivClose, ivPlus, rlMenber,
          tvName, tvNamePic);
    }
    // The numeric id left by the failing step is turned into its resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
