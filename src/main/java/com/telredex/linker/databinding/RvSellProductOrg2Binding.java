/*
 * Binds the rv_sell_product_org2 layout, whose LinearLayout root holds eight TextViews. inflate
 * builds the tree, then bind looks up each TextView by id in declaration order and passes the
 * results to the private constructor. If any lookup returns null, the loop leaves the labelled
 * block with that id still stored and throws, so a returned binding never has a null field. This
 * binding has tv4_m where the rv_sell_product_org binding has tv1_m.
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

public final class RvSellProductOrg2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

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

  @NonNull
  public final TextView tv4M;

  /**
   * Only bind calls this constructor, and only after all eight lookups have returned non-null
   * views.
   */
  private RvSellProductOrg2Binding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv2M, @NonNull TextView tv3, @NonNull TextView tv35,
      @NonNull TextView tv3M, @NonNull TextView tv4, @NonNull TextView tv4M) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv2M = tv2M;
    this.tv3 = tv3;
    this.tv35 = tv35;
    this.tv3M = tv3M;
    this.tv4 = tv4;
    this.tv4M = tv4M;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSellProductOrg2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSellProductOrg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView below. The inflater is always told not to attach,
    // so the view is never added twice.
    View root = inflater.inflate(R.layout.rv_sell_product_org2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSellProductOrg2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the missing child for the
    // message.
    int id;
    missingId: {
      // No cast happens until the return, so a root that is not a LinearLayout but has all eight
      // children throws ClassCastException only there.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      // The layout id tv3_5 is bound to the field tv35, just as tv2_m is bound to tv2M and tv4_m
      // to tv4M.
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

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // tv4_m is the last lookup, so a row lacking both tv1 and tv4_m reports only tv1.
      id = R.id.tv4_m;
      TextView tv4M = ViewBindings.findChildViewById(rootView, id);
      if (tv4M == null) {
        break missingId;
      }

      // The root is cast here, after all eight lookups have passed; it is not stored as a separate
      // field.
      return new RvSellProductOrg2Binding((LinearLayout) rootView, tv1, tv2, tv2M, tv3, tv35, tv3M,
          tv4, tv4M);
    }
    // Example: with tv3_5 absent, the message ends in "com.telredex.linker:id/tv3_5".
    String missingId = rootView.getResources().getResourceName(id);
    // The id comes from the last assignment before the break. Example: if tv2 is present but tv2_m
    // is absent, the message ends in com.telredex.linker:id/tv2_m.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
