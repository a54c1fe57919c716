/*
 * Binds the include_title_new layout: back and right-side image views, a right-side text view and
 * a title text view. inflate creates the tree and hands its root to bind. bind resolves the
 * children by id in a fixed order and throws a NullPointerException naming the first absent one;
 * otherwise every field of the returned instance is non-null. The root must be a LinearLayout.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class IncludeTitleNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, not a separate child: bind fills it with the cast root view.
   */
  @NonNull
  public final LinearLayout containTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the sole caller and passes only references it has checked for null.
   */
  private IncludeTitleNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containTitle, @NonNull ImageView ivBack, @NonNull ImageView ivRight,
      @NonNull ImageView ivRight2, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containTitle = containTitle;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivRight2 = ivRight2;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; for attachToParent true the root is added afterwards with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_title_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // The cast is the first step, so a root that is not a LinearLayout throws ClassCastException
      // before any id is looked up.
      LinearLayout containTitle = (LinearLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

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

      // All five lookups succeeded; rootView and containTitle refer to the same view.
      return new IncludeTitleNewBinding((LinearLayout) rootView, containTitle, ivBack, ivRight,
          ivRight2, tvRight, tvTitle);
    }
    // If iv_back and iv_right resolve but iv_right2 does not, id still holds R.id.iv_right2 and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
