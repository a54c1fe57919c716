/*
 * Gives typed access to include_search_no_load, a LinearLayout root holding a CenteredEditText, an
 * ImageView, a RelativeLayout, a RecyclerView, a TextView and a View. Both inflate overloads load
 * the layout and defer to bind. bind resolves the six children in declaration order and throws on
 * the first missing one. getRoot returns the root the holder was built from.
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

import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class IncludeSearchNoLoadBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot, while the six children are public
   * final fields set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenteredEditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View vDark;

  private IncludeSearchNoLoadBinding(@NonNull LinearLayout rootView,
      @NonNull CenteredEditText etSearch, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rv, @NonNull TextView tvTop,
      @NonNull View vDark) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.rv = rv;
    this.tvTop = tvTop;
    this.vDark = vDark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchNoLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchNoLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params but is not attached by the inflater. The root is added
    // manually when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.include_search_no_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchNoLoadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the subtree under the root, so any of these views may be nested at any
    // depth beneath it but cannot be the root itself. The first ID not found, for example tv_top,
    // ends the block and is named in the exception.
    missingId: {
      id = R.id.et_search;
      CenteredEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.v_dark;
      View vDark = ViewBindings.findChildViewById(rootView, id);
      if (vDark == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all six children are found, so a root of another
      // type raises ClassCastException here.
      return new IncludeSearchNoLoadBinding((LinearLayout) rootView, etSearch, ivClose, rlTop, rv,
          tvTop, vDark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
