/*
 * Binds one rv_sign_person_item row with a ConstraintLayout root, holding two ImageViews, two
 * address views and a time TextView. inflate builds the tree, then bind finds each child by id in
 * a fixed order and stores all of them in final fields. The relativeLayout field is filled by
 * casting the root, not by a lookup, so it is the same object getRoot returns. A missing child
 * ends bind with a NullPointerException that names its id.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.customView.TextViewDrawable;

public final class RvSignPersonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBotton;

  @NonNull
  public final ImageView ivTop;

  /**
   * Holds the same object as rootView, despite its name; bind assigns it from a cast of the root.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView tvAddressBottom;

  /**
   * Declared as TextViewDrawable, so the view under tv_address_top must be that class or a
   * subclass.
   */
  @NonNull
  public final TextViewDrawable tvAddressTop;

  @NonNull
  public final TextView tvTime;

  private RvSignPersonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBotton, @NonNull ImageView ivTop,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView tvAddressBottom,
      @NonNull TextViewDrawable tvAddressTop, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBotton = ivBotton;
    this.ivTop = ivTop;
    this.relativeLayout = relativeLayout;
    this.tvAddressBottom = tvAddressBottom;
    this.tvAddressTop = tvAddressTop;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSignPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSignPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the addView below is the only attach point, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_sign_person_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSignPersonItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the child that returned null.
    int id;
    missingId: {
      id = R.id.iv_botton;
      ImageView ivBotton = ViewBindings.findChildViewById(rootView, id);
      if (ivBotton == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // This cast runs after the iv_botton and iv_top lookups. If one of them is missing, the
      // missing-id error comes first; a root of another type throws ClassCastException only once
      // both are found.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.tv_address_bottom;
      TextView tvAddressBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBottom == null) {
        break missingId;
      }

      id = R.id.tv_address_top;
      // The lookup result is cast to TextViewDrawable at this assignment. A view of another class
      // under tv_address_top throws ClassCastException instead of taking the missing-id path.
      TextViewDrawable tvAddressTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast again here. Both casts act on the same object, so relativeLayout and
      // rootView refer to the same view.
      return new RvSignPersonItemBinding((ConstraintLayout) rootView, ivBotton, ivTop,
          relativeLayout, tvAddressBottom, tvAddressTop, tvTime);
    }
    // Example: a missing tv_time gives "Missing required view with ID:
    // com.telredex.linker:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the order iv_botton, iv_top, tv_address_bottom, tv_address_top,
    // tv_time is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
