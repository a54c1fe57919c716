/*
 * Binds the views of the fragment_online_customer_list_allcustomer layout, including an included
 * search bar that is itself wrapped in a LayoutSearchBinding. inflate inflates the layout and
 * passes its root to bind. bind finds each required child by ID, builds the nested binding from
 * the included view, and hands everything to the private constructor. Any missing ID stops bind
 * with an exception naming that ID.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

/**
 * FragmentOnlineCustomerList全部客户
 */
public final class FragmentOnlineCustomerListAllcustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included search layout; its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LayoutSearchBinding includeSearch;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSelect;

  private FragmentOnlineCustomerListAllcustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutSearchBinding includeSearch, @NonNull ImageView ivError,
      @NonNull LinearLayout llEmpty, @NonNull RelativeLayout rl, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout sr, @NonNull TextView tv, @NonNull TextView tvError,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.ivError = ivError;
    this.llEmpty = llEmpty;
    this.rl = rl;
    this.rv = rv;
    this.sr = sr;
    this.tv = tv;
    this.tvError = tvError;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineCustomerListAllcustomerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineCustomerListAllcustomerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root that bind
    // expects. Attaching is done by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_online_customer_list_allcustomer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineCustomerListAllcustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_search;
      // The include's ID is looked up as a plain View because only its presence is checked here;
      // its inner views are resolved by LayoutSearchBinding.bind.
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so whatever LayoutSearchBinding.bind throws leaves this
      // method unchanged, before the later IDs are checked.
      LayoutSearchBinding binding_includeSearch = LayoutSearchBinding.bind(includeSearch);

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root is another class throws
      // ClassCastException here.
      return new FragmentOnlineCustomerListAllcustomerBinding((RelativeLayout) rootView,
          binding_includeSearch, ivError, llEmpty, rl, rv, sr, tv, tvError, tvSelect);
    }
    // Reached only through a break, so id still holds the ID of the lookup that returned null, and
    // it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
