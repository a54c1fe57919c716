/*
 * Holds typed references for the product_item layout: a RelativeLayout root that contains an
 * ImageView, a nested RelativeLayout and two TextViews. inflate creates the view tree and passes
 * its root to bind. bind resolves the four children by id in order and throws naming the first one
 * it does not find. The root is not exposed as a public field and can only be reached through
 * getRoot.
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

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgData;

  /**
   * Found by id under the root, so it is a separate view from the RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlProductName;

  @NonNull
  public final TextView tvProductFactory;

  @NonNull
  public final TextView tvProductName;

  private ProductItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgData,
      @NonNull RelativeLayout rlProductName, @NonNull TextView tvProductFactory,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.imgData = imgData;
    this.rlProductName = rlProductName;
    this.tvProductFactory = tvProductFactory;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets the parent supply layout params without adding the row to it
    // yet.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    // Adding only when asked keeps the default path free of side effects; a null parent with true
    // would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run img_data, rl_productName, tv_productFactory, tv_productName. If
    // tv_productFactory alone is missing, id holds it at the break and tv_productName is never
    // searched.
    missingId: {
      id = R.id.img_data;
      ImageView imgData = ViewBindings.findChildViewById(rootView, id);
      if (imgData == null) {
        break missingId;
      }

      id = R.id.rl_productName;
      RelativeLayout rlProductName = ViewBindings.findChildViewById(rootView, id);
      if (rlProductName == null) {
        break missingId;
      }

      id = R.id.tv_productFactory;
      TextView tvProductFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductFactory == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ProductItemBinding((RelativeLayout) rootView, imgData, rlProductName,
          tvProductFactory, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
