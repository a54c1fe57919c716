/*
 * Wraps the inflated item_feedback_layout layout: a root LinearLayout with a RecyclerView, two
 * TextViews and a plain view under v_sign_time. inflate delegates to bind, which requires all four
 * children. bind throws a NullPointerException naming the first missing id, so a returned binding
 * has no null fields.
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

public final class ItemFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvBitian;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any view class found under v_sign_time satisfies the lookup.
   */
  @NonNull
  public final View vSignTime;

  private ItemFeedbackLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextView tvBitian, @NonNull TextView tvTitle, @NonNull View vSignTime) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvBitian = tvBitian;
    this.tvTitle = tvTitle;
    this.vSignTime = vSignTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, which is what bind is given. The
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so when several ids are absent only
      // the earliest one here is reported.
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_bitian;
      TextView tvBitian = ViewBindings.findChildViewById(rootView, id);
      if (tvBitian == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_sign_time;
      View vSignTime = ViewBindings.findChildViewById(rootView, id);
      if (vSignTime == null) {
        break missingId;
      }

      // Only reached after all four lookups returned a view. The root cast assumes the layout's
      // root is a LinearLayout.
      return new ItemFeedbackLayoutBinding((LinearLayout) rootView, rvItem, tvBitian, tvTitle,
          vSignTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
