/*
 * Binds the fragment_recyclerview_page_search_0dp layout: a LinearLayout root with an included
 * search layout, a RecyclerView and a SmartRefreshLayout. bind locates the include by id and wraps
 * it in its own LayoutSearchBinding before looking up rv and sr. Callers therefore reach the
 * search views through includeSearch rather than through this class.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class FragmentRecyclerviewPageSearch0dpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its root is the view found under include_search.
   */
  @NonNull
  public final LayoutSearchBinding includeSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  private FragmentRecyclerviewPageSearch0dpBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSearchBinding includeSearch, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout sr) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.rv = rv;
    this.sr = sr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerviewPageSearch0dpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerviewPageSearch0dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recyclerview_page_search_0dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewPageSearch0dpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.include_search;
      // The include is fetched as a plain View because only its id is checked here; its inner
      // views are resolved by LayoutSearchBinding.bind on the next statement.
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // Runs before rv and sr are looked up, so any failure raised inside the nested bind surfaces
      // ahead of a missing rv or sr.
      LayoutSearchBinding binding_includeSearch = LayoutSearchBinding.bind(includeSearch);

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

      // The LinearLayout cast holds only if the layout's root is a LinearLayout; any other root
      // throws ClassCastException.
      return new FragmentRecyclerviewPageSearch0dpBinding((LinearLayout) rootView,
          binding_includeSearch, rv, sr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
