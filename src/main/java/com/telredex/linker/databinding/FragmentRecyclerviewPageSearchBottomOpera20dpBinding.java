/*
 * Binds the fragment_recyclerview_page_search_bottom_opera2_0dp layout: a LinearLayout root with
 * an included search layout, a RecyclerView inside a SmartRefreshLayout, and a bottom bar carrying
 * tv_opera, tv_select_all and tv_selected. bind looks up the include and wraps it in a
 * LayoutSearchBinding, then finds the other six ids in order. It constructs the binding only once
 * all have been found. The first id that cannot be found is reported through a
 * NullPointerException carrying its resource name.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentRecyclerviewPageSearchBottomOpera20dpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSearchBinding includeSearch;

  /**
   * Despite the ll prefix this is a RelativeLayout, unlike the LinearLayout llOpera in the binding
   * for the layout without the 2, so code that treats it as a LinearLayout will not compile
   * against this field.
   */
  @NonNull
  public final RelativeLayout llOpera;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvOpera;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelected;

  private FragmentRecyclerviewPageSearchBottomOpera20dpBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSearchBinding includeSearch, @NonNull RelativeLayout llOpera,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr, @NonNull TextView tvOpera,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.llOpera = llOpera;
    this.rv = rv;
    this.sr = sr;
    this.tvOpera = tvOpera;
    this.tvSelectAll = tvSelectAll;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerviewPageSearchBottomOpera20dpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerviewPageSearchBottomOpera20dpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only lends layout params; the addView below attaches by
    // hand and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recyclerview_page_search_bottom_opera2_0dp,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewPageSearchBottomOpera20dpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.include_search;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      LayoutSearchBinding binding_includeSearch = LayoutSearchBinding.bind(includeSearch);

      id = R.id.ll_opera;
      // The lookup's result is cast to RelativeLayout, so if ll_opera names a view of another
      // class this line throws ClassCastException instead of reaching the null check.
      RelativeLayout llOpera = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_opera;
      TextView tvOpera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpera == null) {
        break missingId;
      }

      // tv_select_all and tv_selected are checked after tv_opera; if tv_selected alone is missing,
      // all six earlier lookups have succeeded and the message still names tv_selected.
      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout for this cast to pass.
      return new FragmentRecyclerviewPageSearchBottomOpera20dpBinding((LinearLayout) rootView,
          binding_includeSearch, llOpera, rv, sr, tvOpera, tvSelectAll, tvSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
