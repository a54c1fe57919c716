/*
 * Binds the activity_bf_list_dialog layout, the largest of these bindings with twelve required
 * children under a LinearLayout root. inflate builds the views and hands the root to bind. bind
 * resolves the stretch frame and icon, llOpera, the RecyclerView and SmartRefreshLayout, five text
 * views and two plain views, in a fixed order. A single missing id aborts the whole binding with
 * an exception that names it; no partially filled instance is ever produced.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityBfListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flStretch;

  @NonNull
  public final ImageView ivStretch;

  /**
   * A LinearLayout found under id ll_opera; a view with that id of another class makes the
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout llOpera;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvFinishStatus;

  @NonNull
  public final TextView tvIng;

  @NonNull
  public final TextView tvNotFinish;

  /**
   * viewDivider and viewYinying are kept as plain View, so any view class with those ids is
   * accepted.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewYinying;

  /**
   * Private, so instances only come from bind, which passes in twelve views it has already checked
   * against null.
   */
  private ActivityBfListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flStretch, @NonNull ImageView ivStretch, @NonNull LinearLayout llOpera,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr, @NonNull TextView tvAll,
      @NonNull TextView tvFinish, @NonNull TextView tvFinishStatus, @NonNull TextView tvIng,
      @NonNull TextView tvNotFinish, @NonNull View viewDivider, @NonNull View viewYinying) {
    this.rootView = rootView;
    this.flStretch = flStretch;
    this.ivStretch = ivStretch;
    this.llOpera = llOpera;
    this.rv = rv;
    this.sr = sr;
    this.tvAll = tvAll;
    this.tvFinish = tvFinish;
    this.tvFinishStatus = tvFinishStatus;
    this.tvIng = tvIng;
    this.tvNotFinish = tvNotFinish;
    this.viewDivider = viewDivider;
    this.viewYinying = viewYinying;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBfListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional, but when attachToParent is true it must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static ActivityBfListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root is not attached yet; it is added separately
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bf_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBfListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twelve lookups run from fl_stretch to view_yinying, and id always holds the one being tried.
    // For example, if tv_all and tv_finish are found but tv_finish_status is missing, the break
    // leaves id at tv_finish_status and the five later lookups are skipped.
    missingId: {
      id = R.id.fl_stretch;
      FrameLayout flStretch = ViewBindings.findChildViewById(rootView, id);
      if (flStretch == null) {
        break missingId;
      }

      id = R.id.iv_stretch;
      ImageView ivStretch = ViewBindings.findChildViewById(rootView, id);
      if (ivStretch == null) {
        break missingId;
      }

      id = R.id.ll_opera;
      LinearLayout llOpera = ViewBindings.findChildViewById(rootView, id);
      if (llOpera == null) {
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

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_finish_status;
      TextView tvFinishStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishStatus == null) {
        break missingId;
      }

      id = R.id.tv_ing;
      TextView tvIng = ViewBindings.findChildViewById(rootView, id);
      if (tvIng == null) {
        break missingId;
      }

      id = R.id.tv_not_finish;
      TextView tvNotFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFinish == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_yinying;
      View viewYinying = ViewBindings.findChildViewById(rootView, id);
      if (viewYinying == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityBfListDialogBinding((LinearLayout) rootView, flStretch, ivStretch, llOpera,
          rv, sr, tvAll, tvFinish, tvFinishStatus, tvIng, tvNotFinish, viewDivider, viewYinying);
    }
    // Maps the remaining id to its resource name, ending in id/tv_finish_status for the example
    // above, so the exception message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
