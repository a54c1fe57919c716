/*
 * Binds the select_department_item_mark_delete layout: a RelativeLayout root holding one TextView
 * with ID tv. Both inflate overloads end in bind, which finds that TextView under the root and
 * returns the holder, or throws a NullPointerException naming the missing ID.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class SelectDepartmentItemMarkDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  private SelectDepartmentItemMarkDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDepartmentItemMarkDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDepartmentItemMarkDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the root's layout attributes resolve against the
    // parent, while the returned view stays the item root. Attaching is done separately, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.select_department_item_mark_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDepartmentItemMarkDeleteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other type fails here with
      // ClassCastException.
      return new SelectDepartmentItemMarkDeleteBinding((RelativeLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
