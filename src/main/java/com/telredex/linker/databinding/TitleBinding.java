/*
 * Binds the title layout, a RelativeLayout root with fifteen public view fields: a CheckBox, four
 * ImageViews, five TextViews, four plain Views and the root itself as rlTitle. Either inflate
 * overload loads the layout and passes the root to bind. bind looks up fourteen ids in a fixed
 * order and takes rlTitle from the root itself. It either returns a binding whose sixteen
 * constructor arguments are all non-null or throws NullPointerException naming the first absent
 * id. Callers then change the header through these fields; the binding holds no other state.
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

public final class TitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeftToRight;

  @NonNull
  public final ImageView ivLeftToTvRight;

  @NonNull
  public final ImageView ivRight;

  /**
   * The same object as rootView, so getRoot() and rlTitle refer to one view.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View vTitleLeft;

  @NonNull
  public final View vTitleRight;

  @NonNull
  public final View view;

  /**
   * The argument order here must match the call at the end of bind, since several parameters share
   * a type and a swap would still compile.
   */
  private TitleBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivLeftToRight,
      @NonNull ImageView ivLeftToTvRight, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleRight, @NonNull TextView tvUnread,
      @NonNull View vCenter, @NonNull View vTitleLeft, @NonNull View vTitleRight,
      @NonNull View view) {
    this.rootView = rootView;
    this.ckTitle = ckTitle;
    this.ivBack = ivBack;
    this.ivLeftToRight = ivLeftToRight;
    this.ivLeftToTvRight = ivLeftToTvRight;
    this.ivRight = ivRight;
    this.rlTitle = rlTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.tvUnread = tvUnread;
    this.vCenter = vCenter;
    this.vTitleLeft = vTitleLeft;
    this.vTitleRight = vTitleRight;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Adding the root is left to the branch below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run against the descendants of rootView, and the root itself never matches an id here,
   * which is why rlTitle is assigned by a cast instead.
   */
  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ck_title;
      CheckBox ckTitle = ViewBindings.findChildViewById(rootView, id);
      if (ckTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left_to_right;
      ImageView ivLeftToRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftToRight == null) {
        break missingId;
      }

      id = R.id.iv_left_to_tv_right;
      ImageView ivLeftToTvRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftToTvRight == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Not a lookup, so it has no null check and cannot trigger the throw below; it fails only if
      // the root is not a RelativeLayout.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      // Lookup order from here decides the reported id. If tv_right and tv_unread are both absent,
      // id still holds tv_right when the block is left, so the message names tv_right.
      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.v_title_left;
      View vTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLeft == null) {
        break missingId;
      }

      id = R.id.v_title_right;
      View vTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (vTitleRight == null) {
        break missingId;
      }

      // The last check; reaching the return means all fourteen looked-up views were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView and rlTitle are passed as the same cast object.
      return new TitleBinding((RelativeLayout) rootView, ckTitle, ivBack, ivLeftToRight,
          ivLeftToTvRight, ivRight, rlTitle, tvRight, tvTitle, tvTitleLeft, tvTitleRight, tvUnread,
          vCenter, vTitleLeft, vTitleRight, view);
    }
    // Maps id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
