/*
 * Gives typed access to the views of the activity_see_selectfile layout, whose root is a
 * LinearLayout holding a RecyclerView and a SmartRefreshLayout. Both inflate overloads end in
 * bind, which looks up each required child once. bind either returns a fully filled binding or
 * throws, so no instance ever holds a null view.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class ActivitySeeSelectfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reySelectfile;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * found.
   */
  private ActivitySeeSelectfileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reySelectfile, @NonNull SmartRefreshLayout smartRefreshlayout) {
    this.rootView = rootView;
    this.reySelectfile = reySelectfile;
    this.smartRefreshlayout = smartRefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeSelectfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeSelectfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false. Attaching is done by hand just below. A null parent together with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_see_selectfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeSelectfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path. Because id
    // still holds the ID tried last, the message names the first missing view. For example, a
    // layout without rey_selectfile gives a message ending in ":id/rey_selectfile".
    missingId: {
      id = R.id.rey_selectfile;
      RecyclerView reySelectfile = ViewBindings.findChildViewById(rootView, id);
      if (reySelectfile == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout;
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      return new ActivitySeeSelectfileBinding((LinearLayout) rootView, reySelectfile,
          smartRefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
