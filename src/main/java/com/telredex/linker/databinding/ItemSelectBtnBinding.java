/*
 * Wraps the item_select_btn layout, whose root is itself a TextView, so there are no children to
 * look up. bind checks for null and casts, and tvBtTxt and getRoot then return the same TextView
 * instance.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.linker.R;

public final class ItemSelectBtnBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBtTxt;

  private ItemSelectBtnBinding(@NonNull TextView rootView, @NonNull TextView tvBtTxt) {
    this.rootView = rootView;
    this.tvBtTxt = tvBtTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBtnBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView; the result is passed as both the
    // root and tvBtTxt.
    TextView textView = (TextView) rootView;

    return new ItemSelectBtnBinding((TextView) rootView, textView);
  }
}
