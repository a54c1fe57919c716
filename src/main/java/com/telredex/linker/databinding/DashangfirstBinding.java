/*
 * Inflates one layout whose root is a RelativeLayout and keeps that root and two TextViews in
 * final fields. inflate builds the tree and passes the root to bind, and bind looks the children
 * up in order, throwing NullPointerException with the id of one that is absent.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class DashangfirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTop;

  private DashangfirstBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSure,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.tvSure = tvSure;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashangfirstBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashangfirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents attachment by the inflater while parent, if given, still supplies layout
    // parameters; a true attachToParent with a null parent throws at the add below.
    View root = inflater.inflate(R.layout.dashangfirst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashangfirstBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after tv_sure was found, so a failure here leaves id as R.id.tv_top and the
      // message names that resource.
      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException.
      return new DashangfirstBinding((RelativeLayout) rootView, tvSure, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
