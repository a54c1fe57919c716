/*
 * Binds the main screen layout, whose root is a DrawerLayout holding a content area, a
 * NavigationView and a bottom bar of home and work tabs. Both inflate overloads create the tree
 * from R.layout.activity_main2 and pass its root to bind. bind casts the root first, then finds 14
 * child views by id in a fixed order, and builds the binding only if none is missing. A missing id
 * stops the lookups and raises an exception naming that id. The root is exposed both through
 * getRoot and as activityNa.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.telredex.linker.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not a child view: bind stores the root DrawerLayout here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout activityNa;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView ivCreateTask;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivWork;

  @NonNull
  public final ImageView ivWorkMark;

  /**
   * Found by id among the root's descendants like the other children; nothing in bind checks where
   * in the drawer it sits.
   */
  @NonNull
  public final NavigationView nav;

  @NonNull
  public final RelativeLayout rlBottomBg;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlWork;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvWork;

  private ActivityMain2Binding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout activityNa,
      @NonNull FrameLayout container, @NonNull RelativeLayout content,
      @NonNull ImageView ivCreateTask, @NonNull ImageView ivHome, @NonNull ImageView ivWork,
      @NonNull ImageView ivWorkMark, @NonNull NavigationView nav,
      @NonNull RelativeLayout rlBottomBg, @NonNull RelativeLayout rlHome,
      @NonNull RelativeLayout rlTab, @NonNull RelativeLayout rlWork, @NonNull TextView tvHome,
      @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.activityNa = activityNa;
    this.container = container;
    this.content = content;
    this.ivCreateTask = ivCreateTask;
    this.ivHome = ivHome;
    this.ivWork = ivWork;
    this.ivWorkMark = ivWorkMark;
    this.nav = nav;
    this.rlBottomBg = rlBottomBg;
    this.rlHome = rlHome;
    this.rlTab = rlTab;
    this.rlWork = rlWork;
    this.tvHome = tvHome;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no LayoutParams built from its XML attributes and stays
   * unattached.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, so bind
    // always receives the root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id lookup and has no null check. A root that is not a
      // DrawerLayout throws ClassCastException right away, and id is still unassigned, which is
      // fine because no break can happen before the first assignment below.
      DrawerLayout activityNa = (DrawerLayout) rootView;

      // From here each id is stored before its lookup, so a break leaves id holding the first
      // child that could not be found.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_create_task;
      ImageView ivCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateTask == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_work;
      ImageView ivWork = ViewBindings.findChildViewById(rootView, id);
      if (ivWork == null) {
        break missingId;
      }

      id = R.id.iv_work_mark;
      ImageView ivWorkMark = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkMark == null) {
        break missingId;
      }

      id = R.id.nav;
      // NavigationView is the Material Components class; an existing view with this id but another
      // class fails at this assignment with ClassCastException.
      NavigationView nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bg;
      RelativeLayout rlBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBg == null) {
        break missingId;
      }

      id = R.id.rl_home;
      RelativeLayout rlHome = ViewBindings.findChildViewById(rootView, id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rl_work;
      RelativeLayout rlWork = ViewBindings.findChildViewById(rootView, id);
      if (rlWork == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as activityNa, so both fields refer to the same
      // DrawerLayout.
      return new ActivityMain2Binding((DrawerLayout) rootView, activityNa, container, content,
          ivCreateTask, ivHome, ivWork, ivWorkMark, nav, rlBottomBg, rlHome, rlTab, rlWork, tvHome,
          tvWork);
    }
    // For example, if iv_work_mark is missing, the lookups for container through iv_work succeed,
    // then id equals R.id.iv_work_mark. The message carries that id's resource name, and the later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
