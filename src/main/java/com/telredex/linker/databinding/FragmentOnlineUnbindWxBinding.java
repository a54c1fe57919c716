/*
 * Wraps the fragment_online_unbind_wx layout, rooted in a RelativeLayout, as final fields, and
 * keeps the included search bar as its own nested LayoutSearchBinding. Both inflate methods lead
 * into bind, which checks seven ids in turn and builds the object only when all of them resolve.
 * Otherwise bind throws a NullPointerException naming the first id it could not find.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class FragmentOnlineUnbindWxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view; its root is the view with id include_search, and that layout's
   * children are reached through it.
   */
  @NonNull
  public final LayoutSearchBinding includeSearch;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final View viewLine;

  private FragmentOnlineUnbindWxBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutSearchBinding includeSearch, @NonNull ImageView ivError,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr,
      @NonNull TextView tvError, @NonNull View viewLine) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.ivError = ivError;
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.sr = sr;
    this.tvError = tvError;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineUnbindWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineUnbindWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind always receives the layout's own root, never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_online_unbind_wx, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineUnbindWxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_search;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // The included view is handed to LayoutSearchBinding.bind at once, before iv_error and the
      // remaining ids here are looked up, so any exception thrown from that call surfaces ahead of
      // the checks that follow.
      LayoutSearchBinding binding_includeSearch = LayoutSearchBinding.bind(includeSearch);

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      // The lookup result is cast to SmartRefreshLayout, so the view with id sr must be of that
      // class.
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means a layout whose root is another class fails here
      // even if all seven children were found.
      return new FragmentOnlineUnbindWxBinding((RelativeLayout) rootView, binding_includeSearch,
          ivError, llEmpty, rv, sr, tvError, viewLine);
    }
    // id still holds the value set just before the failed lookup, so the message ends in something
    // like ":id/tv_error" when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
