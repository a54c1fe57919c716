/*
 * Binds the pop_recycle_sr_search layout, whose root is a RelativeLayout, and keeps ten required
 * child views in final fields. Among them are a FrameLayout for the search area, a
 * SmartRefreshLayout with a RecyclerView, an empty-state LinearLayout with an error icon and text,
 * a header RelativeLayout with title and close icon, and a plain line View. Both inflate overloads
 * lead to bind. bind checks the ids in a fixed order and throws on the first one missing, so a
 * returned binding has no null fields.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class PopRecycleSrSearchBinding implements ViewBinding {
  /**
   * Unlike a LinearLayout root, this one is cast to RelativeLayout in bind. A layout with any
   * other root type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id include_search must itself be a FrameLayout. Another type throws
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final FrameLayout includeSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTop;

  /**
   * Typed as plain View, so any view class with id view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind, after all ten views have been found.
   */
  private PopRecycleSrSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout includeSearch, @NonNull ImageView ivClose, @NonNull ImageView ivError,
      @NonNull LinearLayout llEmpty, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout sr, @NonNull TextView tvError, @NonNull TextView tvTop,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.ivClose = ivClose;
    this.ivError = ivError;
    this.llEmpty = llEmpty;
    this.rlTop = rlTop;
    this.rv = rv;
    this.sr = sr;
    this.tvError = tvError;
    this.tvTop = tvTop;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecycleSrSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecycleSrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A non-null parent only lets the inflater create fitting layout
    // params for the root.
    View root = inflater.inflate(R.layout.pop_recycle_sr_search, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecycleSrSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below assigns id first, so a break leaves the error path knowing which view was
    // absent.
    missingId: {
      id = R.id.include_search;
      FrameLayout includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      // The result is cast to SmartRefreshLayout on assignment, so a view with id sr of another
      // class fails with ClassCastException, not with the missing-view error.
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new PopRecycleSrSearchBinding((RelativeLayout) rootView, includeSearch, ivClose,
          ivError, llEmpty, rlTop, rv, sr, tvError, tvTop, viewLine);
    }
    // Example: if every view up to tv_error is present but tv_top is not, id holds R.id.tv_top,
    // view_line is never looked up, and the message names tv_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
