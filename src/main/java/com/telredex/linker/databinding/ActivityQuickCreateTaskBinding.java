/*
 * Binds the four required views of the activity_quick_create_task layout (a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a TextView) to final fields on a LinearLayout-rooted
 * binding. Both inflate overloads end in bind, which is the only caller of the private constructor
 * and throws, naming the first missing id.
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

public final class ActivityQuickCreateTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  /**
   * Its id is smart_refreshlayout, unlike smart_refresh_layout used by
   * ActivityQuickCreateTask2Binding.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  @NonNull
  public final TextView tv;

  private ActivityQuickCreateTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshlayout, @NonNull TextView tv) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach pattern as ActivityQuickCreateTask2Binding: inflate detached with parent for
    // layout parameters, then call addView only when asked. attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_quick_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickCreateTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order ll_empty, rv, smart_refreshlayout, tv. The first absent one breaks
    // out with its id kept for the message below.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout;
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout. Otherwise
      // ClassCastException escapes instead of the missing-view message.
      return new ActivityQuickCreateTaskBinding((LinearLayout) rootView, llEmpty, rv,
          smartRefreshlayout, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
