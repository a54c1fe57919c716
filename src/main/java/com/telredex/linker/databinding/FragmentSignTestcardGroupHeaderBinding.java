/*
 * Binds the fragment_sign_testcard_group_header layout to typed fields. Unlike the other bindings,
 * its root must be a LinearLayout. The layout must contain sixteen required children: a calendar
 * layout and a calendar view, arrow images and their containers, a row of text views, and one
 * plain view. The inflate overloads pass the inflated root to bind, which resolves the children in
 * a fixed order and throws at the first one missing. Only a fully resolved set reaches the private
 * constructor, so every public field of a returned binding is non-null.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.telredex.linker.R;

public final class FragmentSignTestcardGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvShuaixuan;

  @NonNull
  public final TextView tvTaskSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnsign;

  /**
   * Declared as plain View, so the binding exposes no widget-specific methods for it; callers must
   * cast if they need any.
   */
  @NonNull
  public final View view;

  private FragmentSignTestcardGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlRight, @NonNull RelativeLayout rlTop, @NonNull TextView tvCompany,
      @NonNull TextView tvLeft, @NonNull TextView tvNew, @NonNull TextView tvRight,
      @NonNull TextView tvShuaixuan, @NonNull TextView tvTaskSummary, @NonNull TextView tvTime,
      @NonNull TextView tvUnsign, @NonNull View view) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.rlTop = rlTop;
    this.tvCompany = tvCompany;
    this.tvLeft = tvLeft;
    this.tvNew = tvNew;
    this.tvRight = tvRight;
    this.tvShuaixuan = tvShuaixuan;
    this.tvTaskSummary = tvTaskSummary;
    this.tvTime = tvTime;
    this.tvUnsign = tvUnsign;
    this.view = view;
  }

  /**
   * Returns the root as LinearLayout, not View, so callers can use LinearLayout methods such as
   * orientation changes without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root has no parent-derived LayoutParams and stays detached until the caller
   * adds it.
   */
  @NonNull
  public static FragmentSignTestcardGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignTestcardGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; addView below attaches the root and throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_sign_testcard_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignTestcardGroupHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.calendarLayout;
      // The first two lookups are cast to the calendar library's types on assignment; a view of
      // another class under either id throws ClassCastException rather than taking the missing-id
      // branch.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // The field tvRight is bound from the id tv_right_, with a trailing underscore, so the
      // layout must declare exactly that id; a tv_right id would not match, and bind would throw
      // here.
      id = R.id.tv_right_;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_shuaixuan;
      TextView tvShuaixuan = ViewBindings.findChildViewById(rootView, id);
      if (tvShuaixuan == null) {
        break missingId;
      }

      id = R.id.tv_task_summary;
      TextView tvTaskSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSummary == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unsign;
      TextView tvUnsign = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsign == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view class with id view passes this assignment, since the target type is View; only a
      // missing id fails.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout; if it is a RelativeLayout like the other bindings' roots,
      // this cast throws ClassCastException after all sixteen lookups have succeeded.
      return new FragmentSignTestcardGroupHeaderBinding((LinearLayout) rootView, calendarLayout,
          calendarView, ivLeft, ivRight, rlLeft, rlRight, rlTop, tvCompany, tvLeft, tvNew, tvRight,
          tvShuaixuan, tvTaskSummary, tvTime, tvUnsign, view);
    }
    // Lookups stop at the first null and leave id pointing at it. For example, if tv_time and view
    // are both absent, the lookups end at tv_time, the thirteen views found before it are
    // discarded, and the message names only tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
