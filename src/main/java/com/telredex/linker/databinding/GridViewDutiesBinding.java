/*
 * Binds the grid_view_duties layout: a RelativeLayout root with one required TextView found by the
 * id duties. inflate builds the views and passes the root to bind. bind either returns a binding
 * holding that text view or throws a NullPointerException naming duties.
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

public final class GridViewDutiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView duties;

  private GridViewDutiesBinding(@NonNull RelativeLayout rootView, @NonNull TextView duties) {
    this.rootView = rootView;
    this.duties = duties;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewDutiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewDutiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns this layout's own root for bind, and addView below does
    // any attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_view_duties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewDutiesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.duties;
      TextView duties = ViewBindings.findChildViewById(rootView, id);
      if (duties == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, and any other root
      // throws ClassCastException.
      return new GridViewDutiesBinding((RelativeLayout) rootView, duties);
    }
    // The only id that can be missing is duties, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
