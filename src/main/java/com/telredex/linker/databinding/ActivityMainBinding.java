/*
 * Binds the activity_main layout. inflate builds the view tree and hands its root to bind. bind
 * looks up eleven child views by id and casts the root to DrawerLayout, then packs them all into
 * an immutable holder. The lookups run in a fixed order and stop at the first missing id, which is
 * reported by resource name in a NullPointerException. A binding is created only when every view
 * was found.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final Button btnMyTasklist;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final Button btnTeamTasklist;

  /**
   * This field is not looked up by id. bind takes the root itself, so activity_main's top element
   * must be a DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout flSlide;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView rlDeptuser;

  /**
   * The view with id search must be a CenteredEditText or a subclass. The generic lookup result is
   * cast on assignment in bind, so any other type throws ClassCastException.
   */
  @NonNull
  public final CenteredEditText search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolTitle;

  /**
   * The constructor is private, so bind is the only caller, and it calls this only after every
   * lookup returned non-null. The NonNull marks therefore hold for each instance.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull Button btnMyTasklist,
      @NonNull Button btnSure, @NonNull Button btnTeamTasklist, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout flSlide, @NonNull ImageView imgBack, @NonNull ImageView imgSearch,
      @NonNull RecyclerView rlDeptuser, @NonNull CenteredEditText search,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolTitle) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.btnMyTasklist = btnMyTasklist;
    this.btnSure = btnSure;
    this.btnTeamTasklist = btnTeamTasklist;
    this.drawerLayout = drawerLayout;
    this.flSlide = flSlide;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.rlDeptuser = rlDeptuser;
    this.search = search;
    this.toolbar = toolbar;
    this.tvToolTitle = tvToolTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and adding
    // the view is a separate step, so bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The one-argument inflate passes null
      // with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed, skipping the return
    // and falling through to the throw.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btn_my_tasklist;
      Button btnMyTasklist = ViewBindings.findChildViewById(rootView, id);
      if (btnMyTasklist == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.btn_team_tasklist;
      Button btnTeamTasklist = ViewBindings.findChildViewById(rootView, id);
      if (btnTeamTasklist == null) {
        break missingId;
      }

      // This cast comes after four lookups. Suppose the root is not a DrawerLayout and btn_sure is
      // also missing: the caller gets the NullPointerException for btn_sure, not a
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_slide;
      LinearLayout flSlide = ViewBindings.findChildViewById(rootView, id);
      if (flSlide == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.rl_deptuser;
      RecyclerView rlDeptuser = ViewBindings.findChildViewById(rootView, id);
      if (rlDeptuser == null) {
        break missingId;
      }

      id = R.id.search;
      CenteredEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigationView, btnMyTasklist,
          btnSure, btnTeamTasklist, drawerLayout, flSlide, imgBack, imgSearch, rlDeptuser, search,
          toolbar, tvToolTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
