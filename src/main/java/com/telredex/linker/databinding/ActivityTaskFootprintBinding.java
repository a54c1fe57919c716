/*
 * Gives typed access to the views of the activity_task_footprint layout. inflate builds the view
 * tree and delegates to bind, which resolves six children in a fixed order and turns the included
 * title view into a nested binding. Only then does bind call the private constructor, so a
 * returned instance never holds a null field.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityTaskFootprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included title layout; its own views are read through this nested binding.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding include;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSelectUser;

  @NonNull
  public final FrameLayout viewMap;

  @NonNull
  public final LinearLayout viewTime;

  private ActivityTaskFootprintBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding include, @NonNull ImageView ivTip,
      @NonNull RecyclerView rv, @NonNull TextView tvSelectUser, @NonNull FrameLayout viewMap,
      @NonNull LinearLayout viewTime) {
    this.rootView = rootView;
    this.include = include;
    this.ivTip = ivTip;
    this.rv = rv;
    this.tvSelectUser = tvSelectUser;
    this.viewMap = viewMap;
    this.viewTime = viewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container
    // and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always yields the layout root, never parent, which is the
    // view bind needs to search.
    View root = inflater.inflate(R.layout.activity_task_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskFootprintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the first child that could not
    // be found.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the include only after the null check keeps the nested bind from receiving a
      // missing view.
      IncludeTitleNewRelativeBinding binding_include = IncludeTitleNewRelativeBinding.bind(include);

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_select_user;
      TextView tvSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectUser == null) {
        break missingId;
      }

      id = R.id.view_map;
      FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.view_time;
      LinearLayout viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      return new ActivityTaskFootprintBinding((LinearLayout) rootView, binding_include, ivTip, rv,
          tvSelectUser, viewMap, viewTime);
    }
    // getResourceName turns the numeric id into readable text; for example, a missing view_map
    // yields a message ending in package:id/view_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
