/*
 * Holds typed references to the required child views of the tree inflated from
 * R.layout.activity_exam_answers, so callers do not repeat findViewById lookups. Both inflate
 * overloads build that tree and pass its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves each id in a fixed order and passes the included title view to
 * IncludeTitleNewRelativeGreenBinding. It then either returns a binding whose fields are all
 * non-null or throws, naming the first id it could not find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityExamAnswersBinding implements ViewBinding {
  /**
   * This is the view given to bind, returned unchanged by getRoot; it has to be a LinearLayout
   * because bind casts it before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the binding object for the included title layout rather than a view, so that layout's
   * children are reached through it.
   */
  @NonNull
  public final IncludeTitleNewRelativeGreenBinding includeTitle;

  @NonNull
  public final LinearLayout llExamSheet;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlExam;

  @NonNull
  public final FrameLayout rlOpera;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvSheet;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvExamSheet;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvSelectedTopic;

  @NonNull
  public final TextView tvTopicCurrent;

  @NonNull
  public final TextView tvTopicSum;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityExamAnswersBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeGreenBinding includeTitle,
      @NonNull LinearLayout llExamSheet, @NonNull LinearLayout llProgress, @NonNull ProgressBar pb,
      @NonNull RelativeLayout rlExam, @NonNull FrameLayout rlOpera, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvSheet, @NonNull TextView tvCommit, @NonNull TextView tvContinue,
      @NonNull TextView tvCountdown, @NonNull TextView tvExamSheet, @NonNull TextView tvNext,
      @NonNull TextView tvPrevious, @NonNull TextView tvSelectedTopic,
      @NonNull TextView tvTopicCurrent, @NonNull TextView tvTopicSum) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llExamSheet = llExamSheet;
    this.llProgress = llProgress;
    this.pb = pb;
    this.rlExam = rlExam;
    this.rlOpera = rlOpera;
    this.rv = rv;
    this.rvSheet = rvSheet;
    this.tvCommit = tvCommit;
    this.tvContinue = tvContinue;
    this.tvCountdown = tvCountdown;
    this.tvExamSheet = tvExamSheet;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvSelectedTopic = tvSelectedTopic;
    this.tvTopicCurrent = tvTopicCurrent;
    this.tvTopicSum = tvTopicSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must place getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityExamAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: when attaching, it would return the parent
    // instead of the inflated root, and bind must receive the root. A given parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_exam_answers, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException here, so callers
    // must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamAnswersBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Ids are checked in this order, so only the first missing one is reported; if tv_next and
    // tv_topic_sum are both absent, the message names tv_next.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs at once, so a title layout that lacks one of its own children fails
      // here, before any later id is checked.
      IncludeTitleNewRelativeGreenBinding binding_includeTitle = IncludeTitleNewRelativeGreenBinding.bind(includeTitle);

      id = R.id.ll_exam_sheet;
      LinearLayout llExamSheet = ViewBindings.findChildViewById(rootView, id);
      if (llExamSheet == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rl_exam;
      RelativeLayout rlExam = ViewBindings.findChildViewById(rootView, id);
      if (rlExam == null) {
        break missingId;
      }

      id = R.id.rl_opera;
      FrameLayout rlOpera = ViewBindings.findChildViewById(rootView, id);
      if (rlOpera == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_sheet;
      RecyclerView rvSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvSheet == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_exam_sheet;
      TextView tvExamSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvExamSheet == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_selected_topic;
      TextView tvSelectedTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic_current;
      TextView tvTopicCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicCurrent == null) {
        break missingId;
      }

      id = R.id.tv_topic_sum;
      TextView tvTopicSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicSum == null) {
        break missingId;
      }

      return new ActivityExamAnswersBinding((LinearLayout) rootView, binding_includeTitle,
          llExamSheet, llProgress, pb, rlExam, rlOpera, rv, rvSheet, tvCommit, tvContinue,
          tvCountdown, tvExamSheet, tvNext, tvPrevious, tvSelectedTopic, tvTopicCurrent, tvTopicSum);
    }
    // getResourceName turns the int held in id into its full resource name for the message, such
    // as package:id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
