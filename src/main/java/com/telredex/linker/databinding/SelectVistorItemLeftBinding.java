/*
 * Binds the select_vistor_item_left layout, a RelativeLayout root with one required TextView,
 * tvDepartname. inflate creates the view tree and then calls bind, which looks up the child, fails
 * at once if it is absent and otherwise returns a holder of both views.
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

public final class SelectVistorItemLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDepartname;

  private SelectVistorItemLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDepartname) {
    this.rootView = rootView;
    this.tvDepartname = tvDepartname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVistorItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_
    // attributes on the root element are dropped; use the three-argument form when the view goes
    // into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectVistorItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_vistor_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectVistorItemLeftBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_departname;
      // The generic lookup is cast to TextView on assignment, so a view of another type under this
      // id throws ClassCastException rather than reaching the null check.
      TextView tvDepartname = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartname == null) {
        break missingId;
      }

      return new SelectVistorItemLeftBinding((RelativeLayout) rootView, tvDepartname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
