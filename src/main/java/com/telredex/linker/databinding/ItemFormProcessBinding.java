/*
 * Gives typed access to the process form row: a RecyclerView for process entries and two
 * TextViews, all inside a LinearLayout root. inflate builds the layout and passes it to bind,
 * which resolves the three children by id and builds the binding only if each is found.
 * llSupplement is the root view cast to LinearLayout, so it and getRoot() refer to the same
 * object.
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

public final class ItemFormProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSupplement;

  @NonNull
  public final RecyclerView rvProcess;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvTitle;

  private ItemFormProcessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSupplement, @NonNull RecyclerView rvProcess,
      @NonNull TextView tvRequire, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llSupplement = llSupplement;
    this.rvProcess = rvProcess;
    this.tvRequire = tvRequire;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent, so layout params are resolved only when a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so the returned view
    // is always the item root.
    View root = inflater.inflate(R.layout.item_form_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormProcessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned. The compiler still accepts the read of id after
      // the block, because every break comes after an assignment to id.
      LinearLayout llSupplement = (LinearLayout) rootView;

      // rv_process is the first child looked up and is reported if absent, even when the later
      // children are also missing.
      id = R.id.rv_process;
      RecyclerView rvProcess = ViewBindings.findChildViewById(rootView, id);
      if (rvProcess == null) {
        break missingId;
      }

      id = R.id.tv_require;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and llSupplement are the same LinearLayout, passed as two constructor arguments.
      return new ItemFormProcessBinding((LinearLayout) rootView, llSupplement, rvProcess,
          tvRequire, tvTitle);
    }
    // After a break, id is the resource id that returned null, converted to its package:type/name
    // form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
