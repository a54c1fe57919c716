/*
 * Binds the activity_contact_new layout, giving typed access to a search field, an included title
 * layout, a RecyclerView, a SideBar and a SmartRefreshLayout under a LinearLayout root. inflate
 * creates the tree and delegates to bind. bind checks each required child in turn and builds the
 * binding only when all five are present.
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
import com.telredex.linker.customView.SideBar;
import com.telredex.linker.diyview.CenteredEditText;

public final class ActivityContactNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom CenteredEditText, so callers get its own methods without casting.
   */
  @NonNull
  public final CenteredEditText etSearch;

  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final SmartRefreshLayout sr;

  private ActivityContactNewBinding(@NonNull LinearLayout rootView,
      @NonNull CenteredEditText etSearch,
      @NonNull IncludeTitleNewRelativeBinding includeTitle,
      @NonNull RecyclerView rv,
      @NonNull SideBar sideBar,
      @NonNull SmartRefreshLayout sr) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includeTitle = includeTitle;
    this.rv = rv;
    this.sideBar = sideBar;
    this.sr = sr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params; attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.activity_contact_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      // findChildViewById is generic, so the variable's type drives an implicit cast. A view with
      // this id of another class fails with ClassCastException at this assignment, not with the
      // missing-view error.
      CenteredEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title include is wrapped in its own binding, so its inner views are reached as
      // includeTitle fields.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The SideBar lookup comes after rv and before sr. A layout missing both side_bar and sr
      // therefore reports side_bar.
      id = R.id.side_bar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      return new ActivityContactNewBinding((LinearLayout) rootView, etSearch, binding_includeTitle,
          rv, sideBar, sr);
    }
    // Builds the failure message from the resource name of the id saved at the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
