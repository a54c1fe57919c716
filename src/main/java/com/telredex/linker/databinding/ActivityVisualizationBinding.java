/*
 * Binds the views of the activity_visualization layout to typed fields for callers that fill or
 * wire them. inflate inflates the layout and passes the root to bind, which looks up all
 * twenty-six required child views by ID and hands them, with the root, to the private constructor.
 * The binding shares no other state; each field is assigned once and is final. A layout without
 * any one of these IDs makes bind throw, so either a complete binding is returned or none is.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.sell.view.SellCircleView;

public final class ActivityVisualizationBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own SellCircleView, so the layout must declare that exact class, or a
   * subclass, under this ID.
   */
  @NonNull
  public final SellCircleView circleViewCusFugailv;

  @NonNull
  public final SellCircleView circleViewOrgFugailv;

  /**
   * A plain View, so children of the included layout have no fields here and must be found from
   * this reference.
   */
  @NonNull
  public final View include;

  /**
   * One of four LinearLayout containers; bind checks each exactly like a leaf view, so removing
   * one from the layout breaks binding.
   */
  @NonNull
  public final LinearLayout llBfCusSum;

  @NonNull
  public final LinearLayout llBfOrg;

  @NonNull
  public final LinearLayout llIngBfUser;

  @NonNull
  public final LinearLayout llZhixingrenwuren;

  @NonNull
  public final ProgressBar pbDhTaskNum;

  @NonNull
  public final ProgressBar pbFinishTaskNum;

  @NonNull
  public final ProgressBar pbIngTaskNum;

  /**
   * Declared as a ScrollView; the assignment from findChildViewById needs the view found under
   * this ID to be a ScrollView or a subclass.
   */
  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvBfCusNum;

  @NonNull
  public final TextView tvBfOrgNum;

  @NonNull
  public final TextView tvCusFugailv;

  @NonNull
  public final TextView tvDhTaskNum;

  @NonNull
  public final TextView tvFinishTaskNum;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvIngBfUserNum;

  @NonNull
  public final TextView tvIngTaskNum;

  @NonNull
  public final TextView tvInputMap;

  @NonNull
  public final TextView tvOrgFugailv;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvZhixingRenwuRenNum;

  /**
   * Plain View with no narrower type, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private so every instance comes from bind, which guarantees that none of the twenty-six
   * arguments is null.
   */
  private ActivityVisualizationBinding(@NonNull RelativeLayout rootView,
      @NonNull SellCircleView circleViewCusFugailv, @NonNull SellCircleView circleViewOrgFugailv,
      @NonNull View include, @NonNull LinearLayout llBfCusSum, @NonNull LinearLayout llBfOrg,
      @NonNull LinearLayout llIngBfUser, @NonNull LinearLayout llZhixingrenwuren,
      @NonNull ProgressBar pbDhTaskNum, @NonNull ProgressBar pbFinishTaskNum,
      @NonNull ProgressBar pbIngTaskNum, @NonNull ScrollView sv, @NonNull TextView tvBfCusNum,
      @NonNull TextView tvBfOrgNum, @NonNull TextView tvCusFugailv, @NonNull TextView tvDhTaskNum,
      @NonNull TextView tvFinishTaskNum, @NonNull TextView tvGroup,
      @NonNull TextView tvIngBfUserNum, @NonNull TextView tvIngTaskNum,
      @NonNull TextView tvInputMap, @NonNull TextView tvOrgFugailv,
      @NonNull TextView tvSelectArea, @NonNull TextView tvSelectDate, @NonNull TextView tvTaskCount,
      @NonNull TextView tvZhixingRenwuRenNum, @NonNull View viewDivider) {
    // Stores references only; the views stay owned by the inflated hierarchy, and this binding
    // does not copy or detach them.
    this.rootView = rootView;
    this.circleViewCusFugailv = circleViewCusFugailv;
    this.circleViewOrgFugailv = circleViewOrgFugailv;
    this.include = include;
    this.llBfCusSum = llBfCusSum;
    this.llBfOrg = llBfOrg;
    this.llIngBfUser = llIngBfUser;
    this.llZhixingrenwuren = llZhixingrenwuren;
    this.pbDhTaskNum = pbDhTaskNum;
    this.pbFinishTaskNum = pbFinishTaskNum;
    this.pbIngTaskNum = pbIngTaskNum;
    this.sv = sv;
    this.tvBfCusNum = tvBfCusNum;
    this.tvBfOrgNum = tvBfOrgNum;
    this.tvCusFugailv = tvCusFugailv;
    this.tvDhTaskNum = tvDhTaskNum;
    this.tvFinishTaskNum = tvFinishTaskNum;
    this.tvGroup = tvGroup;
    this.tvIngBfUserNum = tvIngBfUserNum;
    this.tvIngTaskNum = tvIngTaskNum;
    this.tvInputMap = tvInputMap;
    this.tvOrgFugailv = tvOrgFugailv;
    this.tvSelectArea = tvSelectArea;
    this.tvSelectDate = tvSelectDate;
    this.tvTaskCount = tvTaskCount;
    this.tvZhixingRenwuRenNum = tvZhixingRenwuRenNum;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisualizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached; the caller adds it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisualizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root itself; when parent is
    // non-null it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_visualization, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing ID throws with the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVisualizationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // id is updated before each lookup so that a break leaves it holding the ID that failed; with
    // several missing, the first in this sequence (circle_view_cus_fugailv first) is the one
    // reported.
    missingId: {
      // Each lookup returns its view already typed to the local variable's class, so no explicit
      // casts appear below.
      id = R.id.circle_view_cus_fugailv;
      SellCircleView circleViewCusFugailv = ViewBindings.findChildViewById(rootView, id);
      if (circleViewCusFugailv == null) {
        break missingId;
      }

      id = R.id.circle_view_org_fugailv;
      SellCircleView circleViewOrgFugailv = ViewBindings.findChildViewById(rootView, id);
      if (circleViewOrgFugailv == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.ll_bf_cus_sum;
      LinearLayout llBfCusSum = ViewBindings.findChildViewById(rootView, id);
      if (llBfCusSum == null) {
        break missingId;
      }

      id = R.id.ll_bf_org;
      LinearLayout llBfOrg = ViewBindings.findChildViewById(rootView, id);
      if (llBfOrg == null) {
        break missingId;
      }

      id = R.id.ll_ing_bf_user;
      LinearLayout llIngBfUser = ViewBindings.findChildViewById(rootView, id);
      if (llIngBfUser == null) {
        break missingId;
      }

      id = R.id.ll_zhixingrenwuren;
      LinearLayout llZhixingrenwuren = ViewBindings.findChildViewById(rootView, id);
      if (llZhixingrenwuren == null) {
        break missingId;
      }

      id = R.id.pb_dh_task_num;
      ProgressBar pbDhTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (pbDhTaskNum == null) {
        break missingId;
      }

      id = R.id.pb_finish_task_num;
      ProgressBar pbFinishTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (pbFinishTaskNum == null) {
        break missingId;
      }

      id = R.id.pb_ing_task_num;
      ProgressBar pbIngTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (pbIngTaskNum == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_bf_cus_num;
      TextView tvBfCusNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBfCusNum == null) {
        break missingId;
      }

      id = R.id.tv_bf_org_num;
      TextView tvBfOrgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBfOrgNum == null) {
        break missingId;
      }

      id = R.id.tv_cus_fugailv;
      TextView tvCusFugailv = ViewBindings.findChildViewById(rootView, id);
      if (tvCusFugailv == null) {
        break missingId;
      }

      id = R.id.tv_dh_task_num;
      TextView tvDhTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDhTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_finish_task_num;
      TextView tvFinishTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_ing_bf_user_num;
      TextView tvIngBfUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIngBfUserNum == null) {
        break missingId;
      }

      id = R.id.tv_ing_task_num;
      TextView tvIngTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIngTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_input_map;
      TextView tvInputMap = ViewBindings.findChildViewById(rootView, id);
      if (tvInputMap == null) {
        break missingId;
      }

      id = R.id.tv_org_fugailv;
      TextView tvOrgFugailv = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgFugailv == null) {
        break missingId;
      }

      id = R.id.tv_select_area;
      TextView tvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectArea == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_zhixing_renwu_ren_num;
      TextView tvZhixingRenwuRenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZhixingRenwuRenNum == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all twenty-six lookups succeed; a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new ActivityVisualizationBinding((RelativeLayout) rootView, circleViewCusFugailv,
          circleViewOrgFugailv, include, llBfCusSum, llBfOrg, llIngBfUser, llZhixingrenwuren,
          pbDhTaskNum, pbFinishTaskNum, pbIngTaskNum, sv, tvBfCusNum, tvBfOrgNum, tvCusFugailv,
          tvDhTaskNum, tvFinishTaskNum, tvGroup, tvIngBfUserNum, tvIngTaskNum, tvInputMap,
          tvOrgFugailv, tvSelectArea, tvSelectDate, tvTaskCount, tvZhixingRenwuRenNum, viewDivider);
    }
    // Reached only by a break, so id names the one missing view; getResourceName turns it into a
    // readable name such as com.telredex.linker:id/tv_group.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries the name, e.g. "Missing required view with ID:
    // com.telredex.linker:id/tv_group", making the missing view easy to find in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
