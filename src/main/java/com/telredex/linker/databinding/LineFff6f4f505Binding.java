/*
 * Wraps the line_fff6f4f5_05 layout in a ViewBinding that holds nothing but its root view. Each
 * inflate path hands the new view to bind, which wraps any non-null View.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.linker.R;

public final class LineFff6f4f505Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineFff6f4f505Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineFff6f4f505Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineFff6f4f505Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater but by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.line_fff6f4f5_05, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineFff6f4f505Binding bind(@NonNull View rootView) {
    // A null view fails fast here, since @NonNull alone does not stop it at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineFff6f4f505Binding(rootView);
  }
}
