/*
 * Binds the activity_map_quick_do_task layout: a LinearLayout root with one required child whose
 * id is include. inflate creates the tree and calls bind. bind fails with a NullPointerException
 * naming that id when the child is absent.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityMapQuickDoTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as plain View, so any view class satisfies the lookup. Callers need their
   * own cast to use type-specific methods.
   */
  @NonNull
  public final View include;

  private ActivityMapQuickDoTaskBinding(@NonNull LinearLayout rootView, @NonNull View include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapQuickDoTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapQuickDoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_quick_do_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapQuickDoTaskBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the id is named directly in the message.
    View include = ViewBindings.findChildViewById(rootView, R.id.include);
    if (include == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.include)));
    }

    // A root that is not a LinearLayout throws ClassCastException here, after the child was found.
    return new ActivityMapQuickDoTaskBinding((LinearLayout) rootView, include);
  }
}
