/*
 * Binds the customer flow fragment layout to typed view references. The inflate methods build the
 * view tree and pass it to bind, which looks up ten child views by ID and hands them to the
 * private constructor. The result keeps those views as final fields next to the root. If any
 * required child is missing, bind throws, so no instance ever holds a null view. The root view
 * must be a LinearLayout.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class FragmentCustomerFlowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilterOrg;

  @NonNull
  public final LinearLayout llFilterProduct;

  @NonNull
  public final LinearLayout llFilterTime;

  @NonNull
  public final LinearLayout llFilterUser;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvFilterOrg;

  @NonNull
  public final TextView tvFilterProduct;

  @NonNull
  public final TextView tvFilterTime;

  @NonNull
  public final TextView tvFilterUser;

  /**
   * The constructor is private, so instances can only come from bind, after every lookup has
   * returned a non-null view.
   */
  private FragmentCustomerFlowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilterOrg, @NonNull LinearLayout llFilterProduct,
      @NonNull LinearLayout llFilterTime, @NonNull LinearLayout llFilterUser,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr, @NonNull TextView tvFilterOrg,
      @NonNull TextView tvFilterProduct, @NonNull TextView tvFilterTime,
      @NonNull TextView tvFilterUser) {
    this.rootView = rootView;
    this.llFilterOrg = llFilterOrg;
    this.llFilterProduct = llFilterProduct;
    this.llFilterTime = llFilterTime;
    this.llFilterUser = llFilterUser;
    this.rv = rv;
    this.sr = sr;
    this.tvFilterOrg = tvFilterOrg;
    this.tvFilterProduct = tvFilterProduct;
    this.tvFilterTime = tvFilterTime;
    this.tvFilterUser = tvFilterUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so no parent-derived layout params
    // are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when a parent is given. The parent is still used to build
    // the root's layout params, and adding the view is left to the explicit check below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_customer_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerFlowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // The lookups run in a fixed order, and id is reassigned before each one, so the first missing
    // view stops the search with id still pointing at it. For example, if ll_filter_org is found
    // but ll_filter_product is not, id holds R.id.ll_filter_product when the block exits.
    missingId: {
      id = R.id.ll_filter_org;
      LinearLayout llFilterOrg = ViewBindings.findChildViewById(rootView, id);
      if (llFilterOrg == null) {
        break missingId;
      }

      id = R.id.ll_filter_product;
      LinearLayout llFilterProduct = ViewBindings.findChildViewById(rootView, id);
      if (llFilterProduct == null) {
        break missingId;
      }

      id = R.id.ll_filter_time;
      LinearLayout llFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (llFilterTime == null) {
        break missingId;
      }

      id = R.id.ll_filter_user;
      LinearLayout llFilterUser = ViewBindings.findChildViewById(rootView, id);
      if (llFilterUser == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tv_filter_org;
      TextView tvFilterOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOrg == null) {
        break missingId;
      }

      id = R.id.tv_filter_product;
      TextView tvFilterProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterProduct == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      TextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      id = R.id.tv_filter_user;
      TextView tvFilterUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterUser == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new FragmentCustomerFlowBinding((LinearLayout) rootView, llFilterOrg, llFilterProduct,
          llFilterTime, llFilterUser, rv, sr, tvFilterOrg, tvFilterProduct, tvFilterTime,
          tvFilterUser);
    }
    // getResourceName gives the full package:type/entry name, so a missing RecyclerView is
    // reported as ending in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
