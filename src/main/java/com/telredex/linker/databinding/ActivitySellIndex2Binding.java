/*
 * Binds the activity_sell_index2 layout to typed references: back and search images, a
 * RecyclerView inside a SmartRefreshLayout and two text views under a LinearLayout root. inflate
 * builds the tree and calls bind, which finds each child by id in a fixed order and passes them to
 * the private constructor. The first missing id stops bind with a NullPointerException that names
 * it, so callers get either a complete binding or an exception.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class ActivitySellIndex2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as the SmartRefreshLayout class from the scwang refresh library rather than a platform
   * view.
   */
  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvFxs;

  @NonNull
  public final TextView tvYear;

  private ActivitySellIndex2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr,
      @NonNull TextView tvFxs, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rv = rv;
    this.sr = sr;
    this.tvFxs = tvFxs;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellIndex2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellIndex2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the inflated root, not the parent; addView attaches it
    // afterwards if asked.
    View root = inflater.inflate(R.layout.activity_sell_index2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellIndex2Binding bind(@NonNull View rootView) {
    // Holds the current lookup id; if rv is missing, the message names rv, not the earlier iv_back
    // or iv_search.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      // findChildViewById is generic, so the result is cast to SmartRefreshLayout on assignment; a
      // view of another type at this id fails with ClassCastException.
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tv_fxs;
      TextView tvFxs = ViewBindings.findChildViewById(rootView, id);
      if (tvFxs == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout.
      return new ActivitySellIndex2Binding((LinearLayout) rootView, ivBack, ivSearch, rv, sr,
          tvFxs, tvYear);
    }
    // Resolves the missing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
