/*
 * Gives typed access to the rv_select_visit_right layout: a LinearLayout root holding a
 * RecyclerView rv_item and a TextView tv. inflate builds the tree and passes it to bind. bind
 * finds rv_item and then tv, and throws a NullPointerException naming the first id that is
 * missing.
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

public final class RvSelectVisitRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested list view found by rv_item; this class sets no adapter or layout manager on it, so
   * the caller must supply them.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tv;

  private RvSelectVisitRightBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSelectVisitRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSelectVisitRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; when attachToParent is true, the root
    // is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.rv_select_visit_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSelectVisitRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order rv_item, tv. If both are missing, the message names rv_item,
    // because the block exits at the first failure.
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type
      // shows up as a ClassCastException rather than a missing-view error.
      return new RvSelectVisitRightBinding((LinearLayout) rootView, rvItem, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
