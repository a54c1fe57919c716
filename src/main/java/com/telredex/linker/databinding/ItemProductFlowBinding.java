/*
 * Inflates or wraps the item_product_flow layout and exposes its LinearLayout root twice, as the
 * root and as container, plus seven TextViews. The two inflate overloads funnel into bind, which
 * casts the root and then looks up the seven text views by id in order. If all are found it
 * returns a holder, and the first miss becomes a NullPointerException naming that id.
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

public final class ItemProductFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, not a child lookup, so changes to its children or layout also
   * affect what getRoot() returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvProductGuige;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvShare;

  private ItemProductFlowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvOrg, @NonNull TextView tvProductGuige,
      @NonNull TextView tvProductName, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.container = container;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOrg = tvOrg;
    this.tvProductGuige = tvProductGuige;
    this.tvProductName = tvProductName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only provides layout parameters, and the
    // addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFlowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    LinearLayout container = (LinearLayout) rootView;

    // The cast of the root to container above runs before any lookup, so a root that is not a
    // LinearLayout fails with ClassCastException before any missing child is reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // For example, a missing tv_org leaves id equal to R.id.tv_org after tv_money, tv_name and
      // tv_num were found.
      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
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

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_product_guige;
      TextView tvProductGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvProductGuige == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new ItemProductFlowBinding((LinearLayout) rootView, container, tvMoney, tvName, tvNum,
          tvOrg, tvProductGuige, tvProductName, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
