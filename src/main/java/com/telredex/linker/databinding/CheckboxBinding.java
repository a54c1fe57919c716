/*
 * Wraps the checkbox_ layout in a typed binding; inflate builds the view and bind wraps its root
 * without searching any children.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.viewbinding.ViewBinding;

import com.telredex.linker.R;

public final class CheckboxBinding implements ViewBinding {
  private final CheckBox rootView;

  public final CheckBox cb;

  private CheckboxBinding(CheckBox rootView, CheckBox cb) {
    this.rootView = rootView;
    this.cb = cb;
  }

  @Override
  public CheckBox getRoot() {
    return rootView;
  }

  public static CheckboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkbox_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckboxBinding bind(View rootView) {
    // No child lookup exists to fail, so this is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the checkbox itself, so cb and rootView hold the same object; a root of another
    // type throws ClassCastException here.
    CheckBox cb = (CheckBox) rootView;

    return new CheckboxBinding((CheckBox) rootView, cb);
  }
}
