/*
 * Binds the item_select_type_gride layout: a FrameLayout root holding an image view ivDuigou and a
 * text view tvSelected. It has the same ids and fields as ItemSelectOrg2Binding. bind looks the
 * two children up in order and stores the root a second time as viewContainer. Each inflate
 * overload ends in bind.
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
 * A view binding class for the layout {@code item_select_type_gride.xml}.
 */
public final class ItemSelectTypeGrideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDuigou;

  @NonNull
  public final TextView tvSelected;

  /**
   * Taken from the root cast to FrameLayout rather than from an id lookup, so it is the same
   * object as getRoot().
   */
  @NonNull
  public final FrameLayout viewContainer;

  private ItemSelectTypeGrideBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDuigou,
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
  public static ItemSelectTypeGrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTypeGrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate; when attachToParent is true, addView does it afterwards
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_select_type_gride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTypeGrideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_duigou;
      ImageView ivDuigou = ViewBindings.findChildViewById(rootView, id);
      if (ivDuigou == null) {
        break missingId;
      }

      // Searched only when iv_duigou has been found; a miss here leaves id at R.id.tv_selected for
      // the message.
      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups.
      FrameLayout viewContainer = (FrameLayout) rootView;

      return new ItemSelectTypeGrideBinding((FrameLayout) rootView, ivDuigou, tvSelected,
          viewContainer);
    }
    // Produces the full resource name of the first missing view, so the message says which child
    // the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
