/*
 * Gives typed access to the five text views of the item_table_product layout and exposes its
 * LinearLayout root. inflate builds the tree and hands it to bind, which checks every required
 * child before constructing the binding, so an instance never holds a null view field; bind may
 * also be used on a view inflated by other code.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemTableProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDachenglv;

  @NonNull
  public final TextView tvGuige;

  @NonNull
  public final TextView tvPaiming;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvZhibiao;

  /**
   * Refers to the root LinearLayout itself, not a child; bind supplies the cast root twice.
   */
  @NonNull
  public final LinearLayout viewContainer;

  private ItemTableProductBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDachenglv,
      @NonNull TextView tvGuige, @NonNull TextView tvPaiming, @NonNull TextView tvProduct,
      @NonNull TextView tvZhibiao, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.tvDachenglv = tvDachenglv;
    this.tvGuige = tvGuige;
    this.tvPaiming = tvPaiming;
    this.tvProduct = tvProduct;
    this.tvZhibiao = tvZhibiao;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent only supplies layout params and bind receives the item root;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_table_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run tv_dachenglv, tv_guige, tv_paiming, tv_product, tv_zhibiao, and the first null
    // one breaks out with its id still held.
    missingId: {
      id = R.id.tv_dachenglv;
      TextView tvDachenglv = ViewBindings.findChildViewById(rootView, id);
      if (tvDachenglv == null) {
        break missingId;
      }

      id = R.id.tv_guige;
      TextView tvGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvGuige == null) {
        break missingId;
      }

      id = R.id.tv_paiming;
      TextView tvPaiming = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiming == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_zhibiao;
      TextView tvZhibiao = ViewBindings.findChildViewById(rootView, id);
      if (tvZhibiao == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new ItemTableProductBinding((LinearLayout) rootView, tvDachenglv, tvGuige, tvPaiming,
          tvProduct, tvZhibiao, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
