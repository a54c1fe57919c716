/*
 * Gives typed access to the activity_reservation_task layout: two LinearLayouts, three
 * RelativeLayouts, a RecyclerView, a SwitchButton and ten TextViews under a LinearLayout root. The
 * inflate overloads build the tree and send its root to bind. bind looks up all seventeen children
 * by ID in the written order before calling the private constructor. The first lookup that returns
 * null ends the search, and bind throws a NullPointerException carrying that view's resource name,
 * so no partly filled binding is ever returned. There is no included layout here, so every field
 * is a plain view.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.telredex.linker.R;

public final class ActivityReservationTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final RelativeLayout rlFollowPerson;

  @NonNull
  public final RelativeLayout rlProduct;

  /**
   * Declared as RecyclerView, so the view found under R.id.rl_visit_type must be one; a different
   * widget under that ID fails with ClassCastException when bind runs.
   */
  @NonNull
  public final RecyclerView rlVisitType;

  @NonNull
  public final SwitchButton switchReserve;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvEndTimeDay;

  @NonNull
  public final TextView tvEndTimeHour;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFollowName;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStartTimeDay;

  @NonNull
  public final TextView tvStartTimeHour;

  private ActivityReservationTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llStartTime,
      @NonNull RelativeLayout rlFile,
      @NonNull RelativeLayout rlFollowPerson,
      @NonNull RelativeLayout rlProduct,
      @NonNull RecyclerView rlVisitType,
      @NonNull SwitchButton switchReserve,
      @NonNull TextView tvCustomer,
      @NonNull TextView tvEndTimeDay,
      @NonNull TextView tvEndTimeHour,
      @NonNull TextView tvFile,
      @NonNull TextView tvFollowName,
      @NonNull TextView tvOrg,
      @NonNull TextView tvProduct,
      @NonNull TextView tvRight,
      @NonNull TextView tvStartTimeDay,
      @NonNull TextView tvStartTimeHour) {
    this.rootView = rootView;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.rlFile = rlFile;
    this.rlFollowPerson = rlFollowPerson;
    this.rlProduct = rlProduct;
    this.rlVisitType = rlVisitType;
    this.switchReserve = switchReserve;
    this.tvCustomer = tvCustomer;
    this.tvEndTimeDay = tvEndTimeDay;
    this.tvEndTimeHour = tvEndTimeHour;
    this.tvFile = tvFile;
    this.tvFollowName = tvFollowName;
    this.tvOrg = tvOrg;
    this.tvProduct = tvProduct;
    this.tvRight = tvRight;
    this.tvStartTimeDay = tvStartTimeDay;
    this.tvStartTimeHour = tvStartTimeHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied; pass a parent through
    // the other overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root rather than the parent; the addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reservation_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationTaskBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the labeled block, so the error path can name
    // it.
    int id;
    // All failures leave through a break to the single throw after the block; success returns from
    // inside it.
    missingId: {
      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.rl_file;
      RelativeLayout rlFile = ViewBindings.findChildViewById(rootView, id);
      if (rlFile == null) {
        break missingId;
      }

      id = R.id.rl_follow_person;
      RelativeLayout rlFollowPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowPerson == null) {
        break missingId;
      }

      id = R.id.rl_product;
      RelativeLayout rlProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlProduct == null) {
        break missingId;
      }

      id = R.id.rl_visit_type;
      RecyclerView rlVisitType = ViewBindings.findChildViewById(rootView, id);
      if (rlVisitType == null) {
        break missingId;
      }

      id = R.id.switch_reserve;
      // The typed assignment casts the found view, so the view under switch_reserve must be a
      // SwitchButton, or bind throws ClassCastException instead of the missing-view error.
      SwitchButton switchReserve = ViewBindings.findChildViewById(rootView, id);
      if (switchReserve == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_end_time_day;
      TextView tvEndTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_end_time_hour;
      TextView tvEndTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_follow_name;
      TextView tvFollowName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowName == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_start_time_day;
      TextView tvStartTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_start_time_hour;
      TextView tvStartTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeHour == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to hold.
      return new ActivityReservationTaskBinding((LinearLayout) rootView, llEndTime, llStartTime,
          rlFile, rlFollowPerson, rlProduct, rlVisitType, switchReserve, tvCustomer, tvEndTimeDay,
          tvEndTimeHour, tvFile, tvFollowName, tvOrg, tvProduct, tvRight, tvStartTimeDay,
          tvStartTimeHour);
    }
    // Worked case: if tv_follow_name is absent, the eleven lookups before it succeed and id holds
    // R.id.tv_follow_name. getResourceName turns that ID into its package:type/name text for the
    // message, and the five later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
