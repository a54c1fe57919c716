/*
 * Binds the item_select_post layout, a LinearLayout root with one text view tv_name. Each inflate
 * overload creates the view and calls bind. bind throws if tv_name is missing and otherwise
 * returns a binding holding both the root and that text view.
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

/**
 * A view binding class for the layout {@code item_select_post.xml}.
 */
public final class ItemSelectPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemSelectPostBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new row unattached, so the caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing tv_name breaks out with id set, skipping the return and falling through to the
    // throw below.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSelectPostBinding((LinearLayout) rootView, tvName);
    }
    // Converts the id to its full resource name, so the exception names tv_name instead of giving
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
