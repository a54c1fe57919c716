/*
 * Binds the expandablelist_item1_customer layout, whose LinearLayout root holds a RecyclerView and
 * a subtitle TextView, to typed fields. inflate builds the tree, attaches it when asked, and
 * delegates to bind. bind looks up both children by id and throws, naming the first one it cannot
 * find.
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

public final class ExpandablelistItem1CustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind is generic, so a view of another type under expand_item1_doc fails with
   * ClassCastException when it is assigned, not when it is looked up.
   */
  @NonNull
  public final RecyclerView expandItem1Doc;

  @NonNull
  public final TextView tvSubtitle;

  private ExpandablelistItem1CustomerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView expandItem1Doc, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.expandItem1Doc = expandItem1Doc;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandablelistItem1CustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandablelistItem1CustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandablelist_item1_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandablelistItem1CustomerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // expand_item1_doc is checked first. When both children are absent, only its resource name
    // appears in the exception, and tv_subtitle is never searched.
    missingId: {
      id = R.id.expand_item1_doc;
      RecyclerView expandItem1Doc = ViewBindings.findChildViewById(rootView, id);
      if (expandItem1Doc == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new ExpandablelistItem1CustomerBinding((LinearLayout) rootView, expandItem1Doc,
          tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
