/*
 * Wraps the inflated item_footprint_cus_product layout, exposing a RecyclerView, a TextView and
 * viewContainer, which is the root LinearLayout itself. bind searches for rv and tv_title and
 * throws a NullPointerException naming the first missing id. It takes viewContainer from the root
 * without a search.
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

public final class ItemFootprintCusProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * The same object as the root from getRoot, obtained by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout viewContainer;

  private ItemFootprintCusProductBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvTitle = tvTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootprintCusProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootprintCusProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_footprint_cus_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootprintCusProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // rv is checked before tv_title, so if both are absent the exception names rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No lookup and no break happen here: findChildViewById searches only descendants, so the
      // root is used directly.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new ItemFootprintCusProductBinding((LinearLayout) rootView, rv, tvTitle,
          viewContainer);
    }
    // The numeric id left by the break becomes its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
