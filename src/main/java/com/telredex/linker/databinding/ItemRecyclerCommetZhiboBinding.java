/*
 * Binds a comment row layout that nests its own RecyclerView, exposing fourteen child views of a
 * FrameLayout root as final fields. These are three ImageViews, two LinearLayouts, two
 * RelativeLayouts, the RecyclerView, five TextViews and one plain View. Either inflate overload
 * produces a detached tree, optionally adds it to a parent, and passes it to bind. bind resolves
 * the fourteen IDs in a fixed order, then returns a complete binding or throws a
 * NullPointerException naming the first missing ID. The private constructor makes bind the only
 * way to obtain an instance.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemRecyclerCommetZhiboBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgClickPraiseOrComment;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Holds the view found under ID rl_content_, with a trailing underscore.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlLeft;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtPublishTime;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final View viewLine;

  private ItemRecyclerCommetZhiboBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgClickPraiseOrComment,
      @NonNull ImageView ivZan, @NonNull LinearLayout llRv, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlLeft, @NonNull RecyclerView rv,
      @NonNull TextView tvBigName, @NonNull TextView tvZan, @NonNull TextView txtContent,
      @NonNull TextView txtPublishTime, @NonNull TextView txtUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgClickPraiseOrComment = imgClickPraiseOrComment;
    this.ivZan = ivZan;
    this.llRv = llRv;
    this.llTop = llTop;
    this.rlContent = rlContent;
    this.rlLeft = rlLeft;
    this.rv = rv;
    this.tvBigName = tvBigName;
    this.tvZan = tvZan;
    this.txtContent = txtContent;
    this.txtPublishTime = txtPublishTime;
    this.txtUserName = txtUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerCommetZhiboBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's own XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCommetZhiboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand keeps the parent's layout params
    // while letting the caller choose attachment. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_recycler_commet_zhibo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCommetZhiboBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each check below breaks out here on null, with id still naming the view just looked up.
    // Getting past every check reaches the constructor call.
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_click_praise_or_comment;
      ImageView imgClickPraiseOrComment = ViewBindings.findChildViewById(rootView, id);
      if (imgClickPraiseOrComment == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_rv;
      LinearLayout llRv = ViewBindings.findChildViewById(rootView, id);
      if (llRv == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_content_;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      // The assignment casts to RecyclerView, so the view under this ID must be a RecyclerView or
      // a subclass, or a ClassCastException is thrown.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_big_name;
      TextView tvBigName = ViewBindings.findChildViewById(rootView, id);
      if (tvBigName == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_publish_time;
      TextView txtPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPublishTime == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All fourteen arguments are non-null at this point; the root cast assumes a FrameLayout.
      return new ItemRecyclerCommetZhiboBinding((FrameLayout) rootView, imgAvatar,
          imgClickPraiseOrComment, ivZan, llRv, llTop, rlContent, rlLeft, rv, tvBigName, tvZan,
          txtContent, txtPublishTime, txtUserName, viewLine);
    }
    // Example: if ll_rv is missing, id is R.id.ll_rv, so the message ends with that resource's
    // full name in package:type/entry form. The ten later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
