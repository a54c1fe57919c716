/*
 * Binds the activity_recyclerview_page_search2 layout: a search block, a title block, an image, a
 * list, a refresh container and a text view, all required. inflate creates the tree and hands it
 * to bind. bind finds each child, wraps the two included layouts in their own holders, and either
 * returns a filled holder or throws naming the first id it could not find. Callers then use the
 * public final fields and getRoot for the root LinearLayout.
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

public final class ActivityRecyclerviewPageSearch2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSearchBinding includeSearch;

  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvContent;

  private ActivityRecyclerviewPageSearch2Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutSearchBinding includeSearch,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.includeTitle = includeTitle;
    this.ivEmpty = ivEmpty;
    this.rv = rv;
    this.sr = sr;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewPageSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewPageSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the explicit addView below does that, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recyclerview_page_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewPageSearch2Binding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Checks run in this order: include_search, include_title, iv_empty, rv, sr, tv_content. If
    // both rv and tv_content are absent, the message names rv, because the block is left at the
    // first null.
    missingId: {
      View includeSearch;
      id = R.id.include_search;
      includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // The search include is wrapped before the next lookup, so its holder exists only once the
      // include view itself was found.
      LayoutSearchBinding binding_includeSearch = LayoutSearchBinding.bind(includeSearch);

      View includeTitle;
      id = R.id.include_title;
      includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.iv_empty;
      // findChildViewById returns the type the caller assigns. A view found under this id but of
      // another class throws ClassCastException at this assignment, instead of breaking out to the
      // missing-id message.
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every constructor argument is non-null as
      // the annotations require.
      return new ActivityRecyclerviewPageSearch2Binding((LinearLayout) rootView, binding_includeSearch,
          binding_includeTitle, ivEmpty, rv, sr, tvContent);
    }
    // id still holds the value of the failed lookup, for example R.id.tv_content, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
