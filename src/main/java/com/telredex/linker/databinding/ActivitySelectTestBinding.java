/*
 * Binds the five views of the activity_select_test layout to typed, non-null fields: a
 * MySlidingTabLayout, a ViewPager and three plain Views named vLeft, vCenter and vRight. inflate
 * builds the tree and passes its root to bind, which checks each ID in order and builds an
 * instance only when all five are present.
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
import androidx.viewpager.widget.ViewPager;

import com.telredex.linker.R;
import com.telredex.linker.ui.view.MySlidingTabLayout;

public final class ActivitySelectTestBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and bind casts it to that type only after all five lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MySlidingTabLayout tabNotifyLabel;

  /**
   * vCenter, vLeft and vRight are typed only as View, and bind checks each one for presence alone.
   */
  @NonNull
  public final View vCenter;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  @NonNull
  public final ViewPager vp;

  /**
   * Only bind calls this, once every reference is known to be non-null.
   */
  private ActivitySelectTestBinding(@NonNull LinearLayout rootView,
      @NonNull MySlidingTabLayout tabNotifyLabel, @NonNull View vCenter, @NonNull View vLeft,
      @NonNull View vRight, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.tabNotifyLabel = tabNotifyLabel;
    this.vCenter = vCenter;
    this.vLeft = vLeft;
    this.vRight = vRight;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root is returned detached.
   */
  @NonNull
  public static ActivitySelectTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches with addView only when attachToParent is true, which requires parent to be non-null
   * in that case.
   */
  @NonNull
  public static ActivitySelectTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTestBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    // id tracks the ID being checked, so the break leaves it on the missing view. For example, if
    // v_left is absent, tab_notify_label and v_center are found, id is R.id.v_left at the break,
    // and v_right and vp are not checked.
    missingId: {
      id = R.id.tab_notify_label;
      MySlidingTabLayout tabNotifyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabNotifyLabel == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivitySelectTestBinding((LinearLayout) rootView, tabNotifyLabel, vCenter, vLeft,
          vRight, vp);
    }
    // Puts the resource name of the missing ID, such as "<package>:id/vp", into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
