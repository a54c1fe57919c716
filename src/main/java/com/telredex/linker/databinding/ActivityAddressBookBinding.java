/*
 * Gives typed access to the three views of the activity_address_book layout: a CenteredEditText
 * and two RecyclerViews under a LinearLayout root. inflate creates the tree and hands it to bind.
 * bind finds the views in order and either builds the binding or throws a NullPointerException
 * with the resource name of the first missing id.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class ActivityAddressBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenteredEditText etSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvIndex;

  private ActivityAddressBookBinding(@NonNull LinearLayout rootView,
      @NonNull CenteredEditText etSearch, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvIndex) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rv = rv;
    this.rvIndex = rvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the new root for bind, while parent still supplies
    // layout parameters. Passing attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      // Declared as CenteredEditText, so the assignment throws ClassCastException if the view
      // under et_search is of another type.
      CenteredEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_index;
      RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout for this
      // cast to succeed.
      return new ActivityAddressBookBinding((LinearLayout) rootView, etSearch, rv, rvIndex);
    }
    // id is left at the identifier whose lookup failed, so a missing rv_index yields a message
    // ending in id/rv_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
