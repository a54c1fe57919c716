/*
 * Binds the select button and file list of the activity_select_file layout, under a RelativeLayout
 * root, to typed final fields. inflate creates the tree and hands its root to bind, which checks
 * both IDs and throws for the first one absent.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivitySelectFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final RecyclerView recycleDisplayFile;

  /**
   * Private; only bind creates instances, after confirming both views exist.
   */
  private ActivitySelectFileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSelect, @NonNull RecyclerView recycleDisplayFile) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.recycleDisplayFile = recycleDisplayFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching, when requested, is a separate
    // addView, so the same root reaches bind.
    View root = inflater.inflate(R.layout.activity_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFileBinding bind(@NonNull View rootView) {
    int id;
    // If btn_select is absent, the break leaves id at that ID and recycle_display_file is never
    // searched.
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.recycle_display_file;
      RecyclerView recycleDisplayFile = ViewBindings.findChildViewById(rootView, id);
      if (recycleDisplayFile == null) {
        break missingId;
      }

      return new ActivitySelectFileBinding((RelativeLayout) rootView, btnSelect,
          recycleDisplayFile);
    }
    // The ID left by the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
