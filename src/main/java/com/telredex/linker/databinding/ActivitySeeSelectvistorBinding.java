/*
 * Binds the activity_see_selectvistor layout: a LinearLayout root with an empty-state LinearLayout
 * and TextView beside a RecyclerView. Callers inflate the layout or hand an existing root to bind.
 * bind resolves ll_empty, rey_selectfile and tv_empty in that order. The first one not found stops
 * the search and raises a NullPointerException naming that ID, so a returned binding always has
 * all three views.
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

public final class ActivitySeeSelectvistorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView reySelectfile;

  @NonNull
  public final TextView tvEmpty;

  private ActivitySeeSelectvistorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView reySelectfile,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.reySelectfile = reySelectfile;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeSelectvistorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeSelectvistorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout params but not attached. Only when
    // attachToParent is true is the root added to the parent, before bind runs.
    View root = inflater.inflate(R.layout.activity_see_selectvistor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeSelectvistorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies the view that was missing.
    // If both ll_empty and tv_empty are absent, only ll_empty is reported, because the search
    // stops at the first gap.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rey_selectfile;
      RecyclerView reySelectfile = ViewBindings.findChildViewById(rootView, id);
      if (reySelectfile == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a LinearLayout throws
      // ClassCastException here, even after all three children were found.
      return new ActivitySeeSelectvistorBinding((LinearLayout) rootView, llEmpty, reySelectfile,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
