/*
 * Binds the two required children of the R.layout.activity_exam_xianyu_bottom tree to fields under
 * a RelativeLayout root. inflate creates the tree and calls bind, which throws naming the first
 * absent id; there is no nested title binding here.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityExamXianyuBottomBinding implements ViewBinding {
  /**
   * This is returned by getRoot; bind casts it, so the layout's root must be a RelativeLayout or
   * construction fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dd3;

  @NonNull
  public final LinearLayout llBottom;

  private ActivityExamXianyuBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dd3,
      @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.dd3 = dd3;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamXianyuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamXianyuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root stays the inflated view; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_exam_xianyu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamXianyuBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // dd3 is checked before ll_bottom, so if both are missing only dd3 is named in the exception.
    missingId: {
      id = R.id.dd3;
      ImageView dd3 = ViewBindings.findChildViewById(rootView, id);
      if (dd3 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      return new ActivityExamXianyuBottomBinding((RelativeLayout) rootView, dd3, llBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
