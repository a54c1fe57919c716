/*
 * Wraps the activity_supervod_player layout's RelativeLayout root and binds no child views, so
 * getRoot is the only access it offers. Both inflate methods end in bind, which checks only the
 * root.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.linker.R;

public final class ActivitySupervodPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivitySupervodPlayerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupervodPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupervodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the attach happens by hand, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_supervod_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupervodPlayerBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here touches rootView. Without this check, a null would
    // pass through the cast and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySupervodPlayerBinding((RelativeLayout) rootView);
  }
}
