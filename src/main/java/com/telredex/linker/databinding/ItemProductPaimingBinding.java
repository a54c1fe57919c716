/*
 * Inflates or wraps the item_product_paiming layout and holds an ImageView and four TextViews
 * under a LinearLayout root. The inflate overloads delegate to bind, which resolves the five
 * children by id in declaration order and returns a holder only when all exist. Otherwise it
 * throws with the resource name of the first one not found.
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

public final class ItemProductPaimingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPaiming;

  @NonNull
  public final TextView tvBfb;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvPaiming;

  @NonNull
  public final TextView tvProduct;

  private ItemProductPaimingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPaiming,
      @NonNull TextView tvBfb, @NonNull TextView tvFactory, @NonNull TextView tvPaiming,
      @NonNull TextView tvProduct) {
    this.rootView = rootView;
    this.ivPaiming = ivPaiming;
    this.tvBfb = tvBfb;
    this.tvFactory = tvFactory;
    this.tvPaiming = tvPaiming;
    this.tvProduct = tvProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPaimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPaimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still shapes the layout
    // parameters. The manual addView then attaches when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_paiming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPaimingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_paiming;
      // findChildViewById returns null when no view with that id is found, which triggers the
      // break with id still set to R.id.iv_paiming.
      ImageView ivPaiming = ViewBindings.findChildViewById(rootView, id);
      if (ivPaiming == null) {
        break missingId;
      }

      id = R.id.tv_bfb;
      TextView tvBfb = ViewBindings.findChildViewById(rootView, id);
      if (tvBfb == null) {
        break missingId;
      }

      id = R.id.tv_factory;
      TextView tvFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvFactory == null) {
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

      // The root is cast only after every child is found, so a root of another type surfaces as
      // ClassCastException rather than a missing-view error.
      return new ItemProductPaimingBinding((LinearLayout) rootView, ivPaiming, tvBfb, tvFactory,
          tvPaiming, tvProduct);
    }
    // Converts the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
