/*
 * Binds the item_select_org2 layout, whose FrameLayout root holds an image view ivDuigou and a
 * text view tvSelected. bind finds those two by id, in that order, and takes the root itself as
 * viewContainer, so viewContainer and getRoot() are the same object. Both inflate overloads end in
 * bind.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * A view binding class for the layout {@code item_select_org2.xml}.
 */
public final class ItemSelectOrg2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDuigou;

  @NonNull
  public final TextView tvSelected;

  /**
   * Not looked up by id: it is the root view cast to FrameLayout, so anything set through it
   * applies to the whole row.
   */
  @NonNull
  public final FrameLayout viewContainer;

  private ItemSelectOrg2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivDuigou,
      @NonNull TextView tvSelected, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.ivDuigou = ivDuigou;
    this.tvSelected = tvSelected;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectOrg2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectOrg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the return value the row rather than the
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_org2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectOrg2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_duigou;
      ImageView ivDuigou = ViewBindings.findChildViewById(rootView, id);
      if (ivDuigou == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, and only after both lookups have
      // succeeded.
      FrameLayout viewContainer = (FrameLayout) rootView;

      return new ItemSelectOrg2Binding((FrameLayout) rootView, ivDuigou, tvSelected, viewContainer);
    }
    // If iv_duigou is missing, tv_selected is never searched and the message names iv_duigou.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
