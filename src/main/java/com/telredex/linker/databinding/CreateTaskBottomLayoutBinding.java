/*
 * Exposes the two buttons and the RelativeLayout of create_task_bottom_layout through typed
 * fields, with a LinearLayout as root. inflate creates the tree and bind finds the three children
 * by id, throwing on the first that is missing.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class CreateTaskBottomLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnSelect;

  public final Button btnSelected;

  public final RelativeLayout rlBottom;

  private CreateTaskBottomLayoutBinding(LinearLayout rootView, Button btnSelect, Button btnSelected,
      RelativeLayout rlBottom) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.btnSelected = btnSelected;
    this.rlBottom = rlBottom;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CreateTaskBottomLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreateTaskBottomLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflate result is the layout root, because attachToRoot is false; bind depends on
    // receiving that root rather than the parent.
    View root = inflater.inflate(R.layout.create_task_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateTaskBottomLayoutBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_selected;
      Button btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the root cast to LinearLayout
      // is the last point that can fail.
      return new CreateTaskBottomLayoutBinding((LinearLayout) rootView, btnSelect, btnSelected,
          rlBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
