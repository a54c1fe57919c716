/*
 * Wraps the line_fff5f7fa_05 layout in a ViewBinding whose only exposed view is the root.
 * Inflating always passes through bind, which takes any View as root.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.linker.R;

public final class LineFff5f7fa05Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineFff5f7fa05Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineFff5f7fa05Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineFff5f7fa05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the optional addView below decides attachment; the parent
    // is still used for layout params, and attaching requires it to be non-null.
    View root = inflater.inflate(R.layout.line_fff5f7fa_05, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineFff5f7fa05Binding bind(@NonNull View rootView) {
    // Null is refused explicitly because @NonNull has no runtime effect.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineFff5f7fa05Binding(rootView);
  }
}
