/*
 * Binds the include_title_new_relative_green layout's title views (a back image, two right-side
 * images, a right-side text and a title) to typed fields. inflate builds the tree and passes its
 * root to bind. bind looks up the children by id in a fixed order and returns a fully populated
 * instance, or throws a NullPointerException naming the first missing id. The root must be a
 * RelativeLayout, because bind casts it before any lookup.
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

public final class IncludeTitleNewRelativeGreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the cast root view here, so this is the same object getRoot() returns, not a
   * nested child.
   */
  @NonNull
  public final RelativeLayout containTitle;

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
   * Private; instances come only from bind, after every reference has been checked for null.
   */
  private IncludeTitleNewRelativeGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containTitle, @NonNull ImageView ivBack, @NonNull ImageView ivRight,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleNewRelativeGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleNewRelativeGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true adds the root afterwards with addView, so a
    // null parent cannot be used with it.
    View root = inflater.inflate(R.layout.include_title_new_relative_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleNewRelativeGreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // Throws ClassCastException here, before any lookup, when the layout root is not a
      // RelativeLayout.
      RelativeLayout containTitle = (RelativeLayout) rootView;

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

      // Every lookup succeeded; the root is cast a second time and is the same view as
      // containTitle.
      return new IncludeTitleNewRelativeGreenBinding((RelativeLayout) rootView, containTitle, ivBack,
          ivRight, ivRight2, tvRight, tvTitle);
    }
    // id is left at the failing lookup's value. For example, if only tv_title is absent, the
    // message names tv_title after the other four resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
