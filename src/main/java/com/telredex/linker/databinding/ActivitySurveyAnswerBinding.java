/*
 * Binds the activity_survey_answer layout: a RecyclerView and three TextViews under a
 * RelativeLayout root. inflate produces the root and hands it to bind. bind requires each of the
 * four views in order and throws on the first one that is absent. Only after all four are found
 * does the private constructor store the references.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivitySurveyAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Located only; no adapter or layout manager is set here, so the caller must supply both before
   * the list shows any items.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDescriber;

  /**
   * Shares its name and R.id.tv_submit with the superplayer binding's field. It is found under a
   * different root, so the two fields refer to separate views.
   */
  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTestTitle;

  private ActivitySurveyAnswerBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvDescriber, @NonNull TextView tvSubmit, @NonNull TextView tvTestTitle) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvDescriber = tvDescriber;
    this.tvSubmit = tvSubmit;
    this.tvTestTitle = tvTestTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_survey_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyAnswerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if tv_submit is absent, rv and tvDescriber are found first and id is R.id.tv_submit
    // at the break. The thrown message names tv_submit, and tv_test_title is never searched.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_describer;
      TextView tvDescriber = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriber == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_test_title;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type fails at this cast with
      // ClassCastException, even after all four lookups have passed.
      return new ActivitySurveyAnswerBinding((RelativeLayout) rootView, rv, tvDescriber, tvSubmit,
          tvTestTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
