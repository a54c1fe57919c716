/*
 * Wraps the view_report_float layout with direct references to its RelativeLayout root and four
 * required children, so callers avoid repeated id lookups. Either inflate overload builds the view
 * tree and hands it to bind, which finds each child by id, checks it exists, casts the root and
 * builds the instance. bind can also be called directly on a tree inflated elsewhere. All
 * references are fixed at construction.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ViewReportFloatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTip;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTip;

  private ViewReportFloatBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flTip,
      @NonNull ImageView ivAi, @NonNull ImageView ivClose, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.flTip = flTip;
    this.ivAi = ivAi;
    this.ivClose = ivClose;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from parent
    // without attaching the view. Attachment happens separately below, and only when asked, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_report_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportFloatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being checked, so a break out of this block leaves it naming the
    // first required view not found. The checks run in the order written.
    missingId: {
      id = R.id.fl_tip;
      FrameLayout flTip = ViewBindings.findChildViewById(rootView, id);
      if (flTip == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new ViewReportFloatBinding((RelativeLayout) rootView, flTip, ivAi, ivClose, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
