/*
 * Gathers the required children of the R.layout.activity_exam_statistics tree, including a
 * SmartRefreshLayout from the scwang refresh library, into final fields under a LinearLayout root.
 * inflate builds the tree and calls bind, which can also be applied to a tree inflated elsewhere.
 * bind resolves ids in a fixed order and wraps include_title with IncludeTitleNewRelativeBinding.
 * It throws for the first missing id, so any instance it returns has every field set.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class ActivityExamStatisticsBinding implements ViewBinding {
  /**
   * This is the view bind received, returned by getRoot; bind casts it, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This gives access to the included title layout's own views through
   * IncludeTitleNewRelativeBinding instead of a plain View.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView rv;

  /**
   * The view under R.id.sr must be a SmartRefreshLayout or a subclass; any other class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvExamNum;

  @NonNull
  public final TextView tvSendNum;

  @NonNull
  public final TextView tvUnAnswerNum;

  private ActivityExamStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull ImageView ivFilter,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr, @NonNull TextView tvCreateDate,
      @NonNull TextView tvCreateName, @NonNull TextView tvExamName, @NonNull TextView tvExamNum,
      @NonNull TextView tvSendNum, @NonNull TextView tvUnAnswerNum) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivFilter = ivFilter;
    this.rv = rv;
    this.sr = sr;
    this.tvCreateDate = tvCreateDate;
    this.tvCreateName = tvCreateName;
    this.tvExamName = tvExamName;
    this.tvExamNum = tvExamNum;
    this.tvSendNum = tvSendNum;
    this.tvUnAnswerNum = tvUnAnswerNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and false, so the caller must attach getRoot() and the root
    // gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent and bind
    // would search the wrong root. parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_exam_statistics, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The check order decides the reported id; with rv and sr both absent, the message names rv.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title layout's own required ids are checked here, before iv_filter.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tv_exam_num;
      TextView tvExamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExamNum == null) {
        break missingId;
      }

      id = R.id.tv_send_num;
      TextView tvSendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNum == null) {
        break missingId;
      }

      id = R.id.tv_un_answer_num;
      TextView tvUnAnswerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAnswerNum == null) {
        break missingId;
      }

      return new ActivityExamStatisticsBinding((LinearLayout) rootView, binding_includeTitle,
          ivFilter, rv, sr, tvCreateDate, tvCreateName, tvExamName, tvExamNum, tvSendNum,
          tvUnAnswerNum);
    }
    // id keeps the value set just before the failing break; getResourceName renders it as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
