/*
 * Binds the popwindow_meeting_detail layout to four LinearLayout fields. bind searches for
 * ll_cancel, ll_edit and ll_share below the root and fills llRoot with the root itself, so llRoot
 * and getRoot() are one object. Any missing id stops bind with an exception naming it.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class PopwindowMeetingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Set from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  private PopwindowMeetingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llEdit, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llEdit = llEdit;
    this.llRoot = llRoot;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_meeting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowMeetingDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // The cast sits between lookups. With ll_cancel and ll_edit present, a root that is not a
      // LinearLayout throws ClassCastException here, even if ll_share is also missing, while a
      // missing ll_edit breaks out before the cast.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      return new PopwindowMeetingDetailBinding((LinearLayout) rootView, llCancel, llEdit, llRoot,
          llShare);
    }
    // id still holds the last id assigned before the break; the cast step assigns none, so a
    // missing ll_share reports ll_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
