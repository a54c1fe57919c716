/*
 * Binds the activity_search_sell_data_benbu layout to typed, final fields. Both inflate overloads
 * end in bind, which looks up eleven ids under the root in a fixed order: the search field, a back
 * icon, three LinearLayouts, the list and five TextViews. An instance is built only when every
 * lookup succeeds, so none of its fields is ever null. The first id that cannot be found is turned
 * into its resource name and thrown as a NullPointerException.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivitySearchSellDataBenbuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOrg;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOrg;

  /**
   * Bound from id tv_org_, with a trailing underscore, not from tv_org, which fills tvOrg.
   */
  @NonNull
  public final TextView tvOrg1;

  @NonNull
  public final TextView tvProduct;

  /**
   * Bound from id tv_product_, separate from tv_product, which fills tvProduct.
   */
  @NonNull
  public final TextView tvProduct1;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private ActivitySearchSellDataBenbuBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull LinearLayout llOrg,
      @NonNull LinearLayout llProduct, @NonNull LinearLayout llTab, @NonNull RecyclerView rv,
      @NonNull TextView tvCancel, @NonNull TextView tvOrg, @NonNull TextView tvOrg1,
      @NonNull TextView tvProduct, @NonNull TextView tvProduct1) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llOrg = llOrg;
    this.llProduct = llProduct;
    this.llTab = llTab;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvOrg = tvOrg;
    this.tvOrg1 = tvOrg1;
    this.tvProduct = tvProduct;
    this.tvProduct1 = tvProduct1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSellDataBenbuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSellDataBenbuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would return parent rather than the layout root, so the root
    // is attached by hand below. That path needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search_sell_data_benbu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, the root has already been added to parent before the exception is
    // thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSellDataBenbuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving the block by break skips the return, so id still holds the failing id. For example,
    // if et_search, iv_back and ll_org are found but ll_product is not, the message names
    // ll_product.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_org;
      LinearLayout llOrg = ViewBindings.findChildViewById(rootView, id);
      if (llOrg == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      // The underscore id is looked up separately, so a layout that has tv_org but lacks tv_org_
      // still fails here.
      id = R.id.tv_org_;
      TextView tvOrg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg1 == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_;
      TextView tvProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct1 == null) {
        break missingId;
      }

      // The root is cast last, after all eleven child lookups succeed.
      return new ActivitySearchSellDataBenbuBinding((LinearLayout) rootView, etSearch, ivBack,
          llOrg, llProduct, llTab, rv, tvCancel, tvOrg, tvOrg1, tvProduct, tvProduct1);
    }
    // getResourceName resolves the id against rootView's resources to build a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind see it only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
