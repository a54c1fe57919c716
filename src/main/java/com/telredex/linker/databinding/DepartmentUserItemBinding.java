/*
 * Inflates one layout and keeps its root plus a CheckBox, an ImageView and a TextView in final
 * fields. inflate builds the tree and passes the root to bind, and bind resolves the three
 * children in a fixed order and throws NullPointerException if any id is not found, so every
 * returned binding has all fields set.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class DepartmentUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckDepartment;

  @NonNull
  public final ImageView imgSub;

  @NonNull
  public final TextView tvDepartment;

  private DepartmentUserItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckDepartment,
      @NonNull ImageView imgSub, @NonNull TextView tvDepartment) {
    this.rootView = rootView;
    this.ckDepartment = ckDepartment;
    this.imgSub = imgSub;
    this.tvDepartment = tvDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout parameters because no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching while parent still shapes the layout parameters; the add
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.department_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentUserItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ck_department;
      CheckBox ckDepartment = ViewBindings.findChildViewById(rootView, id);
      if (ckDepartment == null) {
        break missingId;
      }

      // If ck_department was found but img_sub was not, the break leaves id as R.id.img_sub, which
      // getResourceName turns into the name in the message.
      id = R.id.img_sub;
      ImageView imgSub = ViewBindings.findChildViewById(rootView, id);
      if (imgSub == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new DepartmentUserItemBinding((LinearLayout) rootView, ckDepartment, imgSub,
          tvDepartment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
