/*
 * Wraps an inflated fragment_recyclerview_page_search_bottom_opera layout and keeps typed
 * references to seven of its descendants, one of them as a nested LayoutSearchBinding. Both
 * inflate overloads end in bind, which looks each required id up below the root in a fixed order.
 * It either builds the binding or throws, naming the first id it could not find, so a constructed
 * binding always has every field set.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class FragmentRecyclerviewPageSearchBottomOperaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included search layout rather than the raw view, so its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutSearchBinding includeSearch;

  @NonNull
  public final LinearLayout llOpera;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvOpera;

  @NonNull
  public final TextView viewEmpty;

  @NonNull
  public final CardView viewRv;

  private FragmentRecyclerviewPageSearchBottomOperaBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSearchBinding includeSearch, @NonNull LinearLayout llOpera,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr, @NonNull TextView tvOpera,
      @NonNull TextView viewEmpty, @NonNull CardView viewRv) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.llOpera = llOpera;
    this.rv = rv;
    this.sr = sr;
    this.tvOpera = tvOpera;
    this.viewEmpty = viewEmpty;
    this.viewRv = viewRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerviewPageSearchBottomOperaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerviewPageSearchBottomOperaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because LayoutInflater would then
    // return parent instead of the inflated root that bind needs. Passing parent still lets the
    // root's layout params be generated for that container.
    View root = inflater.inflate(R.layout.fragment_recyclerview_page_search_bottom_opera, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewPageSearchBottomOperaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.include_search;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it throws surfaces before
      // ll_opera and the remaining ids are checked.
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

      id = R.id.tv_opera;
      TextView tvOpera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpera == null) {
        break missingId;
      }

      id = R.id.view_empty;
      TextView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_rv;
      CardView viewRv = ViewBindings.findChildViewById(rootView, id);
      if (viewRv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here, after every child was found.
      return new FragmentRecyclerviewPageSearchBottomOperaBinding((LinearLayout) rootView,
          binding_includeSearch, llOpera, rv, sr, tvOpera, viewEmpty, viewRv);
    }
    // id holds the last value assigned before the break, so the message names the first missing
    // view in lookup order. For a missing rv it ends in a name of the form package:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
