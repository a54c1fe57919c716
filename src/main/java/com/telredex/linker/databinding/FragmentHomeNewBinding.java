/*
 * Wraps the fragment_home_new layout in an object whose public final fields hold its views, so
 * callers reach each view without their own id lookups. Both inflate methods build the view tree
 * from the layout resource and pass its root to bind. bind looks up every child by id, wraps the
 * include_task_summary child in its own LayoutHomeTaskSummaryBinding, and only then calls the
 * private constructor. No view is optional: any absent id stops bind with an exception naming it,
 * so an instance exists only with every field set. getRoot hands back the outer LinearLayout.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.utils.VerticalTextview;

public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and reached only through getRoot; bind fills it by
   * casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final FrameLayout flMessage;

  /**
   * Holds a nested binding rather than a view: bind finds the included layout's root by id and
   * wraps it with LayoutHomeTaskSummaryBinding.bind, so the included layout's inner views are
   * reached through this field.
   */
  @NonNull
  public final LayoutHomeTaskSummaryBinding includeTaskSummary;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivOtcSign;

  @NonNull
  public final ImageView ivOtcSignRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout linearView;

  @NonNull
  public final RelativeLayout llCalendar;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llOn;

  @NonNull
  public final LinearLayout llTaskShowType;

  /**
   * Declared as a RelativeLayout, so the layout must use that class or a subclass under the
   * nestedScrollView id for bind to succeed.
   */
  @NonNull
  public final RelativeLayout nestedScrollView;

  @NonNull
  public final RelativeLayout rlOtcSign;

  @NonNull
  public final RecyclerView rvHomeTask;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayoutHomeTask;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvError;

  /**
   * Typed as plain View, so only View methods are available here whatever class the layout uses
   * for tv_line.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final VerticalTextview tvNotice;

  @NonNull
  public final TextView tvOtcSign;

  @NonNull
  public final TextView tvOtcSignNum;

  @NonNull
  public final TextView tvOtcSignRight;

  @NonNull
  public final TextView tvPersonTitle;

  @NonNull
  public final TextView tvShaixuan;

  @NonNull
  public final TextView tvSummaryTip;

  @NonNull
  public final TextView tvTaskShowType;

  @NonNull
  public final TextView tvTaskSwitch;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvUnreadNum;

  @NonNull
  public final TextView tvZhankaiShouqi;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor just stores them.
   */
  private FragmentHomeNewBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull FrameLayout flMenu, @NonNull FrameLayout flMessage,
      @NonNull LayoutHomeTaskSummaryBinding includeTaskSummary, @NonNull ImageView ivError,
      @NonNull ImageView ivLeft, @NonNull ImageView ivMessage, @NonNull ImageView ivOtcSign,
      @NonNull ImageView ivOtcSignRight, @NonNull ImageView ivRight,
      @NonNull LinearLayout linearView, @NonNull RelativeLayout llCalendar,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llOn, @NonNull LinearLayout llTaskShowType,
      @NonNull RelativeLayout nestedScrollView, @NonNull RelativeLayout rlOtcSign,
      @NonNull RecyclerView rvHomeTask, @NonNull SmartRefreshLayout smartRefreshlayoutHomeTask,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvClose, @NonNull TextView tvDate,
      @NonNull TextView tvError, @NonNull View tvLine, @NonNull VerticalTextview tvNotice,
      @NonNull TextView tvOtcSign, @NonNull TextView tvOtcSignNum,
      @NonNull TextView tvOtcSignRight, @NonNull TextView tvPersonTitle,
      @NonNull TextView tvShaixuan, @NonNull TextView tvSummaryTip,
      @NonNull TextView tvTaskShowType, @NonNull TextView tvTaskSwitch,
      @NonNull TextView tvToday, @NonNull TextView tvUnreadNum,
      @NonNull TextView tvZhankaiShouqi) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.flMenu = flMenu;
    this.flMessage = flMessage;
    this.includeTaskSummary = includeTaskSummary;
    this.ivError = ivError;
    this.ivLeft = ivLeft;
    this.ivMessage = ivMessage;
    this.ivOtcSign = ivOtcSign;
    this.ivOtcSignRight = ivOtcSignRight;
    this.ivRight = ivRight;
    this.linearView = linearView;
    this.llCalendar = llCalendar;
    this.llClose = llClose;
    this.llEmpty = llEmpty;
    this.llNotice = llNotice;
    this.llOn = llOn;
    this.llTaskShowType = llTaskShowType;
    this.nestedScrollView = nestedScrollView;
    this.rlOtcSign = rlOtcSign;
    this.rvHomeTask = rvHomeTask;
    this.smartRefreshlayoutHomeTask = smartRefreshlayoutHomeTask;
    this.tabLayout = tabLayout;
    this.tvClose = tvClose;
    this.tvDate = tvDate;
    this.tvError = tvError;
    this.tvLine = tvLine;
    this.tvNotice = tvNotice;
    this.tvOtcSign = tvOtcSign;
    this.tvOtcSignNum = tvOtcSignNum;
    this.tvOtcSignRight = tvOtcSignRight;
    this.tvPersonTitle = tvPersonTitle;
    this.tvShaixuan = tvShaixuan;
    this.tvSummaryTip = tvSummaryTip;
    this.tvTaskShowType = tvTaskShowType;
    this.tvTaskSwitch = tvTaskSwitch;
    this.tvToday = tvToday;
    this.tvUnreadNum = tvUnreadNum;
    this.tvZhankaiShouqi = tvZhankaiShouqi;
  }

  /**
   * Returns the same LinearLayout that bind received, meeting ViewBinding's getRoot with a
   * narrower return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root's layout_
   * attributes have no parent to build layout params from.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately below: with attachToRoot
    // true the inflater would return parent instead of the new root, and bind needs the layout's
    // own LinearLayout. Passing parent still lets the inflater build layout params for the root
    // from that parent.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; a null
    // parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a LinearLayout holding every
   * required id. Lookups search the descendants of rootView through its children, so rootView's
   * own id is never matched.
   */
  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id just tried,
    // while reaching the return inside means every view was found. Example: if calendarLayout and
    // calendarView exist but fl_menu does not, id equals R.id.fl_menu at the break, and that name
    // ends up in the message.
    missingId: {
      id = R.id.calendarLayout;
      // findChildViewById takes its return type from the variable, so this assignment casts. A
      // view of another class under this id throws ClassCastException instead of reaching the
      // missing-id report, and the same holds for every lookup below.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fl_menu;
      FrameLayout flMenu = ViewBindings.findChildViewById(rootView, id);
      if (flMenu == null) {
        break missingId;
      }

      id = R.id.fl_message;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.include_task_summary;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // resolved by the nested binding on the next line, not here.
      View includeTaskSummary = ViewBindings.findChildViewById(rootView, id);
      if (includeTaskSummary == null) {
        break missingId;
      }
      // Runs before the remaining lookups and has no try around it, so whatever the nested bind
      // throws leaves this method before any later id is checked.
      LayoutHomeTaskSummaryBinding binding_includeTaskSummary = LayoutHomeTaskSummaryBinding.bind(includeTaskSummary);

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_otc_sign;
      ImageView ivOtcSign = ViewBindings.findChildViewById(rootView, id);
      if (ivOtcSign == null) {
        break missingId;
      }

      id = R.id.iv_otc_sign_right;
      ImageView ivOtcSignRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOtcSignRight == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.linearView;
      LinearLayout linearView = ViewBindings.findChildViewById(rootView, id);
      if (linearView == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      RelativeLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_on;
      LinearLayout llOn = ViewBindings.findChildViewById(rootView, id);
      if (llOn == null) {
        break missingId;
      }

      id = R.id.ll_task_show_type;
      LinearLayout llTaskShowType = ViewBindings.findChildViewById(rootView, id);
      if (llTaskShowType == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      RelativeLayout nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_otc_sign;
      RelativeLayout rlOtcSign = ViewBindings.findChildViewById(rootView, id);
      if (rlOtcSign == null) {
        break missingId;
      }

      id = R.id.rv_home_task;
      RecyclerView rvHomeTask = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeTask == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout_home_task;
      SmartRefreshLayout smartRefreshlayoutHomeTask = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayoutHomeTask == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      VerticalTextview tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_otc_sign;
      TextView tvOtcSign = ViewBindings.findChildViewById(rootView, id);
      if (tvOtcSign == null) {
        break missingId;
      }

      id = R.id.tv_otc_sign_num;
      TextView tvOtcSignNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOtcSignNum == null) {
        break missingId;
      }

      id = R.id.tv_otc_sign_right;
      TextView tvOtcSignRight = ViewBindings.findChildViewById(rootView, id);
      if (tvOtcSignRight == null) {
        break missingId;
      }

      id = R.id.tv_person_title;
      TextView tvPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonTitle == null) {
        break missingId;
      }

      id = R.id.tv_shaixuan;
      TextView tvShaixuan = ViewBindings.findChildViewById(rootView, id);
      if (tvShaixuan == null) {
        break missingId;
      }

      id = R.id.tv_summary_tip;
      TextView tvSummaryTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTip == null) {
        break missingId;
      }

      id = R.id.tv_task_show_type;
      TextView tvTaskShowType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskShowType == null) {
        break missingId;
      }

      id = R.id.tv_task_switch;
      TextView tvTaskSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSwitch == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      // The last required id; the order of lookups only decides which id is reported when several
      // are absent.
      id = R.id.tv_zhankai_shouqi;
      TextView tvZhankaiShouqi = ViewBindings.findChildViewById(rootView, id);
      if (tvZhankaiShouqi == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The LinearLayout cast comes last, so a root of
      // another class fails with ClassCastException only after all children were found.
      return new FragmentHomeNewBinding((LinearLayout) rootView, calendarLayout, calendarView,
          flMenu, flMessage, binding_includeTaskSummary, ivError, ivLeft, ivMessage, ivOtcSign,
          ivOtcSignRight, ivRight, linearView, llCalendar, llClose, llEmpty, llNotice, llOn,
          llTaskShowType, nestedScrollView, rlOtcSign, rvHomeTask, smartRefreshlayoutHomeTask,
          tabLayout, tvClose, tvDate, tvError, tvLine, tvNotice, tvOtcSign, tvOtcSignNum,
          tvOtcSignRight, tvPersonTitle, tvShaixuan, tvSummaryTip, tvTaskShowType, tvTaskSwitch,
          tvToday, tvUnreadNum, tvZhankaiShouqi);
    }
    // getResourceName gives the full name, for example "com.telredex.linker:id/tv_today" when that
    // lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name, giving "Missing required view with
    // ID: com.telredex.linker:id/fl_menu" for the fl_menu example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
