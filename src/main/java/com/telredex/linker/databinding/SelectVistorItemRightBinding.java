/*
 * Holds the select_vistor_item_right layout: a RelativeLayout root plus a CheckBox, a nested
 * RelativeLayout and a TextView, all required. inflate builds the tree and passes it to bind,
 * which resolves the three children in declaration order. bind constructs the holder only when
 * every lookup succeeds, so every public field is non-null once an instance exists.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class SelectVistorItemRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckSelect;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvVisitNameRight;

  private SelectVistorItemRightBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox ckSelect, @NonNull RelativeLayout rl, @NonNull TextView tvVisitNameRight) {
    this.rootView = rootView;
    this.ckSelect = ckSelect;
    this.rl = rl;
    this.tvVisitNameRight = tvVisitNameRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVistorItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectVistorItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_vistor_item_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectVistorItemRightBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its id for the error message.
    int id;
    // Lookups run ck_select, rl, then tv_visit_name_right, and the first one missing ends the
    // block. If ck_select is found but rl is not, id is left at R.id.rl, so only rl is named in
    // the exception, even when the TextView is also absent.
    missingId: {
      id = R.id.ck_select;
      CheckBox ckSelect = ViewBindings.findChildViewById(rootView, id);
      if (ckSelect == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_visit_name_right;
      TextView tvVisitNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNameRight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type fails here with
      // ClassCastException, after all children were already found.
      return new SelectVistorItemRightBinding((RelativeLayout) rootView, ckSelect, rl,
          tvVisitNameRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
