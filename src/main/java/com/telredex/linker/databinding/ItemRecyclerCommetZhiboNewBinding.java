/*
 * Binds a comment row layout whose root is a LinearLayout rather than a FrameLayout, exposing two
 * ImageViews, one LinearLayout, one RelativeLayout and five TextViews as final fields. inflate
 * builds the tree unattached, attaches it to a parent only when asked, and then calls bind. bind
 * checks nine IDs in a fixed order and either returns a full binding or throws, naming the first
 * absent ID.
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

public final class ItemRecyclerCommetZhiboNewBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns a LinearLayout and bind requires the passed view to be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RelativeLayout rlDashang;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDashang;

  @NonNull
  public final TextView tvDashangName;

  @NonNull
  public final TextView tvIn;

  private ItemRecyclerCommetZhiboNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull ImageView ivLeft, @NonNull LinearLayout llComment,
      @NonNull RelativeLayout rlDashang, @NonNull TextView tvBigName, @NonNull TextView tvContent,
      @NonNull TextView tvDashang, @NonNull TextView tvDashangName, @NonNull TextView tvIn) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.ivLeft = ivLeft;
    this.llComment = llComment;
    this.rlDashang = rlDashang;
    this.tvBigName = tvBigName;
    this.tvContent = tvContent;
    this.tvDashang = tvDashang;
    this.tvDashangName = tvDashangName;
    this.tvIn = tvIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerCommetZhiboNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is built detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCommetZhiboNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of being forwarded. With true it calls
    // parent.addView, so a null parent is not accepted in that case.
    View root = inflater.inflate(R.layout.item_recycler_commet_zhibo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCommetZhiboNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A null from any lookup jumps past the constructor to the throw, carrying that lookup's ID in
    // id.
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.rl_dashang;
      RelativeLayout rlDashang = ViewBindings.findChildViewById(rootView, id);
      if (rlDashang == null) {
        break missingId;
      }

      id = R.id.tv_big_name;
      TextView tvBigName = ViewBindings.findChildViewById(rootView, id);
      if (tvBigName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dashang;
      TextView tvDashang = ViewBindings.findChildViewById(rootView, id);
      if (tvDashang == null) {
        break missingId;
      }

      id = R.id.tv_dashang_name;
      TextView tvDashangName = ViewBindings.findChildViewById(rootView, id);
      if (tvDashangName == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, for
      // example a root from a different layout.
      return new ItemRecyclerCommetZhiboNewBinding((LinearLayout) rootView, imgAvatar, ivLeft,
          llComment, rlDashang, tvBigName, tvContent, tvDashang, tvDashangName, tvIn);
    }
    // Example: if rl_dashang is absent, id is R.id.rl_dashang and the message reports it. The
    // lookups from tv_big_name through tv_in are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
