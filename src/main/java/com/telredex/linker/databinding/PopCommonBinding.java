/*
 * Inflates the pop_common layout and binds four child views to final fields: a plain View, a
 * CenteredEditText, a RecyclerView and a SmartRefreshLayout. Both inflate overloads pass through
 * bind, which resolves the ids in a fixed order and constructs the binding only when none is
 * missing. getRoot returns the root LinearLayout, and a missing id surfaces as a
 * NullPointerException carrying its resource name.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class PopCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View darkPop;

  @NonNull
  public final CenteredEditText etSearchProduct;

  @NonNull
  public final RecyclerView rvPop;

  @NonNull
  public final SmartRefreshLayout srPop;

  private PopCommonBinding(@NonNull LinearLayout rootView, @NonNull View darkPop,
      @NonNull CenteredEditText etSearchProduct, @NonNull RecyclerView rvPop,
      @NonNull SmartRefreshLayout srPop) {
    this.rootView = rootView;
    this.darkPop = darkPop;
    this.etSearchProduct = etSearchProduct;
    this.rvPop = rvPop;
    this.srPop = srPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent. If a parent is
    // given, it only provides layout params until the addView below.
    View root = inflater.inflate(R.layout.pop_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so leaving the block early leaves it pointing at the
    // one view that could not be found.
    missingId: {
      id = R.id.dark_pop;
      View darkPop = ViewBindings.findChildViewById(rootView, id);
      if (darkPop == null) {
        break missingId;
      }

      id = R.id.et_search_product;
      // findChildViewById is generic, so a view with this id that is not a CenteredEditText fails
      // with ClassCastException here rather than reaching the null check.
      CenteredEditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProduct == null) {
        break missingId;
      }

      id = R.id.rv_pop;
      RecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
      if (rvPop == null) {
        break missingId;
      }

      id = R.id.sr_pop;
      SmartRefreshLayout srPop = ViewBindings.findChildViewById(rootView, id);
      if (srPop == null) {
        break missingId;
      }

      return new PopCommonBinding((LinearLayout) rootView, darkPop, etSearchProduct, rvPop, srPop);
    }
    // Reached only by a break. For instance, if dark_pop exists but et_search_product does not, id
    // still equals R.id.et_search_product and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
