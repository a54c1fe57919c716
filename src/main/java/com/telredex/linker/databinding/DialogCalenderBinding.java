/*
 * Binds the dialog_calender layout: a LinearLayout root holding a CalendarLayout and a
 * CalendarView from the com.haibin.calendarview library, two ImageViews, a RelativeLayout and
 * three TextViews. inflate inflates the resource and defers to bind. bind resolves the eight
 * children by id in the order calendarLayout, calendarView, iv_left, iv_right, ll_calendar,
 * tv_cancel, tv_date, tv_today. The first absent child ends the search with a NullPointerException
 * carrying its resource name; otherwise all eight go to the private constructor along with the
 * root.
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

public final class DialogCalenderBinding implements ViewBinding {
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

  /**
   * Typed as RelativeLayout, so the view with id ll_calendar must be a RelativeLayout or a
   * subclass of it; any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCalendar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvToday;

  private DialogCalenderBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull RelativeLayout llCalendar,
      @NonNull TextView tvCancel, @NonNull TextView tvDate, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llCalendar = llCalendar;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets the inflater produce fitting layout parameters; attaching is a separate
   * addView call, made only when attachToParent is true and requiring a non-null parent.
   */
  @NonNull
  public static DialogCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalenderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. For example, with calendarLayout, calendarView and iv_left found but iv_right absent,
    // the message names iv_right and the last four ids go unchecked.
    missingId: {
      id = R.id.calendarLayout;
      // The generic lookup also casts to CalendarLayout, so a view of another type under this id
      // throws ClassCastException rather than reporting a missing id.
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups succeed; a non-LinearLayout root therefore
      // fails here with ClassCastException.
      return new DialogCalenderBinding((LinearLayout) rootView, calendarLayout, calendarView,
          ivLeft, ivRight, llCalendar, tvCancel, tvDate, tvToday);
    }
    // getResourceName maps the numeric id to its full resource name, so the exception identifies
    // the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
