/*
 * Binds the list_customer_item layout, a LinearLayout root holding two TextViews for a level and a
 * name. Callers inflate it through either inflate overload or hand an existing view to bind, which
 * finds both TextViews by id and throws if either is missing.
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

public final class ListCustomerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHasptialLevel;

  @NonNull
  public final TextView tvHasptialName;

  private ListCustomerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHasptialLevel, @NonNull TextView tvHasptialName) {
    this.rootView = rootView;
    this.tvHasptialLevel = tvHasptialLevel;
    this.tvHasptialName = tvHasptialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; attachment happens in addView below
    // when asked for, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_customer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCustomerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The level view is checked before the name view, so when both are missing the exception
      // names tv_hasptial_level.
      id = R.id.tv_hasptial_level;
      TextView tvHasptialLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHasptialLevel == null) {
        break missingId;
      }

      id = R.id.tv_hasptial_name;
      TextView tvHasptialName = ViewBindings.findChildViewById(rootView, id);
      if (tvHasptialName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ListCustomerItemBinding((LinearLayout) rootView, tvHasptialLevel, tvHasptialName);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
