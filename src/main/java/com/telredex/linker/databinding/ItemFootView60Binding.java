/*
 * Wraps the inflated item_foot_view_60 layout, whose root is a FrameLayout with no child views
 * bound, so bind only checks for null and casts.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.linker.R;

public final class ItemFootView60Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemFootView60Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootView60Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootView60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.item_foot_view_60, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootView60Binding bind(@NonNull View rootView) {
    // With no children to look up, a null root is rejected with a NullPointerException carrying
    // the message rootView. A root that is not a FrameLayout fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFootView60Binding((FrameLayout) rootView);
  }
}
