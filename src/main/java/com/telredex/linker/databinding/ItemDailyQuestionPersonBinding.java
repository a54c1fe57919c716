/*
 * Binds the item_daily_question_person layout to an image, a frame and three text views under its
 * LinearLayout root. inflate delivers the new root to bind, which finds each child by id in a
 * fixed order and throws on the first one missing. Every instance is built by bind through the
 * private constructor. Its final fields keep those views for the binding's life.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemDailyQuestionPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final FrameLayout rlLeft;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvName;

  private ItemDailyQuestionPersonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull FrameLayout rlLeft, @NonNull TextView tvContent, @NonNull TextView tvHead,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rlLeft = rlLeft;
    this.tvContent = tvContent;
    this.tvHead = tvHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyQuestionPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyQuestionPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachToRoot false makes inflate return the root itself, which bind needs, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_daily_question_person, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyQuestionPersonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id tracks the view being checked. So when several are missing, the error names the first
    // absent one in the order iv_head, rl_left, tv_content, tv_head, tv_name.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_left;
      FrameLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast here, and a non-LinearLayout root throws ClassCastException.
      return new ItemDailyQuestionPersonBinding((LinearLayout) rootView, ivHead, rlLeft, tvContent,
          tvHead, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
