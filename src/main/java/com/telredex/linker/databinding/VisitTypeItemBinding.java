/*
 * Binds the visit_type_item layout: a RelativeLayout root and one TextView found by id. Both
 * inflate overloads end in bind, so a tree from either path, or from elsewhere, yields the same
 * checked object.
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

public final class VisitTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvVisittype;

  private VisitTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvVisittype) {
    this.rootView = rootView;
    this.tvVisittype = tvVisittype;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens on the next lines, only when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.visit_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitTypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one required child, the only way to break out of this block is tv_visittype being
    // absent, so the message always names that id.
    missingId: {
      id = R.id.tv_visittype;
      TextView tvVisittype = ViewBindings.findChildViewById(rootView, id);
      if (tvVisittype == null) {
        break missingId;
      }

      return new VisitTypeItemBinding((RelativeLayout) rootView, tvVisittype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
