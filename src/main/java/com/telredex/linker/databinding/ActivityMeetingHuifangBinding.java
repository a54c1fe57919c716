/*
 * Binds the activity_meeting_huifang layout, a RelativeLayout root, to six required children: two
 * ImageViews, three RelativeLayouts and a VideoView. inflate builds the tree, optionally adds it
 * to parent, and calls bind. bind looks the children up in field order and throws a
 * NullPointerException naming the first missing id. Four of these ids are also used by
 * ActivityMeetingDetailBinding, since R.id values are shared across the app's layouts.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityMeetingHuifangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQuanping;

  /**
   * layout_player is found only under this binding's own root, even though
   * ActivityMeetingDetailBinding uses the same id.
   */
  @NonNull
  public final RelativeLayout layoutPlayer;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlQuanping;

  @NonNull
  public final VideoView videoView;

  /**
   * ivBack and ivQuanping share a type, as do the three RelativeLayout parameters. The argument
   * order in bind must match this list, or views are silently swapped.
   */
  private ActivityMeetingHuifangBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivQuanping, @NonNull RelativeLayout layoutPlayer,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlQuanping,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQuanping = ivQuanping;
    this.layoutPlayer = layoutPlayer;
    this.rlBack = rlBack;
    this.rlQuanping = rlQuanping;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingHuifangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingHuifangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching. parent only supplies layout params, and the
    // add comes next, so bind sees the inflated root.
    View root = inflater.inflate(R.layout.activity_meeting_huifang, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the one-argument inflate passes
      // null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingHuifangBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // id keeps the value of the lookup that broke out. For example, a missing rl_back leaves id at
    // R.id.rl_back for the message.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_quanping;
      ImageView ivQuanping = ViewBindings.findChildViewById(rootView, id);
      if (ivQuanping == null) {
        break missingId;
      }

      id = R.id.layout_player;
      RelativeLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_quanping;
      RelativeLayout rlQuanping = ViewBindings.findChildViewById(rootView, id);
      if (rlQuanping == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only after all six children were found, so a missing child is reported
      // before a wrong root type.
      return new ActivityMeetingHuifangBinding((RelativeLayout) rootView, ivBack, ivQuanping,
          layoutPlayer, rlBack, rlQuanping, videoView);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the message name
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
