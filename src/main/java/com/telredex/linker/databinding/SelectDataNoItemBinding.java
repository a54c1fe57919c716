/*
 * Gives typed access to the select_data_no_item layout, holding img_dispaly, img_filetype and
 * tv_file_name under a LinearLayout root. inflate builds the tree and bind finds the three views
 * by ID in that order. bind returns a binding over them or throws a NullPointerException that
 * names the first one absent.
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

public final class SelectDataNoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDispaly;

  @NonNull
  public final ImageView imgFiletype;

  @NonNull
  public final TextView tvFileName;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private SelectDataNoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDispaly,
      @NonNull ImageView imgFiletype, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.imgDispaly = imgDispaly;
    this.imgFiletype = imgFiletype;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDataNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDataNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching happens on the next
    // lines when asked for, and then parent must not be null.
    View root = inflater.inflate(R.layout.select_data_no_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDataNoItemBinding bind(@NonNull View rootView) {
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

      // Reached only when both image views exist; if tv_file_name is absent the message ends with
      // that resource name.
      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root, otherwise ClassCastException.
      return new SelectDataNoItemBinding((LinearLayout) rootView, imgDispaly, imgFiletype,
          tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
