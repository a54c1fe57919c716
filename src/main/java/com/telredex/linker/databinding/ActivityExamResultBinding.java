/*
 * Binds the required children of the R.layout.activity_exam_result tree to final fields, with a
 * LinearLayout root and a nested title binding. The inflate overloads create the tree and call
 * bind, and bind may also be used on any tree already inflated with this layout. bind looks up ids
 * in declared order and throws for the first one missing, so a returned instance never holds a
 * null field.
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

public final class ActivityExamResultBinding implements ViewBinding {
  /**
   * This is the view bind was called with; getRoot returns it, and the cast in bind means it must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is built by IncludeTitleNewRelativeGreenBinding.bind on the include_title view, so the
   * title's children are reached through this field.
   */
  @NonNull
  public final IncludeTitleNewRelativeGreenBinding includeTitle;

  @NonNull
  public final ImageView ivJiangbei;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFalse;

  @NonNull
  public final TextView tvLookDetail;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTrue;

  @NonNull
  public final TextView tvUseTime;

  private ActivityExamResultBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeGreenBinding includeTitle, @NonNull ImageView ivJiangbei,
      @NonNull TextView tvClose, @NonNull TextView tvFalse, @NonNull TextView tvLookDetail,
      @NonNull TextView tvRanking, @NonNull TextView tvScore, @NonNull TextView tvTrue,
      @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivJiangbei = ivJiangbei;
    this.tvClose = tvClose;
    this.tvFalse = tvFalse;
    this.tvLookDetail = tvLookDetail;
    this.tvRanking = tvRanking;
    this.tvScore = tvScore;
    this.tvTrue = tvTrue;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the result is unattached and has no layout params from a container.
   */
  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which keeps root as the inflated view rather than
    // the parent; attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_exam_result, parent, false);
    // This branch needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run top to bottom, so with tv_close and tv_true both missing the error names
    // tv_close.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any required id missing inside the title layout makes this nested bind throw before
      // iv_jiangbei is looked up.
      IncludeTitleNewRelativeGreenBinding binding_includeTitle = IncludeTitleNewRelativeGreenBinding.bind(includeTitle);

      id = R.id.iv_jiangbei;
      ImageView ivJiangbei = ViewBindings.findChildViewById(rootView, id);
      if (ivJiangbei == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_false;
      TextView tvFalse = ViewBindings.findChildViewById(rootView, id);
      if (tvFalse == null) {
        break missingId;
      }

      id = R.id.tv_look_detail;
      TextView tvLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetail == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_true;
      TextView tvTrue = ViewBindings.findChildViewById(rootView, id);
      if (tvTrue == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      return new ActivityExamResultBinding((LinearLayout) rootView, binding_includeTitle, ivJiangbei,
          tvClose, tvFalse, tvLookDetail, tvRanking, tvScore, tvTrue, tvUseTime);
    }
    // This converts the failing int id to its resource name, such as package:id/tv_close, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
