/*
 * Binds the activity_edit_menu layout: a LinearLayout root holding an included title section, two
 * RecyclerViews and a TextView. Either inflate method builds the tree and calls bind. bind
 * resolves include_title, rv_all_apps, rv_apps and tv_first_menu_title in that order, stopping at
 * the first missing one and throwing with that id's resource name. The included section is wrapped
 * in its own IncludeTitleNewRelativeBinding, so its inner views are reached through includeTitle.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityEditMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final RecyclerView rvAllApps;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final TextView tvFirstMenuTitle;

  private ActivityEditMenuBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull RecyclerView rvAllApps,
      @NonNull RecyclerView rvApps, @NonNull TextView tvFirstMenuTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rvAllApps = rvAllApps;
    this.rvApps = rvApps;
    this.tvFirstMenuTitle = tvFirstMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's id is looked up like any other child, and the view found is handed to
      // IncludeTitleNewRelativeBinding.bind to wrap its contents.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.rv_all_apps;
      // rv_all_apps and rv_apps are separate ids, each required; their lookup order decides which
      // one the error names when both are missing.
      RecyclerView rvAllApps = ViewBindings.findChildViewById(rootView, id);
      if (rvAllApps == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.tv_first_menu_title;
      TextView tvFirstMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMenuTitle == null) {
        break missingId;
      }

      return new ActivityEditMenuBinding((LinearLayout) rootView, binding_includeTitle, rvAllApps,
          rvApps, tvFirstMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
