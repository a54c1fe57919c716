/*
 * Binds the layout_empty_data_new layout: a LinearLayout root that is also exposed as llEmpty,
 * plus a required ImageView and TextView. inflate builds the tree and calls bind. bind looks up
 * iv_error and tv_error by id and reuses the root for llEmpty, so only those two ids can appear in
 * the missing-view message.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class LayoutEmptyDataNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivError;

  /**
   * The same object as getRoot(), since bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvError;

  /**
   * Private; bind passes the root twice, once as rootView and once as llEmpty.
   */
  private LayoutEmptyDataNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivError,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.llEmpty = llEmpty;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDataNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDataNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new LinearLayout, which bind needs; a true
    // attachToParent adds it to parent afterwards.
    View root = inflater.inflate(R.layout.layout_empty_data_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDataNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // Taken from the root, not by lookup, so id is not changed here. If tv_error is then
      // missing, the message names tv_error.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new LayoutEmptyDataNewBinding((LinearLayout) rootView, ivError, llEmpty, tvError);
    }
    // Reachable only when iv_error or tv_error is absent, and id names whichever was checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
