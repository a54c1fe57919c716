/*
 * Wraps the inflated item_form_divider layout, a root LinearLayout with no child views bound, so
 * bind only rejects null and casts.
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

public final class ItemFormDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFormDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind wraps. The parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_form_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormDividerBinding bind(@NonNull View rootView) {
    // There are no children to find, so the only check is an explicit null test that throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFormDividerBinding((LinearLayout) rootView);
  }
}
