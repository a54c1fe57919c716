/*
 * Binds organization_dapartment_item, a LinearLayout root holding a GridView and a TextView, to
 * final typed fields. inflate creates the view tree and hands it to bind. bind finds gv_dapartment
 * and then tv_department under the root and builds the binding only when both exist; otherwise it
 * throws with the id that failed.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class OrganizationDapartmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvDapartment;

  @NonNull
  public final TextView tvDepartment;

  private OrganizationDapartmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvDapartment, @NonNull TextView tvDepartment) {
    this.rootView = rootView;
    this.gvDapartment = gvDapartment;
    this.tvDepartment = tvDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationDapartmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationDapartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned value the inflated root; when parent is non-null it still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.organization_dapartment_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationDapartmentItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.gv_dapartment;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id, which the check below turns into the error path.
      GridView gvDapartment = ViewBindings.findChildViewById(rootView, id);
      if (gvDapartment == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a LinearLayout.
      return new OrganizationDapartmentItemBinding((LinearLayout) rootView, gvDapartment,
          tvDepartment);
    }
    // Example: with gv_dapartment present and tv_department absent, id is R.id.tv_department here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
