/*
 * Inflates one layout and keeps its root, an ImageView and two TextViews in final fields. inflate
 * builds the tree and passes its root to bind, and bind can also wrap a root built elsewhere. bind
 * checks the three children in a fixed order and throws NullPointerException naming a child that
 * was not found, so a returned binding has every field set.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class CustomPushNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customPushNotificationIcon;

  @NonNull
  public final TextView customPushNotificationText;

  @NonNull
  public final TextView customPushNotificationTitle;

  private CustomPushNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customPushNotificationIcon,
      @NonNull TextView customPushNotificationText,
      @NonNull TextView customPushNotificationTitle) {
    this.rootView = rootView;
    this.customPushNotificationIcon = customPushNotificationIcon;
    this.customPushNotificationText = customPushNotificationText;
    this.customPushNotificationTitle = customPushNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout parameters without
    // attaching; the explicit add below does the attaching.
    View root = inflater.inflate(R.layout.custom_push_notification, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPushNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is stored before its lookup so the code after the block can report which view was
      // missing; with the icon and text present but the title absent, id ends as
      // R.id.custom_push_notification_title.
      id = R.id.custom_push_notification_icon;
      ImageView customPushNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (customPushNotificationIcon == null) {
        break missingId;
      }

      id = R.id.custom_push_notification_text;
      TextView customPushNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (customPushNotificationText == null) {
        break missingId;
      }

      id = R.id.custom_push_notification_title;
      TextView customPushNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (customPushNotificationTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new CustomPushNotificationBinding((LinearLayout) rootView,
          customPushNotificationIcon, customPushNotificationText, customPushNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
