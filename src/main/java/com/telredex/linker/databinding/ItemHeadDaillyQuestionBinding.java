/*
 * Binds the item_head_dailly_question layout, giving typed references to a question-type
 * ImageView, a subject TextView, two LinearLayout containers and two answer TextViews. inflate
 * inflates the layout without attaching it, adds it to a parent if asked, and passes the root to
 * bind. bind looks up all six views in a fixed order and returns an instance only if every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemHeadDaillyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuestionType;

  /**
   * Both answer containers are LinearLayouts found by id under the root; they are separate objects
   * from the LinearLayout returned by getRoot().
   */
  @NonNull
  public final LinearLayout llFalseAnswer;

  @NonNull
  public final LinearLayout llTrueAnswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvFalseAnswer;

  @NonNull
  public final TextView tvSubject;

  private ItemHeadDaillyQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQuestionType, @NonNull LinearLayout llFalseAnswer,
      @NonNull LinearLayout llTrueAnswer, @NonNull TextView tvAnswer,
      @NonNull TextView tvFalseAnswer, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.ivQuestionType = ivQuestionType;
    this.llFalseAnswer = llFalseAnswer;
    this.llTrueAnswer = llTrueAnswer;
    this.tvAnswer = tvAnswer;
    this.tvFalseAnswer = tvFalseAnswer;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadDaillyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadDaillyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new layout root rather than parent, which is
    // what bind needs; the optional add follows.
    View root = inflater.inflate(R.layout.item_head_dailly_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadDaillyQuestionBinding bind(@NonNull View rootView) {
    int id;
    // iv_question_type is checked first, so a missing image is reported even when later views are
    // also missing.
    missingId: {
      id = R.id.iv_question_type;
      ImageView ivQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionType == null) {
        break missingId;
      }

      id = R.id.ll_false_answer;
      // The assignment narrows the found View to LinearLayout; a view with this id but another
      // type throws ClassCastException instead of the missing-view error.
      LinearLayout llFalseAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llFalseAnswer == null) {
        break missingId;
      }

      id = R.id.ll_true_answer;
      LinearLayout llTrueAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llTrueAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_false_answer;
      TextView tvFalseAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFalseAnswer == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new ItemHeadDaillyQuestionBinding((LinearLayout) rootView, ivQuestionType,
          llFalseAnswer, llTrueAnswer, tvAnswer, tvFalseAnswer, tvSubject);
    }
    // Reached only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
