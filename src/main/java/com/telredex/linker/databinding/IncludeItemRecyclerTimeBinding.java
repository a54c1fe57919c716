/*
 * Binds include_item_recycler_time, a RelativeLayout root with two ImageViews and two TextViews,
 * to a holder. inflate loads the layout and calls bind. bind looks up img_click_praise_or_comment,
 * iv_more, txt_publish_time and txt_source in that order and stops at the first missing one. Only
 * when all four are found does it construct the holder.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class IncludeItemRecyclerTimeBinding implements ViewBinding {
  /**
   * The root field is typed RelativeLayout so getRoot can return it without a cast at call sites.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClickPraiseOrComment;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView txtPublishTime;

  @NonNull
  public final TextView txtSource;

  private IncludeItemRecyclerTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClickPraiseOrComment, @NonNull ImageView ivMore,
      @NonNull TextView txtPublishTime, @NonNull TextView txtSource) {
    this.rootView = rootView;
    this.imgClickPraiseOrComment = imgClickPraiseOrComment;
    this.ivMore = ivMore;
    this.txtPublishTime = txtPublishTime;
    this.txtSource = txtSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemRecyclerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemRecyclerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params during inflation. Attaching happens
    // afterwards on request, and fails with NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.include_item_recycler_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemRecyclerTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error path reports the exact view that failed.
    // For example, if iv_more is missing, id holds R.id.iv_more, and both text views are never
    // searched.
    missingId: {
      id = R.id.img_click_praise_or_comment;
      ImageView imgClickPraiseOrComment = ViewBindings.findChildViewById(rootView, id);
      if (imgClickPraiseOrComment == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.txt_publish_time;
      TextView txtPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPublishTime == null) {
        break missingId;
      }

      id = R.id.txt_source;
      TextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      return new IncludeItemRecyclerTimeBinding((RelativeLayout) rootView,
          imgClickPraiseOrComment, ivMore, txtPublishTime, txtSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
