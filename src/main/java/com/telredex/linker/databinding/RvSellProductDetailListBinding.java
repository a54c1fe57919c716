/*
 * Wraps the root LinearLayout of the rv_sell_product_detail_list layout and binds no child views,
 * so the root is its only reference. Both inflate overloads end in bind, which checks the root for
 * null and casts it.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.linker.R;

public final class RvSellProductDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RvSellProductDetailListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSellProductDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSellProductDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced false lets the inflater take layout params from parent
    // without adding the view, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_sell_product_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSellProductDetailListBinding bind(@NonNull View rootView) {
    // This check runs despite the @NonNull annotation, so a null root fails here with a named
    // message rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RvSellProductDetailListBinding((LinearLayout) rootView);
  }
}
