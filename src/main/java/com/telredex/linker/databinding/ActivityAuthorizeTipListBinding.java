/*
 * Binds the activity_authorize_tip_list layout, which has four required children under a
 * LinearLayout root. inflate creates the views, and bind resolves llEmptyWeight, rv, sr and
 * tvEmpty by id. It returns them together or throws an exception for the first one that is absent.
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

public final class ActivityAuthorizeTipListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared type matters: if the view with id ll_empty_weight is not a LinearLayout, the
   * assignment in bind throws a ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final LinearLayout llEmptyWeight;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvEmpty;

  private ActivityAuthorizeTipListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyWeight, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout sr, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llEmptyWeight = llEmptyWeight;
    this.rv = rv;
    this.sr = sr;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizeTipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation; attaching is a separate
   * addView step that runs only when attachToParent is true.
   */
  @NonNull
  public static ActivityAuthorizeTipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_authorize_tip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizeTipListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run from ll_empty_weight to tv_empty. If both rv and tv_empty are missing, only rv is
    // reported, because the block is left at the first miss.
    missingId: {
      id = R.id.ll_empty_weight;
      LinearLayout llEmptyWeight = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyWeight == null) {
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

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new ActivityAuthorizeTipListBinding((LinearLayout) rootView, llEmptyWeight, rv, sr,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
