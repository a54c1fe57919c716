/*
 * Binds the bottom layout, a RelativeLayout root with two Buttons. bind finds the buttons by id
 * and reuses the root itself as rlBottom. The inflate overloads create the tree and then delegate
 * to bind, the only place an instance is made.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class BottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final Button btnSelected;

  /**
   * Same object as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  private BottomBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelect,
      @NonNull Button btnSelected, @NonNull RelativeLayout rlBottom) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.btnSelected = btnSelected;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root's XML layout parameters go unused until it is added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // btn_select is checked before btn_selected, so if both are missing the message names
      // btn_select.
      id = R.id.btn_selected;
      Button btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      // Taken by cast, not lookup, so it leaves id untouched; a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout rlBottom = (RelativeLayout) rootView;

      return new BottomBinding((RelativeLayout) rootView, btnSelect, btnSelected, rlBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
