/*
 * Binds pop_addtest_product_nobutton, a RelativeLayout root with a RecyclerView and a
 * SmartRefreshLayout, to final fields. It checks the same rv and smart_refreshlayout ids, in the
 * same order, as PopAddtestProductBinding. inflate builds the tree, bind finds both children, and
 * the private constructor runs only when both are present.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class PopAddtestProductNobuttonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  private PopAddtestProductNobuttonBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefreshlayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.smartRefreshlayout = smartRefreshlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddtestProductNobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddtestProductNobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root; a non-null parent only contributes layout
    // params here.
    View root = inflater.inflate(R.layout.pop_addtest_product_nobutton, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddtestProductNobuttonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout;
      // The assignment throws ClassCastException if the view under this id is not a
      // SmartRefreshLayout, before the null check is reached.
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      // Reached only once both views exist; the cast throws ClassCastException for a root that is
      // not a RelativeLayout.
      return new PopAddtestProductNobuttonBinding((RelativeLayout) rootView, rv, smartRefreshlayout);
    }
    // Example: if rv is missing, id is R.id.rv here, smart_refreshlayout is never searched, and
    // only rv is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
