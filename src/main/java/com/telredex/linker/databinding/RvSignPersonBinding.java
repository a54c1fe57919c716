/*
 * Binds the rv_sign_person layout: a LinearLayout root holding a RecyclerView and two TextViews.
 * inflate builds the tree and bind looks up the three children by id. bind returns a binding only
 * when all three are found, otherwise it throws for the first missing one. The RecyclerView
 * reference is exposed as-is; this binding sets no adapter or layout manager.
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

public final class RvSignPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id rv_item and typed RecyclerView, so the view under that id must be a RecyclerView
   * or a subclass.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvFootprint;

  private RvSignPersonBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextView tv, @NonNull TextView tvFootprint) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tv = tv;
    this.tvFootprint = tvFootprint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSignPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSignPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so attachToParent true with a null parent fails at the
    // addView below.
    View root = inflater.inflate(R.layout.rv_sign_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSignPersonBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it is the id the message reports.
    int id;
    missingId: {
      // The order is rv_item, tv, tv_footprint, and only the first child absent in that order
      // appears in the message.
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

      id = R.id.tv_footprint;
      TextView tvFootprint = ViewBindings.findChildViewById(rootView, id);
      if (tvFootprint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed.
      return new RvSignPersonBinding((LinearLayout) rootView, rvItem, tv, tvFootprint);
    }
    // Example: a missing rv_item gives "Missing required view with ID:
    // com.telredex.linker:id/rv_item".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException naming the id, so bind never returns a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
