/*
 * Binds the select_product_item2 layout, a RelativeLayout root holding a CheckBox, an ImageView,
 * two LinearLayouts, five TextViews and a view with ID v_root. bind resolves those ten children by
 * ID in a fixed order; rlRoot is the root itself and needs no lookup. The holder is built only
 * when all lookups succeed; otherwise a NullPointerException names the first missing ID. The
 * inflate overloads just produce the root and call bind.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class SelectProductItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbTop;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llProduct;

  /**
   * Refers to the same object as the root returned by getRoot, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDatabase;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductcompany;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so whatever class the layout uses for v_root is accepted.
   */
  @NonNull
  public final View vRoot;

  private SelectProductItem2Binding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbTop,
      @NonNull ImageView ivNew, @NonNull LinearLayout ll, @NonNull LinearLayout llProduct,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvDatabase, @NonNull TextView tvInfo,
      @NonNull TextView tvProductName, @NonNull TextView tvProductcompany,
      @NonNull TextView tvTitle, @NonNull View vRoot) {
    this.rootView = rootView;
    this.cbTop = cbTop;
    this.ivNew = ivNew;
    this.ll = ll;
    this.llProduct = llProduct;
    this.rlRoot = rlRoot;
    this.tvDatabase = tvDatabase;
    this.tvInfo = tvInfo;
    this.tvProductName = tvProductName;
    this.tvProductcompany = tvProductcompany;
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectProductItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectProductItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root keeps parent-based layout params but the item root,
    // not parent, is returned. The addView below requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.select_product_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectProductItem2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, leaving id at that view's resource
      // ID; views after it are never looked up.
      id = R.id.cb_top;
      CheckBox cbTop = ViewBindings.findChildViewById(rootView, id);
      if (cbTop == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      // There is no lookup and no change to id here: rlRoot is just the root cast to
      // RelativeLayout, so it can never be the view reported missing.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_database;
      TextView tvDatabase = ViewBindings.findChildViewById(rootView, id);
      if (tvDatabase == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_productcompany;
      TextView tvProductcompany = ViewBindings.findChildViewById(rootView, id);
      if (tvProductcompany == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_root;
      View vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      return new SelectProductItem2Binding((RelativeLayout) rootView, cbTop, ivNew, ll, llProduct,
          rlRoot, tvDatabase, tvInfo, tvProductName, tvProductcompany, tvTitle, vRoot);
    }
    // getResourceName yields the package:type/entry form. If only tv_title were absent, the
    // message would end in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
