/*
 * Binds the activity_recyclerview_page_search layout, which needs a search include, a title
 * include, a RecyclerView and a SmartRefreshLayout. The inflate overloads build the tree and
 * delegate to bind. bind resolves each child under the root, converts the two includes into their
 * own holders, and constructs this object only if nothing is missing. Otherwise it throws with the
 * first absent id.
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

public final class ActivityRecyclerviewPageSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSearchBinding includeSearch;

  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  private ActivityRecyclerviewPageSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSearchBinding includeSearch,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout sr) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.includeTitle = includeTitle;
    this.rv = rv;
    this.sr = sr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewPageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewPageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. The parent is still passed so the root
    // gets layout parameters suited to it. Attaching happens only through addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recyclerview_page_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewPageSearchBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // The order of checks decides which id is reported. With both include_title and sr absent, the
    // exception names include_title.
    missingId: {
      View includeSearch;
      id = R.id.include_search;
      includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // Only the wrapper object is stored; the raw include view is not kept as a field.
      LayoutSearchBinding binding_includeSearch = LayoutSearchBinding.bind(includeSearch);

      View includeTitle;
      id = R.id.include_title;
      includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.rv;
      // Assigning the generic lookup result to RecyclerView casts it, so a different view class
      // under this id throws ClassCastException here.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; getRoot returns the same object
      // with that type.
      return new ActivityRecyclerviewPageSearchBinding((LinearLayout) rootView, binding_includeSearch,
          binding_includeTitle, rv, sr);
    }
    // getResourceName gives the full package:type/entry form, for example
    // "com.telredex.linker:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
