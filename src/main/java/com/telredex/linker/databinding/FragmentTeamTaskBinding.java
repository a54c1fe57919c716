/*
 * Holds typed references to the views of the fragment_team_task layout, so callers can reach them
 * without repeated lookups. A caller gets an instance in one of two ways: through either inflate
 * overload, which both end in bind, or by passing an already inflated root straight to bind. bind
 * looks up seventeen child views by id in a fixed order and fails on the first one it cannot find,
 * so an instance exists only when every field is non-null. getRoot returns the FrameLayout under
 * which all of those views were found.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

/**
 * Instances are immutable: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class FragmentTeamTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout csl;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final LinearLayout llUnWorkUser;

  @NonNull
  public final LinearLayout llWorkUser;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvCalender;

  @NonNull
  public final TextView tvFilterTeam;

  @NonNull
  public final TextView tvLeftTop;

  @NonNull
  public final TextView tvNotWorkUserNum;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTaskSwitch;

  @NonNull
  public final TextView tvUserNum;

  @NonNull
  public final TextView tvWorkUserNum;

  /**
   * Takes views that bind has already resolved. There are no null checks here because bind returns
   * before construction if any lookup fails.
   */
  private FragmentTeamTaskBinding(@NonNull FrameLayout rootView,
      @NonNull ConsecutiveScrollerLayout csl, @NonNull ImageView ivTip, @NonNull ImageView ivTop,
      @NonNull LinearLayout llSummary, @NonNull LinearLayout llUnWorkUser,
      @NonNull LinearLayout llWorkUser, @NonNull RecyclerView rvSummary,
      @NonNull RecyclerView rvTask, @NonNull SmartRefreshLayout sr, @NonNull TextView tvCalender,
      @NonNull TextView tvFilterTeam, @NonNull TextView tvLeftTop,
      @NonNull TextView tvNotWorkUserNum, @NonNull TextView tvSummary,
      @NonNull TextView tvTaskSwitch, @NonNull TextView tvUserNum,
      @NonNull TextView tvWorkUserNum) {
    this.rootView = rootView;
    this.csl = csl;
    this.ivTip = ivTip;
    this.ivTop = ivTop;
    this.llSummary = llSummary;
    this.llUnWorkUser = llUnWorkUser;
    this.llWorkUser = llWorkUser;
    this.rvSummary = rvSummary;
    this.rvTask = rvTask;
    this.sr = sr;
    this.tvCalender = tvCalender;
    this.tvFilterTeam = tvFilterTeam;
    this.tvLeftTop = tvLeftTop;
    this.tvNotWorkUserNum = tvNotWorkUserNum;
    this.tvSummary = tvSummary;
    this.tvTaskSwitch = tvTaskSwitch;
    this.tvUserNum = tvUserNum;
    this.tvWorkUserNum = tvWorkUserNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the new layout root rather than parent, and
    // bind needs that root. parent still supplies layout params for the root, and attaching, if
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.fragment_team_task, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamTaskBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it names the missing view. If several
    // views are missing, the first in this order is the one reported, for example csl before
    // iv_tip.
    int id;
    missingId: {
      id = R.id.csl;
      ConsecutiveScrollerLayout csl = ViewBindings.findChildViewById(rootView, id);
      if (csl == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.ll_un_work_user;
      LinearLayout llUnWorkUser = ViewBindings.findChildViewById(rootView, id);
      if (llUnWorkUser == null) {
        break missingId;
      }

      id = R.id.ll_work_user;
      LinearLayout llWorkUser = ViewBindings.findChildViewById(rootView, id);
      if (llWorkUser == null) {
        break missingId;
      }

      id = R.id.rv_summary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tv_calender;
      TextView tvCalender = ViewBindings.findChildViewById(rootView, id);
      if (tvCalender == null) {
        break missingId;
      }

      id = R.id.tv_filter_team;
      TextView tvFilterTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTeam == null) {
        break missingId;
      }

      id = R.id.tv_left_top;
      TextView tvLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_not_work_user_num;
      TextView tvNotWorkUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNotWorkUserNum == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_task_switch;
      TextView tvTaskSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSwitch == null) {
        break missingId;
      }

      id = R.id.tv_user_num;
      TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      id = R.id.tv_work_user_num;
      TextView tvWorkUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkUserNum == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root type throws
      // ClassCastException here, even though all children were found.
      return new FragmentTeamTaskBinding((FrameLayout) rootView, csl, ivTip, ivTop, llSummary,
          llUnWorkUser, llWorkUser, rvSummary, rvTask, sr, tvCalender, tvFilterTeam, tvLeftTop,
          tvNotWorkUserNum, tvSummary, tvTaskSwitch, tvUserNum, tvWorkUserNum);
    }
    // Only reached by a break. getResourceName turns the numeric id into a readable name in
    // package:type/entry form, so a missing tv_calender gives a message ending in id/tv_calender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
