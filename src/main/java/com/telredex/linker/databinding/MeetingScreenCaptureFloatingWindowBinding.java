/*
 * Binds the meeting_screen_capture_floating_window layout, whose root is the app's own
 * BaseFloatingView. ivEnd is the only required child. inflate and bind work as in the other
 * bindings, but getRoot returns the BaseFloatingView type directly, so callers can use its methods
 * without casting.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.meeting.view.BaseFloatingView;

public final class MeetingScreenCaptureFloatingWindowBinding implements ViewBinding {
  @NonNull
  private final BaseFloatingView rootView;

  @NonNull
  public final ImageView ivEnd;

  private MeetingScreenCaptureFloatingWindowBinding(@NonNull BaseFloatingView rootView,
      @NonNull ImageView ivEnd) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
  }

  @Override
  @NonNull
  public BaseFloatingView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingScreenCaptureFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingScreenCaptureFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the floating view root, not the parent, because attach is false. The optional
    // addView step needs a non-null parent.
    View root = inflater.inflate(R.layout.meeting_screen_capture_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingScreenCaptureFloatingWindowBinding bind(@NonNull View rootView) {
    int id;
    // Only iv_end is looked up, so any missing-view exception names that id.
    missingId: {
      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      // Casting to BaseFloatingView throws ClassCastException if the layout's top element is any
      // other class. The check that ivEnd exists happens before this cast.
      return new MeetingScreenCaptureFloatingWindowBinding((BaseFloatingView) rootView, ivEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
