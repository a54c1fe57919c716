/*
 * Binds the activity_address_book_fxs layout, with a RelativeLayout root, to nine typed fields.
 * They are a search EditText, two ImageViews, two LinearLayouts, a RelativeLayout, two
 * RecyclerViews and a SmartRefreshLayout from the SmartRefreshLayout library. An instance comes
 * either from inflate, which builds the tree and calls bind, or from bind on an existing tree.
 * bind checks the ids in declaration order and builds the binding only when all nine are present;
 * otherwise it throws a NullPointerException naming the first one missing.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class ActivityAddressBookFxsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout; it is the same view bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvIndex;

  @NonNull
  public final SmartRefreshLayout sr;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private ActivityAddressBookFxsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlData, @NonNull RecyclerView rv, @NonNull RecyclerView rvIndex,
      @NonNull SmartRefreshLayout sr) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.rlData = rlData;
    this.rv = rv;
    this.rvIndex = rvIndex;
    this.sr = sr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBookFxsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the returned root does not yet belong to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBookFxsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root rather than parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_address_book_fxs, parent, false);
    // parent must be non-null when this flag is true, since addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBookFxsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw, with id left at that lookup's
    // identifier.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_index;
      RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      id = R.id.sr;
      // Declared as SmartRefreshLayout, so a different view class under this id makes the
      // assignment throw ClassCastException instead of breaking out of the block.
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      // Reached only after nine successful lookups; the cast requires a RelativeLayout root.
      return new ActivityAddressBookFxsBinding((RelativeLayout) rootView, etSearch, ivAdd, ivBack,
          llSearch, llTitle, rlData, rv, rvIndex, sr);
    }
    // With ll_title missing, the four lookups after it never run and the message ends with
    // id/ll_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
