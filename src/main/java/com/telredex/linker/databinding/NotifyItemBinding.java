/*
 * Binds notify_item, a RelativeLayout root with three TextViews, and exposes each as a final field
 * after one lookup. Control runs from inflate to bind to the private constructor. bind checks
 * tv_notify_circle, tv_notify_time and tv_notify_title in that order and stops at the first absent
 * one, so a layout missing two of them reports only the earlier one. Callers that already hold an
 * inflated row can call bind directly and skip inflation.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class NotifyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNotifyCircle;

  @NonNull
  public final TextView tvNotifyTime;

  @NonNull
  public final TextView tvNotifyTitle;

  private NotifyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNotifyCircle,
      @NonNull TextView tvNotifyTime, @NonNull TextView tvNotifyTitle) {
    this.rootView = rootView;
    this.tvNotifyCircle = tvNotifyCircle;
    this.tvNotifyTime = tvNotifyTime;
    this.tvNotifyTitle = tvNotifyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_item, parent, false);
    if (attachToParent) {
      // Skipped when attachToParent is false, which the one-argument inflate always passes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_notify_circle;
      TextView tvNotifyCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyCircle == null) {
        break missingId;
      }

      id = R.id.tv_notify_time;
      TextView tvNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTime == null) {
        break missingId;
      }

      id = R.id.tv_notify_title;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      // Runs only after all three lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new NotifyItemBinding((RelativeLayout) rootView, tvNotifyCircle, tvNotifyTime,
          tvNotifyTitle);
    }
    // Example: if tv_notify_circle is found but tv_notify_time is not, id still holds
    // R.id.tv_notify_time here, so the message names that id and tv_notify_title is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
