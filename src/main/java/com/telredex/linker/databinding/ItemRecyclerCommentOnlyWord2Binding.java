/*
 * Inflates or wraps the item_recycler_comment_only_word2 layout, whose root is a FrameLayout, and
 * holds an ImageView, a RelativeLayout and three TextViews beneath it. The inflate overloads lead
 * to bind, which resolves the five children by id in order and builds the holder only when all are
 * found. Otherwise it throws with the first missing id's resource name.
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

public final class ItemRecyclerCommentOnlyWord2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvReportContent;

  @NonNull
  public final TextView txtUserName;

  private ItemRecyclerCommentOnlyWord2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull RelativeLayout rlLeft, @NonNull TextView tvBigName,
      @NonNull TextView tvReportContent, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.rlLeft = rlLeft;
    this.tvBigName = tvBigName;
    this.tvReportContent = tvReportContent;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns FrameLayout rather than View, narrowing the return type of the interface method so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemRecyclerCommentOnlyWord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCommentOnlyWord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. The addView
    // below attaches on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_comment_only_word2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCommentOnlyWord2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.rl_left;
      // Cast to RelativeLayout on assignment, so a view of another class with id rl_left throws
      // ClassCastException instead of reaching the missing-view error.
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_big_name;
      TextView tvBigName = ViewBindings.findChildViewById(rootView, id);
      if (tvBigName == null) {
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

      // The root is cast to FrameLayout only after all lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ItemRecyclerCommentOnlyWord2Binding((FrameLayout) rootView, imgAvatar, rlLeft,
          tvBigName, tvReportContent, txtUserName);
    }
    // For example, with img_avatar and rl_left present but tv_big_name absent, id is
    // R.id.tv_big_name here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
