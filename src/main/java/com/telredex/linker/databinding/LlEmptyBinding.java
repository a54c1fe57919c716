/*
 * Wraps the ll_empty layout, whose root LinearLayout is exposed both through getRoot and as
 * llEmpty. bind looks up no children, so it fails only on a null view or a root that is not a
 * LinearLayout.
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

public final class LlEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is not a separate child.
   */
  @NonNull
  public final LinearLayout llEmpty;

  private LlEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true relies on the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.ll_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlEmptyBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull has no runtime effect.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a LinearLayout.
    LinearLayout llEmpty = (LinearLayout) rootView;

    return new LlEmptyBinding((LinearLayout) rootView, llEmpty);
  }
}
