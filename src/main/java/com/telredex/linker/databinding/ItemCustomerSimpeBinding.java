/*
 * Binds the item_customer_simpe layout, rooted in a LinearLayout, to typed fields for one frame,
 * one image and four text views. Both inflate overloads end in bind, and bind can also be given a
 * root that was inflated elsewhere. The constructor is private, so every instance comes out of
 * bind after all six children are found. The fields are final, so a binding keeps pointing at the
 * same views for its whole life.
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

public final class ItemCustomerSimpeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvPost;

  /**
   * Only reached from bind, which has already checked every argument against null.
   */
  private ItemCustomerSimpeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHead,
      @NonNull ImageView ivHead, @NonNull TextView tvHead, @NonNull TextView tvName,
      @NonNull TextView tvOrg, @NonNull TextView tvPost) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivHead = ivHead;
    this.tvHead = tvHead;
    this.tvName = tvName;
    this.tvOrg = tvOrg;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerSimpeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerSimpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so inflate returns the new root rather than the parent, and bind gets the right
    // view.
    View root = inflater.inflate(R.layout.item_customer_simpe, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerSimpeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException.
      return new ItemCustomerSimpeBinding((LinearLayout) rootView, flHead, ivHead, tvHead, tvName,
          tvOrg, tvPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
