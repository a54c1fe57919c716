/*
 * Wraps the activity_meeting_trtc_video_room layout. inflate creates the tree and hands it to
 * bind, which only checks the root for null and casts it to RelativeLayout, so no child views are
 * looked up or exposed.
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

public final class ActivityMeetingTrtcVideoRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityMeetingTrtcVideoRoomBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingTrtcVideoRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingTrtcVideoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root, not parent; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_meeting_trtc_video_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingTrtcVideoRoomBinding bind(@NonNull View rootView) {
    // The null check runs first, so a null argument reports rootView rather than failing inside
    // the cast or the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMeetingTrtcVideoRoomBinding((RelativeLayout) rootView);
  }
}
