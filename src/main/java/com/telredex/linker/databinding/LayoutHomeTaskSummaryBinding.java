/*
 * Holds the layout_home_task_summary layout: a LinearLayout root with two nested LinearLayouts, a
 * RecyclerView and four TextViews. inflate creates the tree and passes it to bind. bind finds the
 * seven children by id in declaration order and returns a binding only if all are present;
 * otherwise it throws naming the first id it could not find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class LayoutHomeTaskSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUnWorkUser;

  @NonNull
  public final LinearLayout llWorkUser;

  /**
   * Required like the other children; bind throws if no view with rv_summary exists under the
   * root.
   */
  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final TextView tvLeftTop;

  @NonNull
  public final TextView tvNotWorkUserNum;

  @NonNull
  public final TextView tvUserNum;

  @NonNull
  public final TextView tvWorkUserNum;

  /**
   * Private; bind is the only caller and supplies all seven children in its lookup order.
   */
  private LayoutHomeTaskSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUnWorkUser, @NonNull LinearLayout llWorkUser,
      @NonNull RecyclerView rvSummary, @NonNull TextView tvLeftTop,
      @NonNull TextView tvNotWorkUserNum, @NonNull TextView tvUserNum,
      @NonNull TextView tvWorkUserNum) {
    this.rootView = rootView;
    this.llUnWorkUser = llUnWorkUser;
    this.llWorkUser = llWorkUser;
    this.rvSummary = rvSummary;
    this.tvLeftTop = tvLeftTop;
    this.tvNotWorkUserNum = tvNotWorkUserNum;
    this.tvUserNum = tvUserNum;
    this.tvWorkUserNum = tvWorkUserNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTaskSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTaskSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; the view returned is the new root, which bind
    // then searches.
    View root = inflater.inflate(R.layout.layout_home_task_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTaskSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_un_work_user;
      LinearLayout llUnWorkUser = ViewBindings.findChildViewById(rootView, id);
      if (llUnWorkUser == null) {
        break missingId;
      }

      id = R.id.ll_work_user;
      LinearLayout llWorkUser = ViewBindings.findChildViewById(rootView, id);
      if (llWorkUser == null) {
        break missingId;
      }

      id = R.id.rv_summary;
      // The assignment requires a RecyclerView; a child with this id of another class throws a
      // ClassCastException here.
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.tv_left_top;
      TextView tvLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_not_work_user_num;
      TextView tvNotWorkUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNotWorkUserNum == null) {
        break missingId;
      }

      id = R.id.tv_user_num;
      TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      id = R.id.tv_work_user_num;
      TextView tvWorkUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkUserNum == null) {
        break missingId;
      }

      return new LayoutHomeTaskSummaryBinding((LinearLayout) rootView, llUnWorkUser, llWorkUser,
          rvSummary, tvLeftTop, tvNotWorkUserNum, tvUserNum, tvWorkUserNum);
    }
    // Lookups stop at the first failure. For example, if ll_work_user is missing, the message
    // names ll_work_user and rv_summary and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
