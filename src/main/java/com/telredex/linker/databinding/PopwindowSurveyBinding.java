/*
 * Binds the popwindow_survey layout to eight typed views: two Buttons, an AutoWrapLineLayout from
 * cn.wolfspider.autowraplinelayout, a LinearLayout, three TextViews and a plain View. inflate
 * expands the layout and passes the root to bind. bind finds each child by id in a fixed sequence,
 * stops at the first one not found, and only then constructs the binding. The root is a
 * LinearLayout kept privately and returned by getRoot.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wolfspider.autowraplinelayout.AutoWrapLineLayout;

import com.telredex.linker.R;

public final class PopwindowSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final AutoWrapLineLayout ll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View viewDark;

  /**
   * Takes nine non-null arguments from bind. tvEndTime, tvStartTime and tvTop share the type
   * TextView, so a swapped argument at the call in bind would still compile; keep both orders
   * aligned.
   */
  private PopwindowSurveyBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btSearch, @NonNull AutoWrapLineLayout ll, @NonNull LinearLayout llBottom,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvTop,
      @NonNull View viewDark) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSearch = btSearch;
    this.ll = ll;
    this.llBottom = llBottom;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTop = tvTop;
    this.viewDark = viewDark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSurveyBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_search;
      Button btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.ll;
      // The lookup's generic return type is taken from this variable, so if the view with this id
      // is of another class the assignment throws ClassCastException instead of reaching the null
      // check.
      AutoWrapLineLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Ids are checked in this order, so with both tv_endTime and tv_startTime absent the message
      // names tv_endTime.
      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view_dark;
      View viewDark = ViewBindings.findChildViewById(rootView, id);
      if (viewDark == null) {
        break missingId;
      }

      // tvEndTime precedes tvStartTime here, matching the constructor's parameter order.
      return new PopwindowSurveyBinding((LinearLayout) rootView, btCancel, btSearch, ll, llBottom,
          tvEndTime, tvStartTime, tvTop, viewDark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
