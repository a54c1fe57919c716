/*
 * Binds the item_head_exam layout to a question-type ImageView and a subject TextView. inflate
 * creates the view tree and passes it to bind, which finds both views by id and throws a
 * NullPointerException naming the first one that is absent.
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

public final class ItemHeadExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuestionType;

  @NonNull
  public final TextView tvSubject;

  private ItemHeadExamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQuestionType,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.ivQuestionType = ivQuestionType;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.item_head_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_question_type;
      ImageView ivQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; getRoot() later returns this same
      // object.
      return new ItemHeadExamBinding((LinearLayout) rootView, ivQuestionType, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
