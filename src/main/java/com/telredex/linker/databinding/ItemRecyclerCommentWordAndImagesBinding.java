/*
 * Binds the views of another comment row layout, rooted in a FrameLayout, to typed final fields:
 * two ImageViews, two RelativeLayouts, four TextViews and two plain Views. inflate builds the view
 * tree detached, optionally adds it to a parent, then hands it to bind. bind resolves each child
 * by ID in a fixed order and throws on the first one missing. bind is the only path to an
 * instance, so every public field is non-null once a binding exists.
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

public final class ItemRecyclerCommentWordAndImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView ivPic;

  /**
   * Holds the view with ID rl_content_, while rlContent1 below holds rl_content. The field names
   * do not mirror the IDs, so check bind before touching either.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlContent1;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReportContent;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  private ItemRecyclerCommentWordAndImagesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull ImageView ivPic, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlContent1, @NonNull TextView tvBigName, @NonNull TextView tvNum,
      @NonNull TextView tvReportContent, @NonNull TextView txtUserName, @NonNull View viewBg,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.ivPic = ivPic;
    this.rlContent = rlContent;
    this.rlContent1 = rlContent1;
    this.tvBigName = tvBigName;
    this.tvNum = tvNum;
    this.tvReportContent = tvReportContent;
    this.txtUserName = txtUserName;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerCommentWordAndImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCommentWordAndImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the root is always inflated unattached and added by hand
    // below. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_comment_word_and_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCommentWordAndImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The first null lookup breaks out with id naming it. If all ten lookups succeed, control
    // falls through to the return.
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

      // The ID with the trailing underscore feeds rlContent, and the next lookup's rl_content
      // feeds rlContent1.
      id = R.id.rl_content_;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent1 = ViewBindings.findChildViewById(rootView, id);
      if (rlContent1 == null) {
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

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemRecyclerCommentWordAndImagesBinding((FrameLayout) rootView, imgAvatar, ivPic,
          rlContent, rlContent1, tvBigName, tvNum, tvReportContent, txtUserName, viewBg, viewLine);
    }
    // Example: with view_bg absent, id is R.id.view_bg here and the exception text names it. This
    // holds even if view_line is also absent, because lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
