/*
 * Wraps the inflated item_exam_statistics layout and gives typed access to its root LinearLayout
 * and twelve named child views. Both inflate methods end in bind, and bind can also be given a
 * view that is already inflated. bind looks up every child by id in a fixed order. It either
 * builds the instance or throws a NullPointerException naming the first id it could not find, so
 * an instance never holds a null field.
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

import com.telredex.linker.R;

/**
 * Instances come only from bind, since the constructor is private, and the fields never change
 * after construction.
 */
public final class ItemExamStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flHead;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadFrame;

  @NonNull
  public final LinearLayout llWrong;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTimesCore;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWrong;

  @NonNull
  public final TextView tvWrongNum;

  /**
   * Called only from bind once every lookup has returned a non-null view, which is what lets each
   * field be marked non-null.
   */
  private ItemExamStatisticsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout flHead,
      @NonNull ImageView ivHead, @NonNull ImageView ivHeadFrame, @NonNull LinearLayout llWrong,
      @NonNull TextView tvEndTime, @NonNull TextView tvHead, @NonNull TextView tvRanking,
      @NonNull TextView tvTimesCore, @NonNull TextView tvUseTime, @NonNull TextView tvUserName,
      @NonNull TextView tvWrong, @NonNull TextView tvWrongNum) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivHead = ivHead;
    this.ivHeadFrame = ivHeadFrame;
    this.llWrong = llWrong;
    this.tvEndTime = tvEndTime;
    this.tvHead = tvHead;
    this.tvRanking = tvRanking;
    this.tvTimesCore = tvTimesCore;
    this.tvUseTime = tvUseTime;
    this.tvUserName = tvUserName;
    this.tvWrong = tvWrong;
    this.tvWrongNum = tvWrongNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. attachToRoot is false
    // so that inflate returns the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_exam_statistics, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, has the same effect as attachToRoot but keeps root as the
      // value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the view that was not
      // found. For example, if fl_head is present and iv_head is absent, the block exits with id
      // equal to R.id.iv_head and the later lookups never run.
      id = R.id.fl_head;
      // findChildViewById searches the root's descendants, not the root itself.
      RelativeLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_frame;
      ImageView ivHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadFrame == null) {
        break missingId;
      }

      id = R.id.ll_wrong;
      LinearLayout llWrong = ViewBindings.findChildViewById(rootView, id);
      if (llWrong == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_times_core;
      TextView tvTimesCore = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesCore == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      id = R.id.tv_wrong_num;
      TextView tvWrongNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongNum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemExamStatisticsBinding((LinearLayout) rootView, flHead, ivHead, ivHeadFrame,
          llWrong, tvEndTime, tvHead, tvRanking, tvTimesCore, tvUseTime, tvUserName, tvWrong,
          tvWrongNum);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so in the
    // example above the message ends in id/iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
