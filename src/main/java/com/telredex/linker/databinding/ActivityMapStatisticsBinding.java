/*
 * Binds the activity_map_statistics layout, a LinearLayout root, to two required children:
 * include, held as a plain View, and tv_menu, a TextView. inflate builds the tree, optionally adds
 * it to parent, and calls bind. bind looks up include first, then tv_menu, and reports the first
 * missing one by resource name in a NullPointerException.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityMapStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View include;

  @NonNull
  public final TextView tvMenu;

  private ActivityMapStatisticsBinding(@NonNull LinearLayout rootView, @NonNull View include,
      @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.include = include;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so bind receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_map_statistics, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // id tracks the last lookup attempted. If both views are missing, the message names only
    // include, because the search stops at the first failure.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both children were found.
      return new ActivityMapStatisticsBinding((LinearLayout) rootView, include, tvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
