/*
 * Binds the task_empty_item layout: a LinearLayout root with one required ImageView,
 * tv_task_empty. inflate loads the layout and calls bind, which looks up that view and throws
 * NullPointerException with its resource name if it is absent.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class TaskEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tvTaskEmpty;

  /**
   * Reached only through bind, which has already checked tvTaskEmpty.
   */
  private TaskEmptyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvTaskEmpty) {
    this.rootView = rootView;
    this.tvTaskEmpty = tvTaskEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches this with a null parent and false, so the root is left unattached
    // and gets no parent-derived layout params.
    View root = inflater.inflate(R.layout.task_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskEmptyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_task_empty;
      ImageView tvTaskEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEmpty == null) {
        break missingId;
      }

      // Any root that is not a LinearLayout fails here with ClassCastException.
      return new TaskEmptyItemBinding((LinearLayout) rootView, tvTaskEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
