/*
 * Binds the activity_select_author_menber layout, whose LinearLayout root holds a search field and
 * a RecyclerView. inflate and bind follow the same path: inflate the tree, then resolve et_search
 * and rv in order. A binding is returned only if both are present, or a NullPointerException names
 * the first missing ID.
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

import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText_;

public final class ActivitySelectAuthorMenberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CenteredEditText_, not the CenteredEditText used by the other search layouts. The
   * view under et_search must be this class or a subclass, or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final CenteredEditText_ etSearch;

  @NonNull
  public final RecyclerView rv;

  private ActivitySelectAuthorMenberBinding(@NonNull LinearLayout rootView,
      @NonNull CenteredEditText_ etSearch, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAuthorMenberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAuthorMenberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching. The root is added below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_author_menber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAuthorMenberBinding bind(@NonNull View rootView) {
    int id;
    // If et_search is missing, rv is never looked up and the message names et_search.
    missingId: {
      id = R.id.et_search;
      CenteredEditText_ etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivitySelectAuthorMenberBinding((LinearLayout) rootView, etSearch, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
