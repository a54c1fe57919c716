/*
 * Wraps the layout_empty_data_huidi layout. Its single bound view is the LinearLayout root,
 * returned by getRoot() and also held in llEmptyWeight. Because bind looks up no children, the
 * only ways it can fail are a null root or a root of the wrong class.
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

public final class LayoutEmptyDataHuidiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to the root itself in bind, so this field and getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout llEmptyWeight;

  private LayoutEmptyDataHuidiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyWeight) {
    this.rootView = rootView;
    this.llEmptyWeight = llEmptyWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDataHuidiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDataHuidiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_data_huidi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDataHuidiBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView, instead of failing later at the cast
    // or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as llEmptyWeight; a root that is not a LinearLayout throws a
    // ClassCastException here.
    LinearLayout llEmptyWeight = (LinearLayout) rootView;

    return new LayoutEmptyDataHuidiBinding((LinearLayout) rootView, llEmptyWeight);
  }
}
