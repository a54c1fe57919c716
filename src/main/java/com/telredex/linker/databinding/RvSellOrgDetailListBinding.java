/*
 * Gives typed access to the rv_sell_org_detail_list layout: a LinearLayout root holding an inner
 * LinearLayout and seven TextViews. inflate builds the tree and passes it to bind. bind looks up
 * each child by id in a fixed order, stores the root as llRoot, and builds an instance only if
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first id that was
 * not found.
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

public final class RvSellOrgDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, found by the id ll_2.
   */
  @NonNull
  public final LinearLayout ll2;

  /**
   * The root view itself, so the same object as getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Found by the id tv_2_m.
   */
  @NonNull
  public final TextView tv2M;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private RvSellOrgDetailListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llRoot, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv2M, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ll2 = ll2;
    this.llRoot = llRoot;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv2M = tv2M;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSellOrgDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSellOrgDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the layout root; the parent supplies layout
    // params, and addView attaches the root only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rv_sell_org_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSellOrgDetailListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order ll_2, tv_1, tv_2, tv_2_m, tv_3, tv_4, tv_name, tv_type. For
    // example, if tv_3 and tv_type are both missing, the message names tv_3, because the block
    // exits at the first failure.
    missingId: {
      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and it leaves id unchanged, so a later miss is still
      // reported under the right name.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2_m;
      TextView tv2M = ViewBindings.findChildViewById(rootView, id);
      if (tv2M == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and llRoot refer to the same object.
      return new RvSellOrgDetailListBinding((LinearLayout) rootView, ll2, llRoot, tv1, tv2, tv2M,
          tv3, tv4, tvName, tvType);
    }
    // getResourceName maps the failed id to its package:type/entry name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
