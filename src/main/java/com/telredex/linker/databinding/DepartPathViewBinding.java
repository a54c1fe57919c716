/*
 * Inflates one layout and keeps its root and a single TextView in final fields. inflate builds the
 * tree and passes the root to bind, which finds the child by id and throws NullPointerException
 * naming that id if it is absent.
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

public final class DepartPathViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDepartpath;

  private DepartPathViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDepartpath) {
    this.rootView = rootView;
    this.tvDepartpath = tvDepartpath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartPathViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartPathViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; adding to it is done below and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.depart_path_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartPathViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // With one lookup the failure path can only ever report R.id.tv_departpath.
      id = R.id.tv_departpath;
      TextView tvDepartpath = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartpath == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DepartPathViewBinding((LinearLayout) rootView, tvDepartpath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
