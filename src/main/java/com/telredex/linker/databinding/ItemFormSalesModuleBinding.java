/*
 * Binds the sales form row, whose root is a LinearLayoutCompat, to three EditText inputs and one
 * TextView. inflate creates the layout and hands it to bind, which looks up each child by resource
 * id in the order et_after1, et_after2, et_after3, tv_after3_av. A binding is returned only when
 * all four are found, and the root is cast only after that. Fields are final, so a binding always
 * refers to the views it was built with.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemFormSalesModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etAfter1;

  @NonNull
  public final EditText etAfter2;

  @NonNull
  public final EditText etAfter3;

  @NonNull
  public final TextView tvAfter3Av;

  private ItemFormSalesModuleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etAfter1, @NonNull EditText etAfter2, @NonNull EditText etAfter3,
      @NonNull TextView tvAfter3Av) {
    this.rootView = rootView;
    this.etAfter1 = etAfter1;
    this.etAfter2 = etAfter2;
    this.etAfter3 = etAfter3;
    this.tvAfter3Av = tvAfter3Av;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSalesModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSalesModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches manually if asked, so the value passed on to bind is
    // the new item root, never the parent.
    View root = inflater.inflate(R.layout.item_form_sales_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSalesModuleBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups share one exit: any null result breaks out of the block to the error path
    // that follows it.
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being searched for, so the
      // error path can name it.
      id = R.id.et_after1;
      EditText etAfter1 = ViewBindings.findChildViewById(rootView, id);
      if (etAfter1 == null) {
        break missingId;
      }

      id = R.id.et_after2;
      EditText etAfter2 = ViewBindings.findChildViewById(rootView, id);
      if (etAfter2 == null) {
        break missingId;
      }

      id = R.id.et_after3;
      EditText etAfter3 = ViewBindings.findChildViewById(rootView, id);
      if (etAfter3 == null) {
        break missingId;
      }

      id = R.id.tv_after3_av;
      TextView tvAfter3Av = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter3Av == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast happens only after every child is found. A root of another
      // type throws ClassCastException instead of a missing-view error.
      return new ItemFormSalesModuleBinding((LinearLayoutCompat) rootView, etAfter1, etAfter2,
          etAfter3, tvAfter3Av);
    }
    // Converts the failing id to its package:type/name form. If et_after2 were absent, the block
    // breaks right after that lookup and the message names et_after2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
