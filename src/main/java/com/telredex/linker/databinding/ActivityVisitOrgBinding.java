/*
 * Binds the views of the activity_visit_org layout to typed fields so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up all fourteen required child views by ID and hands them, with the root, to
 * the private constructor. Each reference is set once and never changed. A layout lacking any
 * required ID makes bind throw, so no binding is ever built with a null field.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.telredex.linker.R;

public final class ActivityVisitOrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so the included layout's own children get no typed fields here and must
   * be looked up from it.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ProgressBar pbFinishNum;

  @NonNull
  public final ProgressBar pbIncompleteNum;

  @NonNull
  public final ProgressBar pbIngNum;

  /**
   * MPAndroidChart widget; bind finds it the same way as the plain views, so the layout must
   * declare it under the pieChart ID.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvBfOrgSum;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvFinishTitle;

  @NonNull
  public final TextView tvIncompleteNum;

  @NonNull
  public final TextView tvIncompleteTitle;

  @NonNull
  public final TextView tvIngNum;

  @NonNull
  public final TextView tvIngTitle;

  @NonNull
  public final TextView tvZhanbiTitle;

  private ActivityVisitOrgBinding(@NonNull LinearLayout rootView, @NonNull View include,
      @NonNull ImageView ivEmpty, @NonNull ProgressBar pbFinishNum,
      @NonNull ProgressBar pbIncompleteNum, @NonNull ProgressBar pbIngNum,
      @NonNull PieChart pieChart, @NonNull TextView tvBfOrgSum, @NonNull TextView tvFinishNum,
      @NonNull TextView tvFinishTitle, @NonNull TextView tvIncompleteNum,
      @NonNull TextView tvIncompleteTitle, @NonNull TextView tvIngNum,
      @NonNull TextView tvIngTitle, @NonNull TextView tvZhanbiTitle) {
    // No null checks here: bind is the only caller and has already rejected every missing view.
    this.rootView = rootView;
    this.include = include;
    this.ivEmpty = ivEmpty;
    this.pbFinishNum = pbFinishNum;
    this.pbIncompleteNum = pbIncompleteNum;
    this.pbIngNum = pbIngNum;
    this.pieChart = pieChart;
    this.tvBfOrgSum = tvBfOrgSum;
    this.tvFinishNum = tvFinishNum;
    this.tvFinishTitle = tvFinishTitle;
    this.tvIncompleteNum = tvIncompleteNum;
    this.tvIncompleteTitle = tvIncompleteTitle;
    this.tvIngNum = tvIngNum;
    this.tvIngTitle = tvIngTitle;
    this.tvZhanbiTitle = tvZhanbiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent and leaves it detached, so the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the return value is the layout root
    // rather than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_visit_org, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitOrgBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed; if several
    // are missing, the first in this order (include first) is reported.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.pb_finish_num;
      ProgressBar pbFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (pbFinishNum == null) {
        break missingId;
      }

      id = R.id.pb_incomplete_num;
      ProgressBar pbIncompleteNum = ViewBindings.findChildViewById(rootView, id);
      if (pbIncompleteNum == null) {
        break missingId;
      }

      id = R.id.pb_ing_num;
      ProgressBar pbIngNum = ViewBindings.findChildViewById(rootView, id);
      if (pbIngNum == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tv_bf_org_sum;
      TextView tvBfOrgSum = ViewBindings.findChildViewById(rootView, id);
      if (tvBfOrgSum == null) {
        break missingId;
      }

      id = R.id.tv_finish_num;
      TextView tvFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishNum == null) {
        break missingId;
      }

      id = R.id.tv_finish_title;
      TextView tvFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTitle == null) {
        break missingId;
      }

      id = R.id.tv_incomplete_num;
      TextView tvIncompleteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteNum == null) {
        break missingId;
      }

      id = R.id.tv_incomplete_title;
      TextView tvIncompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_ing_num;
      TextView tvIngNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIngNum == null) {
        break missingId;
      }

      id = R.id.tv_ing_title;
      TextView tvIngTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIngTitle == null) {
        break missingId;
      }

      id = R.id.tv_zhanbi_title;
      TextView tvZhanbiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZhanbiTitle == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed and throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityVisitOrgBinding((LinearLayout) rootView, include, ivEmpty, pbFinishNum,
          pbIncompleteNum, pbIngNum, pieChart, tvBfOrgSum, tvFinishNum, tvFinishTitle,
          tvIncompleteNum, tvIncompleteTitle, tvIngNum, tvIngTitle, tvZhanbiTitle);
    }
    // Turns the numeric ID into its full resource name, e.g. com.telredex.linker:id/pieChart, so
    // the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
