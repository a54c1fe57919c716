/*
 * Binds the fragment_recyclerview_page_search_bottom_opera_0dp layout, which adds an ll_opera row
 * and a tv_opera text to the search, list and refresh views. bind resolves the include first and
 * wraps it in a LayoutSearchBinding, then checks ll_opera, rv, sr and tv_opera in that order. The
 * binding is built only after all succeed, and a missing id ends in a NullPointerException that
 * names it.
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

public final class FragmentRecyclerviewPageSearchBottomOpera0dpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSearchBinding includeSearch;

  /**
   * Typed as LinearLayout here, so the view under ll_opera must be one or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llOpera;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvOpera;

  private FragmentRecyclerviewPageSearchBottomOpera0dpBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSearchBinding includeSearch, @NonNull LinearLayout llOpera,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr, @NonNull TextView tvOpera) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.llOpera = llOpera;
    this.rv = rv;
    this.sr = sr;
    this.tvOpera = tvOpera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerviewPageSearchBottomOpera0dpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerviewPageSearchBottomOpera0dpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching so parent only supplies layout params, and the
    // manual addView below needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recyclerview_page_search_bottom_opera_0dp,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewPageSearchBottomOpera0dpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.include_search;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // Binds the included subtree before the remaining lookups, so includeSearch is ready by the
      // time the constructor runs.
      LayoutSearchBinding binding_includeSearch = LayoutSearchBinding.bind(includeSearch);

      id = R.id.ll_opera;
      LinearLayout llOpera = ViewBindings.findChildViewById(rootView, id);
      if (llOpera == null) {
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

      // Last lookup; if only tv_opera is missing, every other view has already been found and the
      // message names tv_opera.
      id = R.id.tv_opera;
      TextView tvOpera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpera == null) {
        break missingId;
      }

      return new FragmentRecyclerviewPageSearchBottomOpera0dpBinding((LinearLayout) rootView,
          binding_includeSearch, llOpera, rv, sr, tvOpera);
    }
    // id still holds the id of the step that broke out, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
