/*
 * Binds the item_select_product_sales layout, a LinearLayout row holding a checkbox, an image
 * view, a SellProgressViewTopIndex and four text views. bind searches seven children by id in the
 * order cb_top, iv_new, sell, tv_database, tv_dispose, tv_name, tv_num, and uses the root itself
 * as rlRoot. The first missing child stops the search and causes the throw. Both inflate overloads
 * end in bind.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex;

/**
 * A view binding class for the layout {@code item_select_product_sales.xml}.
 */
public final class ItemSelectProductSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTop;

  @NonNull
  public final ImageView ivNew;

  /**
   * Not found by id: it is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rlRoot;

  /**
   * The lookup result is assigned to this app-specific view type, so a view with id sell that has
   * another class would throw ClassCastException at that assignment.
   */
  @NonNull
  public final SellProgressViewTopIndex sell;

  @NonNull
  public final TextView tvDatabase;

  @NonNull
  public final TextView tvDispose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemSelectProductSalesBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTop,
      @NonNull ImageView ivNew, @NonNull LinearLayout rlRoot, @NonNull SellProgressViewTopIndex sell,
      @NonNull TextView tvDatabase, @NonNull TextView tvDispose, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.cbTop = cbTop;
    this.ivNew = ivNew;
    this.rlRoot = rlRoot;
    this.sell = sell;
    this.tvDatabase = tvDatabase;
    this.tvDispose = tvDispose;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectProductSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectProductSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a true attachToParent leads to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_select_product_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectProductSalesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // This cast sits between the iv_new and sell lookups, so a root that is not a LinearLayout
      // throws ClassCastException before sell and the text views are searched.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.sell;
      SellProgressViewTopIndex sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      id = R.id.tv_database;
      TextView tvDatabase = ViewBindings.findChildViewById(rootView, id);
      if (tvDatabase == null) {
        break missingId;
      }

      id = R.id.tv_dispose;
      TextView tvDispose = ViewBindings.findChildViewById(rootView, id);
      if (tvDispose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Casts the same root again for rootView, so rootView and rlRoot end up as one object.
      return new ItemSelectProductSalesBinding((LinearLayout) rootView, cbTop, ivNew, rlRoot, sell,
          tvDatabase, tvDispose, tvName, tvNum);
    }
    // For example, if cb_top through tv_database are found but tv_dispose is not, id is
    // R.id.tv_dispose here and tv_name and tv_num were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
