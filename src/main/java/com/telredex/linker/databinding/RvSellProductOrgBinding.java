/*
 * Binds the rv_sell_product_org layout, a LinearLayout root with eight required TextViews. inflate
 * creates the tree and delegates to bind, which resolves the children by id in a fixed order and
 * builds the binding only when all of them exist. This binding has the same shape as the
 * rv_sell_product_org2 binding, except that it binds tv1_m where that one binds tv4_m. A missing
 * child ends the lookups with a NullPointerException that names its id.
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

public final class RvSellProductOrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv1M;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2M;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv35;

  @NonNull
  public final TextView tv3M;

  @NonNull
  public final TextView tv4;

  /**
   * Private, so bind is the only way to obtain an instance. It is reached only after all eight
   * views are confirmed non-null.
   */
  private RvSellProductOrgBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv1M, @NonNull TextView tv2, @NonNull TextView tv2M, @NonNull TextView tv3,
      @NonNull TextView tv35, @NonNull TextView tv3M, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv1M = tv1M;
    this.tv2 = tv2;
    this.tv2M = tv2M;
    this.tv3 = tv3;
    this.tv35 = tv35;
    this.tv3M = tv3M;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSellProductOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSellProductOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so addView is the single attach point.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_sell_product_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSellProductOrgBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds exactly the id that returned null.
    int id;
    missingId: {
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // tv1_m is checked right after tv1. This is the one lookup in this binding that the
      // rv_sell_product_org2 binding lacks.
      id = R.id.tv1_m;
      TextView tv1M = ViewBindings.findChildViewById(rootView, id);
      if (tv1M == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv2_m;
      TextView tv2M = ViewBindings.findChildViewById(rootView, id);
      if (tv2M == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The id tv3_5 is stored in field tv35, and tv3_m in tv3M.
      id = R.id.tv3_5;
      TextView tv35 = ViewBindings.findChildViewById(rootView, id);
      if (tv35 == null) {
        break missingId;
      }

      id = R.id.tv3_m;
      TextView tv3M = ViewBindings.findChildViewById(rootView, id);
      if (tv3M == null) {
        break missingId;
      }

      // tv4 is the final lookup. This binding has no tv4_m, so a layout that contains only tv4_m
      // still binds.
      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the lookups, so a root of another type fails
      // with ClassCastException only when every child was found.
      return new RvSellProductOrgBinding((LinearLayout) rootView, tv1, tv1M, tv2, tv2M, tv3, tv35,
          tv3M, tv4);
    }
    // Example: a missing tv1_m yields "Missing required view with ID:
    // com.telredex.linker:id/tv1_m".
    String missingId = rootView.getResources().getResourceName(id);
    // Any child that is missing ends bind here, so callers can rely on every public field being
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
