/*
 * Exposes the views of the activity_task_list layout through final fields that are filled once: a
 * RecyclerView, a SmartRefreshLayout and seven TextViews. inflate produces the root and calls
 * bind. bind resolves the nine children one by one and builds the instance only if all are
 * present, so callers never need null checks on the fields. This layout has no included
 * sub-layout, so no nested binding is created.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class ActivityTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tv30;

  @NonNull
  public final TextView tv60;

  @NonNull
  public final TextView tv90;

  @NonNull
  public final TextView tvCallBf;

  @NonNull
  public final TextView tvVipDoctor;

  @NonNull
  public final TextView tvXsbf;

  @NonNull
  public final TextView tvXxbf;

  /**
   * All ten arguments are stored unchanged; nothing is validated here because bind has already
   * done it.
   */
  private ActivityTaskListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout sr, @NonNull TextView tv30, @NonNull TextView tv60,
      @NonNull TextView tv90, @NonNull TextView tvCallBf, @NonNull TextView tvVipDoctor,
      @NonNull TextView tvXsbf, @NonNull TextView tvXxbf) {
    this.rootView = rootView;
    this.rv = rv;
    this.sr = sr;
    this.tv30 = tv30;
    this.tv60 = tv60;
    this.tv90 = tv90;
    this.tvCallBf = tvCallBf;
    this.tvVipDoctor = tvVipDoctor;
    this.tvXsbf = tvXsbf;
    this.tvXxbf = tvXxbf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that attach the returned root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent, if given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.activity_task_list, parent, false);
    // When this is true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first; a null result breaks to the throw below with id pointing at that
    // view.
    missingId: {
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

      id = R.id.tv_30;
      TextView tv30 = ViewBindings.findChildViewById(rootView, id);
      if (tv30 == null) {
        break missingId;
      }

      id = R.id.tv_60;
      TextView tv60 = ViewBindings.findChildViewById(rootView, id);
      if (tv60 == null) {
        break missingId;
      }

      id = R.id.tv_90;
      TextView tv90 = ViewBindings.findChildViewById(rootView, id);
      if (tv90 == null) {
        break missingId;
      }

      id = R.id.tv_call_bf;
      TextView tvCallBf = ViewBindings.findChildViewById(rootView, id);
      if (tvCallBf == null) {
        break missingId;
      }

      id = R.id.tv_vip_doctor;
      TextView tvVipDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDoctor == null) {
        break missingId;
      }

      id = R.id.tv_xsbf;
      TextView tvXsbf = ViewBindings.findChildViewById(rootView, id);
      if (tvXsbf == null) {
        break missingId;
      }

      id = R.id.tv_xxbf;
      TextView tvXxbf = ViewBindings.findChildViewById(rootView, id);
      if (tvXxbf == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast fails with ClassCastException.
      return new ActivityTaskListBinding((LinearLayout) rootView, rv, sr, tv30, tv60, tv90,
          tvCallBf, tvVipDoctor, tvXsbf, tvXxbf);
    }
    // Example: if tv_60 is absent but tv_30 is present, the break happens with id equal to
    // R.id.tv_60 and the NullPointerException message names that resource; later views such as
    // tv_90 are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
