/*
 * Binds the dialog_bottom_rv_page layout: a LinearLayout root holding a search frame, an included
 * search block, a RecyclerView, a SmartRefreshLayout and three TextViews. inflate builds the tree
 * and passes it to bind, which resolves each child by id in the order the fields are declared. The
 * included block is wrapped in its own IncludeEditSearchHuiBinding through that class's bind. The
 * first child not found stops the search and raises a NullPointerException naming its id, so a
 * built instance always holds all seven children.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class DialogBottomRvPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSearch;

  /**
   * Holds the binding of the included layout rather than a raw View, so that layout's child views
   * are reached through this object.
   */
  @NonNull
  public final IncludeEditSearchHuiBinding includeSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomRvPageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSearch, @NonNull IncludeEditSearchHuiBinding includeSearch,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSearch = flSearch;
    this.includeSearch = includeSearch;
    this.rv = rv;
    this.sr = sr;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRvPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRvPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters from it; addView
    // attaches the root afterwards when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_rv_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRvPageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was
    // missing; the checks run in a fixed order and end at the first null.
    missingId: {
      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.include_search;
      // The include is fetched as a plain View, and only its presence is checked here; its typed
      // wrapping happens on the next step.
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // This runs before rv, sr and the TextViews are looked up, so the included layout's bind has
      // already run even when a later child of this layout turns out to be missing.
      IncludeEditSearchHuiBinding binding_includeSearch = IncludeEditSearchHuiBinding.bind(includeSearch);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      // findChildViewById is generic, so if the view with id sr is not a SmartRefreshLayout, the
      // assignment throws ClassCastException rather than reaching the missing-id path.
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBottomRvPageBinding((LinearLayout) rootView, flSearch,
          binding_includeSearch, rv, sr, tvCancel, tvConfirm, tvTitle);
    }
    // Reached only by a break. For example, when fl_search exists but include_search does not, id
    // is R.id.include_search and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
