/*
 * Gives typed access to the rv_sell_org_list layout: a RelativeLayout root holding a LinearLayout
 * ll_right and two TextViews, tv_name and tv_num. inflate builds the tree and passes it to bind.
 * bind looks up the three children in that order, stores the root as rlRoot, and throws a
 * NullPointerException naming the first id it cannot find. An instance is built only when all
 * three children exist.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class RvSellOrgListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRight;

  /**
   * The root itself rather than a child found by id, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private RvSellOrgListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.llRight = llRight;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSellOrgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSellOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; when attachToParent is true, the
    // root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.rv_sell_org_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSellOrgListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first failed lookup exits this block with id still set to the id being searched for. For
    // example, a layout lacking both ll_right and tv_num reports ll_right.
    missingId: {
      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // Runs only after ll_right is found, so a root of another type with ll_right present fails
      // here with a ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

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

      // rootView and rlRoot are both casts of the same view, so they hold the same object.
      return new RvSellOrgListBinding((RelativeLayout) rootView, llRight, rlRoot, tvName, tvNum);
    }
    // The numeric id is turned into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
