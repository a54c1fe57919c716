/*
 * Wraps the rv_otcsign_group_item layout as typed fields: a RelativeLayout root with one
 * LinearLayout and four TextViews. The inflate overloads build the view tree and hand it to bind.
 * bind resolves each child by ID in a fixed order and throws on the first one it cannot find, so a
 * holder never has a null field.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class RvOtcsignGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvMiddle;

  /**
   * Bound to the view with ID tv_middle_, next to tvMiddle, which is bound to tv_middle.
   */
  @NonNull
  public final TextView tvMiddle1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  private RvOtcsignGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvMiddle, @NonNull TextView tvMiddle1,
      @NonNull TextView tvName, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvMiddle = tvMiddle;
    this.tvMiddle1 = tvMiddle1;
    this.tvName = tvName;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvOtcsignGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvOtcsignGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_otcsign_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvOtcsignGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matches the field order: ll_root, tv_middle, tv_middle_, tv_name, tv_right. A
    // null result jumps past the return with id left on the failed ID. getResourceName turns that
    // ID into a readable name for the message.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_middle_;
      TextView tvMiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type would throw
      // ClassCastException here.
      return new RvOtcsignGroupItemBinding((RelativeLayout) rootView, llRoot, tvMiddle, tvMiddle1,
          tvName, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
