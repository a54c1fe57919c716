/*
 * Inflates or wraps the activity_customer_select layout and keeps typed references to seven named
 * child views, including three RecyclerViews and a CenteredEditText, plus its RelativeLayout root.
 * Each inflate overload passes the inflated root to bind. bind checks every id in a fixed order
 * and builds the object only if all are found, otherwise throwing for the first absent one.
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

import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class ActivityCustomerSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CenteredEditText etSearch;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvEmpty;

  private ActivityCustomerSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull CenteredEditText etSearch, @NonNull ImageView iv, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight, @NonNull RecyclerView rvTag,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.iv = iv;
    this.llEmpty = llEmpty;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.rvTag = rvTag;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false applies its layout params but returns the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_customer_select, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order decides the reported id: with ll_empty and rv_tag both absent, the message names
    // ll_empty.
    missingId: {
      id = R.id.et_search;
      // findChildViewById is generic, so the assignment casts the found view; a view with this id
      // but another class throws ClassCastException instead of the missing-view error.
      CenteredEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Every one of the seven views was found; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityCustomerSelectBinding((RelativeLayout) rootView, etSearch, iv, llEmpty,
          rvLeft, rvRight, rvTag, tvEmpty);
    }
    // id still holds the value set just before the failed lookup, so the name matches the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
