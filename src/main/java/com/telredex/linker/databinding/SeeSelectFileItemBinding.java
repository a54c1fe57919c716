/*
 * Gives typed access to the see_select_file_item layout, with the same four required views and
 * field names as SeeFileItemBinding but its own layout resource. inflate creates the tree and
 * hands the root to bind. bind checks img_checked, img_dispaly, img_filetype and tv_file_name in
 * that order and either returns a binding over them or throws naming the first missing ID.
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

public final class SeeSelectFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final ImageView imgDispaly;

  @NonNull
  public final ImageView imgFiletype;

  @NonNull
  public final TextView tvFileName;

  private SeeSelectFileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChecked,
      @NonNull ImageView imgDispaly, @NonNull ImageView imgFiletype,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.imgDispaly = imgDispaly;
    this.imgFiletype = imgFiletype;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root is returned
   * detached.
   */
  @NonNull
  public static SeeSelectFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeSelectFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this resource ID differs from SeeFileItemBinding. Passing false keeps the inflater from
    // attaching, and attachToParent true requires a non-null parent on the next line.
    View root = inflater.inflate(R.layout.see_select_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeSelectFileItemBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id is the ID that came back
      // null.
      id = R.id.img_checked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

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

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SeeSelectFileItemBinding((LinearLayout) rootView, imgChecked, imgDispaly,
          imgFiletype, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
