/*
 * Wraps the activity_meeting_push layout, whose root must be a RelativeLayout. inflate builds the
 * tree, and bind casts its root without looking up any children, so the binding exposes only that
 * root, through getRoot.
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

public final class ActivityMeetingPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityMeetingPushBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to this layout's root rather than parent;
    // attaching happens afterwards, only when requested.
    View root = inflater.inflate(R.layout.activity_meeting_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingPushBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check turns one into a
    // NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMeetingPushBinding((RelativeLayout) rootView);
  }
}
