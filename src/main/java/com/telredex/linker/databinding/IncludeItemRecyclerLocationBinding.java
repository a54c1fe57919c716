/*
 * Wraps the include_item_recycler_location layout, whose root is a single TextView. The binding's
 * only child field, txtLocation, is therefore the root itself.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.linker.R;

public final class IncludeItemRecyclerLocationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtLocation;

  private IncludeItemRecyclerLocationBinding(@NonNull TextView rootView,
      @NonNull TextView txtLocation) {
    this.rootView = rootView;
    this.txtLocation = txtLocation;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemRecyclerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemRecyclerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_item_recycler_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemRecyclerLocationBinding bind(@NonNull View rootView) {
    // No child lookup happens in this bind, so this explicit check is where a null rootView is
    // reported, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for, so a root that is not a TextView raises
    // ClassCastException.
    TextView txtLocation = (TextView) rootView;

    return new IncludeItemRecyclerLocationBinding((TextView) rootView, txtLocation);
  }
}
