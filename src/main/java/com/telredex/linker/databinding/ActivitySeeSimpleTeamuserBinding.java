/*
 * Binds the activity_see_simple_teamuser layout, whose LinearLayout root has a single required
 * RecyclerView child. inflate builds or attaches the tree and defers to bind. bind returns a
 * binding only when rey_selectfile is found.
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

import com.telredex.linker.R;

public final class ActivitySeeSimpleTeamuserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reySelectfile;

  private ActivitySeeSimpleTeamuserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reySelectfile) {
    this.rootView = rootView;
    this.reySelectfile = reySelectfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeSimpleTeamuserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root's own layout_ attributes then get no parent
    // to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeSimpleTeamuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_see_simple_teamuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeSimpleTeamuserBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean rey_selectfile is missing. The thrown message names
    // that ID.
    missingId: {
      id = R.id.rey_selectfile;
      RecyclerView reySelectfile = ViewBindings.findChildViewById(rootView, id);
      if (reySelectfile == null) {
        break missingId;
      }

      return new ActivitySeeSimpleTeamuserBinding((LinearLayout) rootView, reySelectfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
