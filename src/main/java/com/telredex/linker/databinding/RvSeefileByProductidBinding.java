/*
 * Wraps the rv_seefile_by_productid layout: a LinearLayout root holding an ImageView and a
 * TextView. inflate passes the new root to bind. bind fills the two child fields by ID, reuses the
 * root itself as llRoot, and throws naming the first child that is missing.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class RvSeefileByProductidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDispaly;

  /**
   * Same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvFileName;

  private RvSeefileByProductidBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDispaly, @NonNull LinearLayout llRoot, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.imgDispaly = imgDispaly;
    this.llRoot = llRoot;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSeefileByProductidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSeefileByProductidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params only. addView attaches it afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_seefile_by_productid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSeefileByProductidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_dispaly;
      ImageView imgDispaly = ViewBindings.findChildViewById(rootView, id);
      if (imgDispaly == null) {
        break missingId;
      }

      // llRoot comes from the root directly, not from a lookup, because findChildViewById searches
      // only the root's children. The cast needs a LinearLayout root.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new RvSeefileByProductidBinding((LinearLayout) rootView, imgDispaly, llRoot,
          tvFileName);
    }
    // id still holds the lookup that failed, either img_dispaly or tv_file_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
