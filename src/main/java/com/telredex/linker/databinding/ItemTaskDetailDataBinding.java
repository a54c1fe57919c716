/*
 * Binds the item_task_detail_data layout: a LinearLayout root with an inner LinearLayout group and
 * two text views. The inflate overloads create the tree and pass its root to bind, which finds
 * each child by id, stops at the first that is missing, and otherwise returns a binding holding
 * all three.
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

public final class ItemTaskDetailDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container looked up by id inside the root, unlike the root itself that getRoot returns.
   */
  @NonNull
  public final LinearLayout llIvGroup;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvDuration;

  private ItemTaskDetailDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIvGroup, @NonNull TextView tvDoctor, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.llIvGroup = llIvGroup;
    this.tvDoctor = tvDoctor;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the item root; attaching, if
    // asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_detail_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_iv_group;
      LinearLayout llIvGroup = ViewBindings.findChildViewById(rootView, id);
      if (llIvGroup == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type would fail here with
      // ClassCastException.
      return new ItemTaskDetailDataBinding((LinearLayout) rootView, llIvGroup, tvDoctor,
          tvDuration);
    }
    // getResourceName yields the full name, such as "<package>:id/tv_doctor", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
