/*
 * Wraps the activity_rv_title layout, exposing only its LinearLayout root; no child views are
 * looked up. inflate creates the tree and passes its root to bind, which only checks for null and
 * casts the root.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.linker.R;

public final class ActivityRvTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRvTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRvTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRvTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root; adding it to parent is left to the
    // flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_rv_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRvTitleBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, because the layout has no bound children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-LinearLayout root throws ClassCastException.
    return new ActivityRvTitleBinding((LinearLayout) rootView);
  }
}
