/*
 * Inflates one layout and keeps its root and a single TagFlowLayout child in final fields. inflate
 * builds the tree and passes its root to bind, which looks the child up by id and throws
 * NullPointerException naming that id if it is absent.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CustomerPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowSelectDepart;

  private CustomerPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowSelectDepart) {
    this.rootView = rootView;
    this.flowSelectDepart = flowSelectDepart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout parameters, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.customer_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerPopLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // With one lookup the failure path can only ever report R.id.flow_select_depart.
      id = R.id.flow_select_depart;
      TagFlowLayout flowSelectDepart = ViewBindings.findChildViewById(rootView, id);
      if (flowSelectDepart == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CustomerPopLayoutBinding((LinearLayout) rootView, flowSelectDepart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
