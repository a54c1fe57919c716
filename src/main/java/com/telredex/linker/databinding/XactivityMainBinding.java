/*
 * Holds typed references to the views of the xactivity_main layout, whose root is a DrawerLayout.
 * An instance comes from inflate, which inflates the layout and then calls bind, or from bind on a
 * view the caller already has. bind looks up 40 child views by id in a fixed order and throws as
 * soon as one is missing, so a returned instance has every field set. The constructor only assigns
 * values, and every field is final, so the references never change after binding.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class XactivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout activityNa;

  @NonNull
  public final Button btnCancleSearch;

  @NonNull
  public final Button btnMyTasklist;

  @NonNull
  public final Button btnTeamTasklist;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final CenteredEditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivCreateTask;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivForth;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final ImageView ivWork;

  @NonNull
  public final ImageView ivWorkMark;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout llTaskBtn;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final RelativeLayout rlBottomBg;

  @NonNull
  public final RelativeLayout rlCreateTask;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlForth;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlThird;

  @NonNull
  public final RelativeLayout rlWork;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCreateTask;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvForth;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvTongzhi;

  @NonNull
  public final TextView tvToolTitle;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView unRead;

  /**
   * Parameters are positional and many share a type, such as 14 RelativeLayouts and 12 TextViews,
   * so a reordered argument in bind would still compile but would store the wrong view in a field;
   * the field, parameter and argument orders must stay in step.
   */
  private XactivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout activityNa,
      @NonNull Button btnCancleSearch, @NonNull Button btnMyTasklist,
      @NonNull Button btnTeamTasklist, @NonNull RelativeLayout container,
      @NonNull RelativeLayout content, @NonNull CenteredEditText etSearch,
      @NonNull ImageView imgSearch, @NonNull ImageView ivCreateTask, @NonNull ImageView ivFirst,
      @NonNull ImageView ivForth, @NonNull ImageView ivHead, @NonNull ImageView ivHome,
      @NonNull ImageView ivSecond, @NonNull ImageView ivThird, @NonNull ImageView ivWork,
      @NonNull ImageView ivWorkMark, @NonNull RelativeLayout llSearch,
      @NonNull LinearLayout llTaskBtn, @NonNull NavigationView nav,
      @NonNull RelativeLayout rlBottomBg, @NonNull RelativeLayout rlCreateTask,
      @NonNull RelativeLayout rlFirst, @NonNull RelativeLayout rlForth, @NonNull RelativeLayout rlHome,
      @NonNull RelativeLayout rlSecond, @NonNull RelativeLayout rlTab, @NonNull RelativeLayout rlThird,
      @NonNull RelativeLayout rlWork, @NonNull RelativeLayout toolbar, @NonNull TextView tvCreateTask,
      @NonNull TextView tvFirst, @NonNull TextView tvForth, @NonNull TextView tvHead,
      @NonNull TextView tvHome, @NonNull TextView tvSecond, @NonNull TextView tvThird,
      @NonNull TextView tvTongzhi, @NonNull TextView tvToolTitle, @NonNull TextView tvWork,
      @NonNull TextView unRead) {
    this.rootView = rootView;
    this.activityNa = activityNa;
    this.btnCancleSearch = btnCancleSearch;
    this.btnMyTasklist = btnMyTasklist;
    this.btnTeamTasklist = btnTeamTasklist;
    this.container = container;
    this.content = content;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.ivCreateTask = ivCreateTask;
    this.ivFirst = ivFirst;
    this.ivForth = ivForth;
    this.ivHead = ivHead;
    this.ivHome = ivHome;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivWork = ivWork;
    this.ivWorkMark = ivWorkMark;
    this.llSearch = llSearch;
    this.llTaskBtn = llTaskBtn;
    this.nav = nav;
    this.rlBottomBg = rlBottomBg;
    this.rlCreateTask = rlCreateTask;
    this.rlFirst = rlFirst;
    this.rlForth = rlForth;
    this.rlHome = rlHome;
    this.rlSecond = rlSecond;
    this.rlTab = rlTab;
    this.rlThird = rlThird;
    this.rlWork = rlWork;
    this.toolbar = toolbar;
    this.tvCreateTask = tvCreateTask;
    this.tvFirst = tvFirst;
    this.tvForth = tvForth;
    this.tvHead = tvHead;
    this.tvHome = tvHome;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvTongzhi = tvTongzhi;
    this.tvToolTitle = tvToolTitle;
    this.tvWork = tvWork;
    this.unRead = unRead;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout given to bind; it is the view a caller adds to the hierarchy, and
    // every other field refers to it or to one of its descendants.
    return rootView;
  }

  @NonNull
  public static XactivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XactivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here even when the caller asks to attach, so the inflater
    // returns the layout's own root rather than the parent; a non-null parent still supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.xactivity_main, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the bound root the same object that inflate returned; with
      // attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XactivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names the missing one.
    int id;
    // The successful path returns from inside this labeled block, so the statements after it run
    // only when a break leaves the block.
    missingId: {
      // id is assigned before each search, so it holds the failing id whenever a break happens.
      id = R.id.btn_cancle_search;
      // findChildViewById returns a generic type that is cast to the declared local type, so a
      // view with the right id but the wrong class throws a ClassCastException rather than
      // breaking to the error path.
      Button btnCancleSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancleSearch == null) {
        break missingId;
      }

      id = R.id.btn_my_tasklist;
      Button btnMyTasklist = ViewBindings.findChildViewById(rootView, id);
      if (btnMyTasklist == null) {
        break missingId;
      }

      id = R.id.btn_team_tasklist;
      Button btnTeamTasklist = ViewBindings.findChildViewById(rootView, id);
      if (btnTeamTasklist == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_search;
      CenteredEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_create_task;
      ImageView ivCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateTask == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_forth;
      ImageView ivForth = ViewBindings.findChildViewById(rootView, id);
      if (ivForth == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_third;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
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

      id = R.id.ll_search;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_task_btn;
      LinearLayout llTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (llTaskBtn == null) {
        break missingId;
      }

      // For example, if no descendant has this id, the 18 earlier lookups succeed, id stays at
      // R.id.nav, and the message names that entry as "package:id/nav".
      id = R.id.nav;
      NavigationView nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bg;
      RelativeLayout rlBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBg == null) {
        break missingId;
      }

      id = R.id.rl_create_task;
      RelativeLayout rlCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateTask == null) {
        break missingId;
      }

      id = R.id.rl_first;
      RelativeLayout rlFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rl_forth;
      RelativeLayout rlForth = ViewBindings.findChildViewById(rootView, id);
      if (rlForth == null) {
        break missingId;
      }

      id = R.id.rl_home;
      RelativeLayout rlHome = ViewBindings.findChildViewById(rootView, id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rl_second;
      RelativeLayout rlSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlSecond == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rl_third;
      RelativeLayout rlThird = ViewBindings.findChildViewById(rootView, id);
      if (rlThird == null) {
        break missingId;
      }

      id = R.id.rl_work;
      RelativeLayout rlWork = ViewBindings.findChildViewById(rootView, id);
      if (rlWork == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_create_task;
      TextView tvCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTask == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_forth;
      TextView tvForth = ViewBindings.findChildViewById(rootView, id);
      if (tvForth == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tv_tongzhi;
      TextView tvTongzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvTongzhi == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.un_read;
      // This is the last of the 40 lookups; getting past it means every child exists and has the
      // expected class.
      TextView unRead = ViewBindings.findChildViewById(rootView, id);
      if (unRead == null) {
        break missingId;
      }

      // No lookup is done for this field; the cast throws a ClassCastException if the layout's
      // root is not a DrawerLayout.
      DrawerLayout activityNa = (DrawerLayout) rootView;

      return new XactivityMainBinding((DrawerLayout) rootView, activityNa, btnCancleSearch,
          btnMyTasklist, btnTeamTasklist, container, content, etSearch, imgSearch, ivCreateTask,
          ivFirst, ivForth, ivHead, ivHome, ivSecond, ivThird, ivWork, ivWorkMark, llSearch,
          llTaskBtn, nav, rlBottomBg, rlCreateTask, rlFirst, rlForth, rlHome, rlSecond, rlTab,
          rlThird, rlWork, toolbar, tvCreateTask, tvFirst, tvForth, tvHead, tvHome, tvSecond,
          tvThird, tvTongzhi, tvToolTitle, tvWork, unRead);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so the message
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the missing name is thrown, so bind never returns an instance
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
