/*
 * Binds the popwindow_surveyed layout. bind looks up ll_delete, ll_static and v_line beneath the
 * root, takes the root itself as llRoot, and builds the binding only when all lookups succeed.
 * Both inflate overloads end in bind, so every instance holds non-null views.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class PopwindowSurveyedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llStatic;

  /**
   * Typed as TextView, so the view with id v_line must be a TextView or a subclass; any other
   * class fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView vLine;

  private PopwindowSurveyedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llStatic, @NonNull TextView vLine) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llRoot = llRoot;
    this.llStatic = llStatic;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowSurveyedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSurveyedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_surveyed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSurveyedBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      // Taken by cast because the root is not among the views findChildViewById searches. A
      // non-LinearLayout root throws here once ll_delete has been found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_static;
      LinearLayout llStatic = ViewBindings.findChildViewById(rootView, id);
      if (llStatic == null) {
        break missingId;
      }

      id = R.id.v_line;
      TextView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only ll_delete, ll_static and v_line can trigger the missing-id exception; llRoot cannot.
      return new PopwindowSurveyedBinding((LinearLayout) rootView, llDelete, llRoot, llStatic,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
