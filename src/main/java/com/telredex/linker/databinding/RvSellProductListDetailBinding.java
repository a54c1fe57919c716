/*
 * Binds one row of the rv_sell_product_list_detail layout. The binding has the same shape as the
 * rv_sell_product_list binding plus one more TextView, tv_type. inflate creates the tree and
 * passes the root to bind. bind finds each child by id, in a fixed order, and either returns a
 * binding whose fields are all non-null or throws for the first missing id. The llRoot field and
 * getRoot return the same inflated LinearLayout.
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
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex;

public final class RvSellProductListDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by finding a child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SellProgressViewTopIndex sell;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewLine;

  private RvSellProductListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull SellProgressViewTopIndex sell,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvType,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.sell = sell;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvType = tvType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSellProductListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSellProductListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through the explicit addView, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.rv_sell_product_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSellProductListDetailBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so when a break leaves the block, id still names the
    // child that failed.
    int id;
    missingId: {
      // Cast first, so a root of another type throws ClassCastException before any child is
      // searched for.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.sell;
      SellProgressViewTopIndex sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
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

      // tv_type is the one child this binding requires beyond those of the rv_sell_product_list
      // binding, and it is checked after tv_num. If both are absent, only tv_num is reported.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new RvSellProductListDetailBinding((LinearLayout) rootView, llRoot, sell, tvName, tvNum,
          tvType, viewLine);
    }
    // getResourceName turns the int id into its full name for the message, e.g.
    // "com.telredex.linker:id/tv_type".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the resource name, so bind
    // never returns with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
