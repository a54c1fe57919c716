/*
 * Binds the fragment_work_ layout, a RelativeLayout root with six required children, one of them a
 * PullToZoomListView. inflate passes the new root to bind, which finds ivHead, ptzlvContainer,
 * rlTitle, tvHead, tvTitle and unRead by id in that order and throws on the first one absent. A
 * returned binding therefore has no null field.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.utils.utils.view.PullToZoomListView;

public final class FragmentWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Declared as PullToZoomListView, so bind needs the view with id ptzlv_container to be that
   * class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final PullToZoomListView ptzlvContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView unRead;

  private FragmentWorkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull PullToZoomListView ptzlvContainer, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvHead, @NonNull TextView tvTitle, @NonNull TextView unRead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ptzlvContainer = ptzlvContainer;
    this.rlTitle = rlTitle;
    this.tvHead = tvHead;
    this.tvTitle = tvTitle;
    this.unRead = unRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name ends in an underscore, fragment_work_. attachToRoot false makes
    // inflate return that layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_work_, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id left at the missing view's id. For example, with
    // tv_head absent, id is R.id.tv_head when the error path runs.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ptzlv_container;
      PullToZoomListView ptzlvContainer = ViewBindings.findChildViewById(rootView, id);
      if (ptzlvContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.un_read;
      TextView unRead = ViewBindings.findChildViewById(rootView, id);
      if (unRead == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, the same type getRoot returns, or this cast throws
      // ClassCastException.
      return new FragmentWorkBinding((RelativeLayout) rootView, ivHead, ptzlvContainer, rlTitle,
          tvHead, tvTitle, unRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
