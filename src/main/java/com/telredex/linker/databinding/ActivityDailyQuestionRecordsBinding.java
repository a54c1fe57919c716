/*
 * Inflates or wraps the activity_daily_question_records layout and keeps typed references to nine
 * named child views, among them a RecyclerView inside a SmartRefreshLayout slot, plus its
 * LinearLayout root. The two inflate overloads both hand the new root to bind. bind resolves each
 * id in a fixed order and passes the results to the private constructor. If any lookup returns
 * null, bind stops there and throws a NullPointerException naming that id, so no partly filled
 * instance is ever created.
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

public final class ActivityDailyQuestionRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as SmartRefreshLayout, so the view with id sr must be that class or a subclass or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle1;

  private ActivityDailyQuestionRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llFilter, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr,
      @NonNull TextView tvSelectTime, @NonNull TextView tvStatus, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivSearch = ivSearch;
    this.llFilter = llFilter;
    this.rv = rv;
    this.sr = sr;
    this.tvSelectTime = tvSelectTime;
    this.tvStatus = tvStatus;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object that bind was given, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDailyQuestionRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no container layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyQuestionRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root rather than parent, keeping the
    // LinearLayout cast in bind valid.
    View root = inflater.inflate(R.layout.activity_daily_question_records, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; passing true with null reaches addView on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyQuestionRecordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checked top to bottom, so when iv_search and tv_status are both absent the error names
    // iv_search.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      // The id rv is looked up across the whole hierarchy beneath rootView, not only among direct
      // children of sr.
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

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only once all nine views were found; the cast requires a LinearLayout root.
      return new ActivityDailyQuestionRecordsBinding((LinearLayout) rootView, ivBack, ivEmpty,
          ivSearch, llFilter, rv, sr, tvSelectTime, tvStatus, tvTitle1);
    }
    // Resolves the failing int id to a name such as <package>:id/tv_title1 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
