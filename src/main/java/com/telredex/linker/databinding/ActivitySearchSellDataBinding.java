/*
 * Binds the activity_search_sell_data layout to typed, final fields. Both inflate overloads pass
 * the inflated root to bind, which looks up thirteen ids under it in a fixed order. An instance is
 * created only when all of them are found, so every public field is non-null for the life of the
 * binding. It repeats the id names used by ActivitySearchSellDataBenbuBinding and adds ll_fxs,
 * tv_fxs and tv_fxs_. Since lookups run under a given root only, those shared ids never pick up
 * views from the other layout. A missing id is thrown as a NullPointerException naming the first
 * one not found.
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

public final class ActivitySearchSellDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFxs;

  @NonNull
  public final LinearLayout llOrg;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFxs;

  /**
   * Bound from id tv_fxs_, not tv_fxs, which fills tvFxs.
   */
  @NonNull
  public final TextView tvFxs1;

  @NonNull
  public final TextView tvOrg;

  /**
   * Bound from id tv_org_, kept apart from tvOrg.
   */
  @NonNull
  public final TextView tvOrg1;

  @NonNull
  public final TextView tvProduct;

  /**
   * Bound from id tv_product_, kept apart from tvProduct.
   */
  @NonNull
  public final TextView tvProduct1;

  /**
   * Only bind calls this, and only after all thirteen lookups returned a view.
   */
  private ActivitySearchSellDataBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull LinearLayout llFxs, @NonNull LinearLayout llOrg,
      @NonNull LinearLayout llProduct, @NonNull RecyclerView rv, @NonNull TextView tvCancel,
      @NonNull TextView tvFxs, @NonNull TextView tvFxs1, @NonNull TextView tvOrg,
      @NonNull TextView tvOrg1, @NonNull TextView tvProduct, @NonNull TextView tvProduct1) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llFxs = llFxs;
    this.llOrg = llOrg;
    this.llProduct = llProduct;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvFxs = tvFxs;
    this.tvFxs1 = tvFxs1;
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
  public static ActivitySearchSellDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSellDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not parent. When
    // attachToParent is true, the root is added by hand, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_sell_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so a missing id throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSellDataBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only a break reaches the code after this block, and by then id holds the failing id. For
    // example, a layout lacking only tv_fxs_ passes eight lookups and leaves the block with id
    // equal to R.id.tv_fxs_.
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

      id = R.id.ll_fxs;
      LinearLayout llFxs = ViewBindings.findChildViewById(rootView, id);
      if (llFxs == null) {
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

      id = R.id.tv_fxs;
      TextView tvFxs = ViewBindings.findChildViewById(rootView, id);
      if (tvFxs == null) {
        break missingId;
      }

      id = R.id.tv_fxs_;
      TextView tvFxs1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFxs1 == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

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

      // The cast happens only once all thirteen lookups have succeeded.
      return new ActivitySearchSellDataBinding((LinearLayout) rootView, etSearch, ivBack, llFxs,
          llOrg, llProduct, rv, tvCancel, tvFxs, tvFxs1, tvOrg, tvOrg1, tvProduct, tvProduct1);
    }
    // Resolves the failing id to its resource name through rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no caller is forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
