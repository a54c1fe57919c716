/*
 * Wraps the activity_frame_layout layout, a LinearLayout root holding a FrameLayout and a plain
 * View, in a binding with those two children as fields. inflate creates the tree and hands its
 * root to bind. bind checks both ids in turn and builds the object, or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as plain View, so any view class under v_bottom is accepted without a cast failure.
   */
  @NonNull
  public final View vBottom;

  private ActivityFrameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull View vBottom) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching, when asked for, happens on the next lines and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrameLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      // If frame_layout is absent, v_bottom is never looked up, and the message names frame_layout
      // even when v_bottom is missing too.
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityFrameLayoutBinding((LinearLayout) rootView, frameLayout, vBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
