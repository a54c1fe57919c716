/*
 * Wraps one inflated comment row layout as typed fields, so callers skip repeated view lookups: a
 * FrameLayout root holding two ImageViews, two RelativeLayouts and four TextViews. Both inflate
 * overloads lead into bind. bind looks up each required child by ID in a fixed order, then either
 * builds the binding or throws, naming the first ID it could not find. Instances can only come
 * from bind, because the constructor is private, and every field is final and set once there.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemRecyclerCommentWordAndImages2Binding implements ViewBinding {
  /**
   * The layout's root. bind casts the passed view to FrameLayout, so any other root type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReportContent;

  @NonNull
  public final TextView txtUserName;

  private ItemRecyclerCommentWordAndImages2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull ImageView ivPic, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlLeft, @NonNull TextView tvBigName, @NonNull TextView tvNum,
      @NonNull TextView tvReportContent, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.ivPic = ivPic;
    this.rlContent = rlContent;
    this.rlLeft = rlLeft;
    this.tvBigName = tvBigName;
    this.tvNum = tvNum;
    this.tvReportContent = tvReportContent;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerCommentWordAndImages2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCommentWordAndImages2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout params are resolved against it.
    // Attachment is always false here and is done separately below, so attachToParent true with a
    // null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.item_recycler_comment_word_and_images2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCommentWordAndImages2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds that lookup's ID. Reaching the return means all eight views were found.
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_big_name;
      TextView tvBigName = ViewBindings.findChildViewById(rootView, id);
      if (tvBigName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_report_content;
      TextView tvReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContent == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      return new ItemRecyclerCommentWordAndImages2Binding((FrameLayout) rootView, imgAvatar, ivPic,
          rlContent, rlLeft, tvBigName, tvNum, tvReportContent, txtUserName);
    }
    // Example: if img_avatar is found but iv_pic is not, id is R.id.iv_pic here, and the message
    // ends with its full name in package:type/entry form. The later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
