/*
 * Binds the item_head_task_pic layout to two TextViews, tvRequired and tvTitle. inflate produces
 * the root, and bind finds both children by id. bind throws a NullPointerException with the
 * resource name of the first child it does not find.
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

public final class ItemHeadTaskPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id tv_required, not the tv_require used by the form item bindings, so the two
   * layouts' ids are not interchangeable.
   */
  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvTitle;

  private ItemHeadTaskPicBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRequired,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvRequired = tvRequired;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadTaskPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadTaskPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can create matching LayoutParams, but attaching waits for
    // the explicit addView below.
    View root = inflater.inflate(R.layout.item_head_task_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadTaskPicBinding bind(@NonNull View rootView) {
    int id;
    // If tv_required is missing, the block breaks at once and tv_title is never checked.
    missingId: {
      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children were found here; the root must still be a LinearLayout for the cast to
      // succeed.
      return new ItemHeadTaskPicBinding((LinearLayout) rootView, tvRequired, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
