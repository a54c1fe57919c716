/*
 * Binds the rv_sign_group_unsign layout, whose root is a RelativeLayout rather than a
 * LinearLayout. It holds one ImageView and two TextViews. inflate creates the tree and bind
 * resolves the three children by id, in a fixed order. bind returns a binding only when every
 * lookup succeeds and otherwise throws a NullPointerException for the first missing id.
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

public final class RvSignGroupUnsignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvName;

  private RvSignGroupUnsignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvBigName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvBigName = tvBigName;
    this.tvName = tvName;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers get the root's own type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSignGroupUnsignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSignGroupUnsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the optional addView does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_sign_group_unsign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSignGroupUnsignBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so the value at a break identifies the missing child.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_big_name;
      TextView tvBigName = ViewBindings.findChildViewById(rootView, id);
      if (tvBigName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups pass, so a root of another
      // type throws ClassCastException here.
      return new RvSignGroupUnsignBinding((RelativeLayout) rootView, iv, tvBigName, tvName);
    }
    // Example: if tv_big_name is absent, id still holds R.id.tv_big_name, so the message ends in
    // com.telredex.linker:id/tv_big_name. A missing tv_name, checked later, would not be reported
    // in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
