/*
 * Gives typed access to the select_data_checked_item layout: img_dispaly, img_filetype and iv_del
 * as ImageViews plus tv_file_name as a TextView, all required, under a LinearLayout root. inflate
 * produces the tree and bind looks the four views up in that order. bind wraps them with the root
 * or throws with the name of the first ID it cannot find.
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

public final class SelectDataCheckedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDispaly;

  @NonNull
  public final ImageView imgFiletype;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvFileName;

  /**
   * Called only from bind after all four lookups return views.
   */
  private SelectDataCheckedItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDispaly, @NonNull ImageView imgFiletype, @NonNull ImageView ivDel,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.imgDispaly = imgDispaly;
    this.imgFiletype = imgFiletype;
    this.ivDel = ivDel;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDataCheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDataCheckedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_data_checked_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding a tree that lacks any of the four IDs throws NullPointerException from bind rather
    // than returning.
    return bind(root);
  }

  @NonNull
  public static SelectDataCheckedItemBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_dispaly;
      ImageView imgDispaly = ViewBindings.findChildViewById(rootView, id);
      if (imgDispaly == null) {
        break missingId;
      }

      id = R.id.img_filetype;
      ImageView imgFiletype = ViewBindings.findChildViewById(rootView, id);
      if (imgFiletype == null) {
        break missingId;
      }

      // For example, with img_dispaly and img_filetype present but iv_del absent, the search stops
      // here and tv_file_name is never looked up.
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new SelectDataCheckedItemBinding((LinearLayout) rootView, imgDispaly, imgFiletype,
          ivDel, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
