/*
 * Holds typed references to the views of the fragment_home_header layout, whose root is a
 * RelativeLayout. The inflate methods inflate that layout and pass its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind checks 16 child IDs in a fixed order and
 * builds an instance through the private constructor only when all of them are present, so every
 * field of a result is non-null. Otherwise it throws a NullPointerException naming the first
 * missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.telredex.linker.R;
import com.telredex.linker.utils.VerticalTextview;

public final class FragmentHomeHeaderBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to RelativeLayout there and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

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
  public final RelativeLayout relTop;

  @NonNull
  public final RecyclerView rlDepartMember;

  /**
   * The VerticalTextview found under ID text; a view of another class under that ID fails with a
   * ClassCastException inside bind.
   */
  @NonNull
  public final VerticalTextview text;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvToday;

  /**
   * Only bind calls this, after all 16 lookups succeed. Arguments are positional and several share
   * a type, so reordering them would still compile but would swap fields.
   */
  private FragmentHomeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull RelativeLayout llCalendar,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llOn, @NonNull RelativeLayout relTop,
      @NonNull RecyclerView rlDepartMember, @NonNull VerticalTextview text,
      @NonNull TextView tvClose, @NonNull TextView tvDate, @NonNull TextView tvLine,
      @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llCalendar = llCalendar;
    this.llClose = llClose;
    this.llEmpty = llEmpty;
    this.llNotice = llNotice;
    this.llOn = llOn;
    this.relTop = relTop;
    this.rlDepartMember = rlDepartMember;
    this.text = text;
    this.tvClose = tvClose;
    this.tvDate = tvDate;
    this.tvLine = tvLine;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflation never attaches directly, so parent
   * only supplies layout params, and the optional addView happens before bind checks the IDs.
   */
  @NonNull
  public static FragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw below, with id still set to the lookup that
    // failed. For example, a layout missing only tv_line passes the first 14 checks and reports
    // R.id.tv_line.
    missingId: {
      id = R.id.calendarLayout;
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

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rl_depart_member;
      RecyclerView rlDepartMember = ViewBindings.findChildViewById(rootView, id);
      if (rlDepartMember == null) {
        break missingId;
      }

      id = R.id.text;
      VerticalTextview text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout, whereas
      // FragmentHomeBinding requires a LinearLayout root.
      return new FragmentHomeHeaderBinding((RelativeLayout) rootView, calendarLayout, calendarView,
          ivLeft, ivRight, llCalendar, llClose, llEmpty, llNotice, llOn, relTop, rlDepartMember,
          text, tvClose, tvDate, tvLine, tvToday);
    }
    // Turns the failed ID into its full package:type/entry resource name for the message. An ID
    // unknown to these resources would instead raise Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
