/*
 * Binds the three required children of the activity_task_footprint_user layout to final fields,
 * one of them an included title wrapped in its own binding. Instances come from inflate, which
 * creates the root and forwards it to bind, or from calling bind directly on an existing root.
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

public final class ActivityTaskFootprintUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title; its inner views are not fields of this class.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding include;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSelectUser;

  private ActivityTaskFootprintUserBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding include, @NonNull RecyclerView rv,
      @NonNull TextView tvSelectUser) {
    this.rootView = rootView;
    this.include = include;
    this.rv = rv;
    this.tvSelectUser = tvSelectUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskFootprintUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskFootprintUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_task_footprint_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskFootprintUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup leaves the block with id still set to that lookup's id.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeTitleNewRelativeBinding binding_include = IncludeTitleNewRelativeBinding.bind(include);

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

      return new ActivityTaskFootprintUserBinding((LinearLayout) rootView, binding_include, rv,
          tvSelectUser);
    }
    // Example: if rv is absent the block exits while id equals R.id.rv, so the message names rv
    // rather than a later view such as tv_select_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
