/*
 * Binds the activity_viewpager layout, exposing a MySlidingTabLayout and a ViewPager under a
 * RelativeLayout root. inflate builds the layout and passes its root to bind. bind looks up the
 * tab layout and then the pager, and builds the holder only if both exist; otherwise it throws,
 * naming the first missing id.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telredex.linker.R;
import com.telredex.linker.ui.view.MySlidingTabLayout;

public final class ActivityViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MySlidingTabLayout, so the view with tab_notify_label must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MySlidingTabLayout tabNotifyLabel;

  @NonNull
  public final ViewPager vpMynotify;

  private ActivityViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull MySlidingTabLayout tabNotifyLabel, @NonNull ViewPager vpMynotify) {
    this.rootView = rootView;
    this.tabNotifyLabel = tabNotifyLabel;
    this.vpMynotify = vpMynotify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. addView then attaches
    // the root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewpagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.tab_notify_label;
      MySlidingTabLayout tabNotifyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabNotifyLabel == null) {
        break missingId;
      }

      // Checked after the tab layout, so if both views are missing the message names
      // tab_notify_label.
      id = R.id.vp_mynotify;
      ViewPager vpMynotify = ViewBindings.findChildViewById(rootView, id);
      if (vpMynotify == null) {
        break missingId;
      }

      return new ActivityViewpagerBinding((RelativeLayout) rootView, tabNotifyLabel, vpMynotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
