/*
 * Wraps the inflated item_feedback_layout2 layout, exposing its root LinearLayout plus a
 * RecyclerView and two TextViews. Both inflate methods end in bind. bind finds the three children
 * by id in order and throws a NullPointerException naming the first absent id instead of returning
 * a partial binding.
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

public final class ItemFeedbackLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvBitian;

  @NonNull
  public final TextView tvTitle;

  private ItemFeedbackLayout2Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextView tvBitian, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvBitian = tvBitian;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root for bind. The parent only shapes
    // the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_feedback_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackLayout2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If rv_item is present but tv_bitian is absent, the block exits with id set to
      // R.id.tv_bitian, and tv_title is never looked up.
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

      return new ItemFeedbackLayout2Binding((LinearLayout) rootView, rvItem, tvBitian, tvTitle);
    }
    // The message carries the resource name of the id left by the break, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
