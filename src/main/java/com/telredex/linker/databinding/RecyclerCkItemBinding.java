/*
 * Binds the recycler_ck_item layout: a LinearLayout root that contains a CheckBox and a TextView,
 * found by the ids ck_select and tv_partmane. inflate passes the new root to bind. bind checks the
 * CheckBox first and throws naming the first id that is absent; otherwise it returns a binding
 * with both fields set.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class RecyclerCkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckSelect;

  @NonNull
  public final TextView tvPartmane;

  private RecyclerCkItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckSelect,
      @NonNull TextView tvPartmane) {
    this.rootView = rootView;
    this.ckSelect = ckSelect;
    this.tvPartmane = tvPartmane;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is decided separately.
    View root = inflater.inflate(R.layout.recycler_ck_item, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCkItemBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, the exception names ck_select if the CheckBox is missing and names
    // tv_partmane only when the CheckBox was found.
    missingId: {
      id = R.id.ck_select;
      CheckBox ckSelect = ViewBindings.findChildViewById(rootView, id);
      if (ckSelect == null) {
        break missingId;
      }

      id = R.id.tv_partmane;
      TextView tvPartmane = ViewBindings.findChildViewById(rootView, id);
      if (tvPartmane == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once both children
      // are found.
      return new RecyclerCkItemBinding((LinearLayout) rootView, ckSelect, tvPartmane);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
