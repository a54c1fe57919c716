/*
 * Inflates one layout and keeps its root plus six child views in final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand the root to
 * bind, and a caller that already holds a root can call bind directly. bind looks up every child
 * by id in a fixed order and throws NullPointerException if any is absent, so a returned binding
 * never has an unset field.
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

public final class CreateTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSustomerName;

  @NonNull
  public final TextView tvTasktype;

  @NonNull
  public final View viewLine;

  private CreateTaskItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete,
      @NonNull TextView tvFile, @NonNull TextView tvProduct, @NonNull TextView tvSustomerName,
      @NonNull TextView tvTasktype, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvFile = tvFile;
    this.tvProduct = tvProduct;
    this.tvSustomerName = tvSustomerName;
    this.tvTasktype = tvTasktype;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with false so the inflater can derive layout parameters from it without
    // adding the view; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.create_task_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTaskItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found; if tv_delete exists but tv_file does not, id is R.id.tv_file and the message below
      // names that resource.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_sustomer_name;
      TextView tvSustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSustomerName == null) {
        break missingId;
      }

      id = R.id.tv_tasktype;
      TextView tvTasktype = ViewBindings.findChildViewById(rootView, id);
      if (tvTasktype == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new CreateTaskItemBinding((LinearLayout) rootView, tvDelete, tvFile, tvProduct,
          tvSustomerName, tvTasktype, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
