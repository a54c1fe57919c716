/*
 * Binds the rv_sign_group_new layout: a LinearLayout root holding five TextViews and one
 * TextViewDrawable. inflate builds the view tree and passes the root to bind. bind looks up the
 * six children by id in declaration order and returns a binding only when all six are found,
 * otherwise it throws for the first missing one. The fields are final and public, so callers read
 * the views directly and cannot reassign them.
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
import com.telredex.linker.customView.TextViewDrawable;

public final class RvSignGroupNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFootprint;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as TextViewDrawable, so the view with id tv_orgname in the layout must be that class
   * or a subclass.
   */
  @NonNull
  public final TextViewDrawable tvOrgname;

  private RvSignGroupNewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvBigName, @NonNull TextView tvCount, @NonNull TextView tvFootprint,
      @NonNull TextView tvName, @NonNull TextViewDrawable tvOrgname) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvBigName = tvBigName;
    this.tvCount = tvCount;
    this.tvFootprint = tvFootprint;
    this.tvName = tvName;
    this.tvOrgname = tvOrgname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSignGroupNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSignGroupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and the addView below attaches only on request. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_sign_group_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSignGroupNewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. A break leaves it pointing at the child that was not
    // found.
    int id;
    missingId: {
      // Lookups go tv_address, tv_big_name, tv_count, tv_footprint, tv_name, tv_orgname. If
      // several are absent, only the earliest in this order is reported.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_big_name;
      TextView tvBigName = ViewBindings.findChildViewById(rootView, id);
      if (tvBigName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_footprint;
      TextView tvFootprint = ViewBindings.findChildViewById(rootView, id);
      if (tvFootprint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_orgname;
      // findChildViewById is generic, so the result is cast to TextViewDrawable at this
      // assignment. A view of another type under this id throws ClassCastException instead of
      // reaching the missing-id path.
      TextViewDrawable tvOrgname = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgname == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups have succeeded.
      return new RvSignGroupNewBinding((LinearLayout) rootView, tvAddress, tvBigName, tvCount,
          tvFootprint, tvName, tvOrgname);
    }
    // Example: a missing tv_footprint gives "Missing required view with ID:
    // com.telredex.linker:id/tv_footprint".
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the last id tried is attached to the exception, so the failing child
    // can be read from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
