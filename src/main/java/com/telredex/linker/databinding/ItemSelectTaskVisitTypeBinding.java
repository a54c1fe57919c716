/*
 * Binds the item_select_task_visit_type layout, a FrameLayout root with an image view ivDuigou and
 * a text view tvSelected. Its structure matches ItemSelectOrg2Binding. bind finds the two children
 * by id, in that order, and reuses the root as viewContainer. The inflate overloads create the
 * view and pass it to bind.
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
 * A view binding class for the layout {@code item_select_task_visit_type.xml}.
 */
public final class ItemSelectTaskVisitTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDuigou;

  @NonNull
  public final TextView tvSelected;

  /**
   * Set from the root view itself in bind, so it and getRoot() always refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout viewContainer;

  private ItemSelectTaskVisitTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDuigou, @NonNull TextView tvSelected,
      @NonNull FrameLayout viewContainer) {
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
  public static ItemSelectTaskVisitTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTaskVisitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row; the optional addView below then attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_task_visit_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTaskVisitTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If iv_duigou is missing, the break leaves id at R.id.iv_duigou and tv_selected is never
      // searched.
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

      // A root of another type throws ClassCastException here, after both lookups have already
      // succeeded.
      FrameLayout viewContainer = (FrameLayout) rootView;

      return new ItemSelectTaskVisitTypeBinding((FrameLayout) rootView, ivDuigou, tvSelected,
          viewContainer);
    }
    // Turns whichever id failed into its full resource name, for example one ending in
    // id/tv_selected when only the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
