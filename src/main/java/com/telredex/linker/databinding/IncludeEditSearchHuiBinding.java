/*
 * Binds the include_edit_search_hui layout, a LinearLayout holding an EditTextWithClear and an
 * ImageView, to a holder with typed references. Both inflate overloads end in bind, which checks
 * the two children by ID. bind reuses the root itself as llEditSearch, so getRoot and llEditSearch
 * refer to the same object.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.customView.EditTextWithClear;

public final class IncludeEditSearchHuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llEditSearch;

  private IncludeEditSearchHuiBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear etSearch, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llEditSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llEditSearch = llEditSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEditSearchHuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEditSearchHuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches the root here. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_edit_search_hui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEditSearchHuiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      EditTextWithClear etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // No lookup is done for llEditSearch because findChildViewById searches only below the root.
      // The root is cast instead, so a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout llEditSearch = (LinearLayout) rootView;

      return new IncludeEditSearchHuiBinding((LinearLayout) rootView, etSearch, ivSearch,
          llEditSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
