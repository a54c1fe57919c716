/*
 * Maps the fourteen named children of the dialog_dailly_question layout, plus its LinearLayout
 * root, onto public final fields. inflate produces the view tree and delegates to bind. bind looks
 * each child up by id, stops at the first one missing and throws with that id's resource name.
 * Only a complete set reaches the private constructor, so callers can read every field without
 * null checks.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class DialogDaillyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnswerFalse;

  @NonNull
  public final ImageView ivAnswerTrue;

  @NonNull
  public final ImageView ivCommonHead;

  @NonNull
  public final ImageView ivQuestionType;

  @NonNull
  public final LinearLayout llFalseAnswer;

  @NonNull
  public final LinearLayout llTrueAnswer;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Typed as a LinearLayout, unlike svXuanxian, so it offers no scrolling API of its own.
   */
  @NonNull
  public final LinearLayout svDaAn;

  /**
   * As a NestedScrollView it holds a single direct child and can scroll inside a nested-scrolling
   * parent.
   */
  @NonNull
  public final NestedScrollView svXuanxian;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFalseAnswer;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSubmit;

  private DialogDaillyQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnswerFalse, @NonNull ImageView ivAnswerTrue,
      @NonNull ImageView ivCommonHead, @NonNull ImageView ivQuestionType,
      @NonNull LinearLayout llFalseAnswer, @NonNull LinearLayout llTrueAnswer,
      @NonNull RecyclerView rvData, @NonNull LinearLayout svDaAn,
      @NonNull NestedScrollView svXuanxian, @NonNull TextView tvAnswer, @NonNull TextView tvCancel,
      @NonNull TextView tvFalseAnswer, @NonNull TextView tvSubject, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivAnswerFalse = ivAnswerFalse;
    this.ivAnswerTrue = ivAnswerTrue;
    this.ivCommonHead = ivCommonHead;
    this.ivQuestionType = ivQuestionType;
    this.llFalseAnswer = llFalseAnswer;
    this.llTrueAnswer = llTrueAnswer;
    this.rvData = rvData;
    this.svDaAn = svDaAn;
    this.svXuanxian = svXuanxian;
    this.tvAnswer = tvAnswer;
    this.tvCancel = tvCancel;
    this.tvFalseAnswer = tvFalseAnswer;
    this.tvSubject = tvSubject;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDaillyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The root's layout_ attributes are
    // then dropped, because there is no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDaillyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that it returns the layout root rather than parent.
    // Attaching happens below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dailly_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaillyQuestionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both iv_answer_false and tv_submit are
      // absent, the message names iv_answer_false.
      id = R.id.iv_answer_false;
      ImageView ivAnswerFalse = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerFalse == null) {
        break missingId;
      }

      id = R.id.iv_answer_true;
      ImageView ivAnswerTrue = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerTrue == null) {
        break missingId;
      }

      id = R.id.iv_common_head;
      ImageView ivCommonHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonHead == null) {
        break missingId;
      }

      id = R.id.iv_question_type;
      ImageView ivQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionType == null) {
        break missingId;
      }

      id = R.id.ll_false_answer;
      // LinearLayout children are found the same way as widgets. The generic return is cast at
      // this assignment, so a different view class with this id throws ClassCastException.
      LinearLayout llFalseAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llFalseAnswer == null) {
        break missingId;
      }

      id = R.id.ll_true_answer;
      LinearLayout llTrueAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llTrueAnswer == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.sv_da_an;
      LinearLayout svDaAn = ViewBindings.findChildViewById(rootView, id);
      if (svDaAn == null) {
        break missingId;
      }

      id = R.id.sv_xuanxian;
      // findChildViewById searches the descendants of rootView but not rootView itself, so only
      // views inside this layout can satisfy the lookup.
      NestedScrollView svXuanxian = ViewBindings.findChildViewById(rootView, id);
      if (svXuanxian == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The fifteen arguments are positional and must follow the constructor's parameter order.
      // Swapping two of the same type, such as tvCancel and tvSubmit, still compiles but binds
      // each field to the other view.
      return new DialogDaillyQuestionBinding((LinearLayout) rootView, ivAnswerFalse, ivAnswerTrue,
          ivCommonHead, ivQuestionType, llFalseAnswer, llTrueAnswer, rvData, svDaAn, svXuanxian,
          tvAnswer, tvCancel, tvFalseAnswer, tvSubject, tvSubmit);
    }
    // id still holds the lookup that failed, e.g. "com.telredex.linker:id/sv_da_an".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
