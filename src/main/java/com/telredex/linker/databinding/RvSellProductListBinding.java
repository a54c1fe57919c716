/*
 * Binds one row of the rv_sell_product_list layout. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id and stores the references in final public
 * fields. The first missing child stops the lookups and throws, so a caller never gets a binding
 * with a null field. bind is public, so it can also wrap a view inflated elsewhere.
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

public final class RvSellProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind fills it by casting the root rather than by an id
   * lookup.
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
  public final View viewLine;

  private RvSellProductListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull SellProgressViewTopIndex sell, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.sell = sell;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSellProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSellProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is attached only by the addView below, and only when attachToParent is true; in that
    // case a null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_sell_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSellProductListBinding bind(@NonNull View rootView) {
    // After each assignment, id holds the id being looked up, so after a break it names the child
    // that was missing. Lookups run in the order sell, tv_name, tv_num, view_line, and only the
    // first absent one is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-id check.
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new RvSellProductListBinding((LinearLayout) rootView, llRoot, sell, tvName, tvNum,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_num is absent, the message reads "Missing required view with ID:
    // com.telredex.linker:id/tv_num".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
