/*
 * Binds the activity_question_detail layout: a LinearLayout root with two ImageViews, a
 * RecyclerView and five TextViews. Callers inflate the layout or pass an existing tree to bind.
 * bind looks up each ID in order and constructs the holder only when all eight are found, so no
 * field is ever null. Fields are final, fixing the binding to the tree it was created from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityQuestionDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the incoming view to LinearLayout before it is stored.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRightKey;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvYourKey;

  /**
   * Private so that bind, which has already checked every view, is the only path to an instance.
   */
  private ActivityQuestionDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivStatus, @NonNull RecyclerView rv, @NonNull TextView tvAnswerTime,
      @NonNull TextView tvContent, @NonNull TextView tvRightKey, @NonNull TextView tvStatus,
      @NonNull TextView tvYourKey) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivStatus = ivStatus;
    this.rv = rv;
    this.tvAnswerTime = tvAnswerTime;
    this.tvContent = tvContent;
    this.tvRightKey = tvRightKey;
    this.tvStatus = tvStatus;
    this.tvYourKey = tvYourKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater, so the parent only supplies layout params; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a guard.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id on the first missing view in
    // this order; for example, if both iv_status and tv_your_key are absent, iv_status is
    // reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_answer_time;
      TextView tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_right_key;
      TextView tvRightKey = ViewBindings.findChildViewById(rootView, id);
      if (tvRightKey == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_your_key;
      TextView tvYourKey = ViewBindings.findChildViewById(rootView, id);
      if (tvYourKey == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityQuestionDetailBinding((LinearLayout) rootView, ivBack, ivStatus, rv,
          tvAnswerTime, tvContent, tvRightKey, tvStatus, tvYourKey);
    }
    // getResourceName converts the failed id into its full resource name. The missing view is
    // reported through a NullPointerException rather than a partly built binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
