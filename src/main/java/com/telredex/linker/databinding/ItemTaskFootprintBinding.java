/*
 * Binds the item_task_footprint layout, a LinearLayout root with two inner LinearLayout rows and
 * six text views. Both inflate overloads produce the tree and pass its root to bind. bind checks
 * all eight ids in a fixed order and throws on the first that is missing; otherwise it builds the
 * binding through the private constructor, so no field is null afterwards.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemTaskFootprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container row found by id, distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout llClockInTime;

  @NonNull
  public final LinearLayout llTaskTime;

  @NonNull
  public final TextView tvClockInTime;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvSignOutTime;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvStayTime;

  @NonNull
  public final TextView tvZaitu;

  /**
   * Only bind calls this, after all eight lookups have succeeded.
   */
  private ItemTaskFootprintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClockInTime, @NonNull LinearLayout llTaskTime,
      @NonNull TextView tvClockInTime, @NonNull TextView tvOrgName,
      @NonNull TextView tvSignOutTime, @NonNull TextView tvSignTime, @NonNull TextView tvStayTime,
      @NonNull TextView tvZaitu) {
    this.rootView = rootView;
    this.llClockInTime = llClockInTime;
    this.llTaskTime = llTaskTime;
    this.tvClockInTime = tvClockInTime;
    this.tvOrgName = tvOrgName;
    this.tvSignOutTime = tvSignOutTime;
    this.tvSignTime = tvSignTime;
    this.tvStayTime = tvStayTime;
    this.tvZaitu = tvZaitu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the item root rather than the parent; a true
    // attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskFootprintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so on a break id names the first missing view; for
    // example, if tv_org_name and tv_zaitu are both absent, the order below reports tv_org_name.
    missingId: {
      id = R.id.ll_clock_in_time;
      LinearLayout llClockInTime = ViewBindings.findChildViewById(rootView, id);
      if (llClockInTime == null) {
        break missingId;
      }

      id = R.id.ll_task_time;
      LinearLayout llTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (llTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_time;
      TextView tvClockInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClockInTime == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_sign_out_time;
      TextView tvSignOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOutTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_stay_time;
      TextView tvStayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStayTime == null) {
        break missingId;
      }

      id = R.id.tv_zaitu;
      TextView tvZaitu = ViewBindings.findChildViewById(rootView, id);
      if (tvZaitu == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemTaskFootprintBinding((LinearLayout) rootView, llClockInTime, llTaskTime,
          tvClockInTime, tvOrgName, tvSignOutTime, tvSignTime, tvStayTime, tvZaitu);
    }
    // Resolves the id to its full resource name, in the form "<package>:id/<entry>", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
