/*
 * Gives typed access to the see_file_item layout: three required ImageViews, img_checked,
 * img_dispaly and img_filetype, and a TextView, tv_file_name, under a LinearLayout root. Both
 * inflate overloads lead to bind, which finds each view by ID in that order. bind then builds the
 * binding or throws naming the first absent ID.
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

public final class SeeFileItemBinding implements ViewBinding {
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

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * for null.
   */
  private SeeFileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChecked,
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

  @NonNull
  public static SeeFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root while the inflater leaves it unattached. The
    // flag is applied on the next lines, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.see_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeFileItemBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_checked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      // If img_checked was found but this one is absent, id now holds R.id.img_dispaly and the
      // message ends with that resource name; img_filetype and tv_file_name are not searched.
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

      // LinearLayout root required here; another root type throws ClassCastException.
      return new SeeFileItemBinding((LinearLayout) rootView, imgChecked, imgDispaly, imgFiletype,
          tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
