/*
 * Wraps the checkbox_rv layout, a lone CheckBox root, in a typed binding; inflate builds the view,
 * optionally adds it to a parent, then calls bind.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.viewbinding.ViewBinding;

import com.telredex.linker.R;

public final class CheckboxRvBinding implements ViewBinding {
  private final CheckBox rootView;

  /**
   * Same object as rootView, kept under the layout's own name for the checkbox.
   */
  public final CheckBox cb;

  private CheckboxRvBinding(CheckBox rootView, CheckBox cb) {
    this.rootView = rootView;
    this.cb = cb;
  }

  @Override
  public CheckBox getRoot() {
    return rootView;
  }

  public static CheckboxRvBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CheckboxRvBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkbox_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckboxRvBinding bind(View rootView) {
    // Without this check a null root would pass both casts and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckBox cb = (CheckBox) rootView;

    return new CheckboxRvBinding((CheckBox) rootView, cb);
  }
}
