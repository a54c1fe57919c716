/*
 * Binds pop_addtest_product, a RelativeLayout root with a RecyclerView, a SmartRefreshLayout, a
 * TextView and a plain View, to final fields. inflate builds the tree, and bind finds the four
 * children by id in the order rv, smart_refreshlayout, tv, view, failing at the first gap with its
 * resource name. PopAddtestProductNobuttonBinding checks the same first two ids in the same order
 * but has no tv or view fields.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class PopAddtestProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  @NonNull
  public final TextView tv;

  /**
   * Typed as View, so a view of any class under R.id.view satisfies bind; only its absence fails.
   */
  @NonNull
  public final View view;

  private PopAddtestProductBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshlayout, @NonNull TextView tv, @NonNull View view) {
    this.rootView = rootView;
    this.rv = rv;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tv = tv;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddtestProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddtestProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false supplies layout params yet returns the inflated root, which bind
    // requires, instead of the parent.
    View root = inflater.inflate(R.layout.pop_addtest_product, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddtestProductBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout;
      // SmartRefreshLayout comes from the com.scwang refresh library; the view under this id must
      // be that class or a subclass, or the assignment throws ClassCastException.
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the cast requires a RelativeLayout root.
      return new PopAddtestProductBinding((RelativeLayout) rootView, rv, smartRefreshlayout, tv,
          view);
    }
    // Example: with rv, smart_refreshlayout and tv found but no R.id.view, id equals R.id.view
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
