/*
 * Binds the visit_type_item2 layout, whose FrameLayout root is exposed both by getRoot and by the
 * rlItem field. Its one looked-up child is tvVisittype. inflate delegates to bind, which throws if
 * that child is missing.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class VisitTypeItem2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; it is taken from the root by cast, not by id lookup.
   */
  @NonNull
  public final FrameLayout rlItem;

  @NonNull
  public final TextView tvVisittype;

  private VisitTypeItem2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout rlItem,
      @NonNull TextView tvVisittype) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvVisittype = tvVisittype;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitTypeItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitTypeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflate. The optional addView below attaches it and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.visit_type_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitTypeItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when the child exists. The cast does not touch id, which is set on
      // the next line.
      FrameLayout rlItem = (FrameLayout) rootView;

      id = R.id.tv_visittype;
      TextView tvVisittype = ViewBindings.findChildViewById(rootView, id);
      if (tvVisittype == null) {
        break missingId;
      }

      return new VisitTypeItem2Binding((FrameLayout) rootView, rlItem, tvVisittype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
