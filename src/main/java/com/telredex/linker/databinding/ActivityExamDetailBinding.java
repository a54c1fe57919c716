/*
 * Collects typed references to the required children of the tree inflated from
 * R.layout.activity_exam_detail into one object with a LinearLayout root. inflate creates the tree
 * and delegates to bind, which callers may also use directly on a tree they inflated themselves.
 * bind looks each id up among rootView's descendants in a fixed order, wraps the include_title
 * view with IncludeTitleNewRelativeBinding, and fails on the first absent id. A returned binding
 * therefore has every field set.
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

import com.telredex.linker.R;

public final class ActivityExamDetailBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout; a root of any other class fails
   * with ClassCastException when the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This nested binding uses IncludeTitleNewRelativeBinding, so the included layout must satisfy
   * that class's own required ids as well as this one's.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final ImageView ivPai;

  @NonNull
  public final ImageView ivYsx;

  @NonNull
  public final LinearLayout llAnswerRanking;

  @NonNull
  public final RelativeLayout rlPai;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvCore;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvLookWrong;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvWrongNum;

  private ActivityExamDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull ImageView ivPai,
      @NonNull ImageView ivYsx, @NonNull LinearLayout llAnswerRanking,
      @NonNull RelativeLayout rlPai, @NonNull RecyclerView rv, @NonNull TextView tvAnswer,
      @NonNull TextView tvAnswerTime, @NonNull TextView tvCore, @NonNull TextView tvExamName,
      @NonNull TextView tvLookWrong, @NonNull TextView tvRanking, @NonNull TextView tvSum,
      @NonNull TextView tvUseTime, @NonNull TextView tvWrongNum) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivPai = ivPai;
    this.ivYsx = ivYsx;
    this.llAnswerRanking = llAnswerRanking;
    this.rlPai = rlPai;
    this.rv = rv;
    this.tvAnswer = tvAnswer;
    this.tvAnswerTime = tvAnswerTime;
    this.tvCore = tvCore;
    this.tvExamName = tvExamName;
    this.tvLookWrong = tvLookWrong;
    this.tvRanking = tvRanking;
    this.tvSum = tvSum;
    this.tvUseTime = tvUseTime;
    this.tvWrongNum = tvWrongNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false, leaving the root detached and without container
   * layout params.
   */
  @NonNull
  public static ActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because that path returns the parent rather
    // than the new root. The parent is passed only so the root receives matching layout params.
    View root = inflater.inflate(R.layout.activity_exam_detail, parent, false);
    // parent is dereferenced here, so a null parent combined with true throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must already hold the full layout; views are matched by id and declared type, so a
   * view of the wrong class under a matching id throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityExamDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The check order fixes which id the error names; if iv_ysx and tv_sum are both missing,
    // iv_ysx is reported because it is checked first.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Binding the title before the remaining lookups means an error inside the title layout is
      // raised ahead of any missing view further down this list.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.iv_pai;
      ImageView ivPai = ViewBindings.findChildViewById(rootView, id);
      if (ivPai == null) {
        break missingId;
      }

      id = R.id.iv_ysx;
      ImageView ivYsx = ViewBindings.findChildViewById(rootView, id);
      if (ivYsx == null) {
        break missingId;
      }

      id = R.id.ll_answer_ranking;
      LinearLayout llAnswerRanking = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerRanking == null) {
        break missingId;
      }

      id = R.id.rl_pai;
      RelativeLayout rlPai = ViewBindings.findChildViewById(rootView, id);
      if (rlPai == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_time;
      TextView tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_core;
      TextView tvCore = ViewBindings.findChildViewById(rootView, id);
      if (tvCore == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tv_look_wrong;
      TextView tvLookWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvLookWrong == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.tv_wrong_num;
      TextView tvWrongNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongNum == null) {
        break missingId;
      }

      return new ActivityExamDetailBinding((LinearLayout) rootView, binding_includeTitle, ivPai,
          ivYsx, llAnswerRanking, rlPai, rv, tvAnswer, tvAnswerTime, tvCore, tvExamName, tvLookWrong,
          tvRanking, tvSum, tvUseTime, tvWrongNum);
    }
    // id still holds the value set just before the failing break, and getResourceName expands it
    // to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
