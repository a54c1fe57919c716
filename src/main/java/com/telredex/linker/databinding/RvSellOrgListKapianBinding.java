/*
 * Gives typed access to the rv_sell_org_list_kapian layout: a CardView root holding a LinearLayout
 * ll_right and two TextViews, tv_name and tv_num. inflate builds the tree and passes it to bind.
 * bind looks up the three children in that order, stores the root as rlRoot, and throws a
 * NullPointerException naming the first missing id. The child ids match those in
 * RvSellOrgListBinding, but the root must be a CardView.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class RvSellOrgListKapianBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Typed as a CardView and filled with the root view itself, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final CardView rlRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private RvSellOrgListKapianBinding(@NonNull CardView rootView, @NonNull LinearLayout llRight,
      @NonNull CardView rlRoot, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.llRight = llRight;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSellOrgListKapianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSellOrgListKapianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false and returns the layout root; addView then attaches it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_sell_org_list_kapian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSellOrgListKapianBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order ll_right, tv_name, tv_num, and the first failure leaves the block
    // with id naming the view that was not found.
    missingId: {
      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // Requires a CardView root. Binding a view whose root is a RelativeLayout passes the
      // ll_right lookup and then fails here with a ClassCastException.
      CardView rlRoot = (CardView) rootView;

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

      // The root is cast again for rootView, so rootView and rlRoot are the same CardView.
      return new RvSellOrgListKapianBinding((CardView) rootView, llRight, rlRoot, tvName, tvNum);
    }
    // getResourceName converts the id of the failed lookup into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
