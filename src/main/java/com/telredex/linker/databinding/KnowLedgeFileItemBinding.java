/*
 * Binds the know_ledge_file_item layout: a LinearLayout root with two required ImageViews and one
 * TextView. inflate builds the tree and forwards the root to bind, and bind can also wrap an
 * existing view. The lookups run in the order img_dispaly, img_filetype, tv_file_name, and the
 * first that fails determines the id in the thrown message.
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

public final class KnowLedgeFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDispaly;

  @NonNull
  public final ImageView imgFiletype;

  @NonNull
  public final TextView tvFileName;

  /**
   * Private; instances exist only after bind has found all three children.
   */
  private KnowLedgeFileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDispaly,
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
  public static KnowLedgeFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowLedgeFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps its layout params while still returning the new
    // item root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.know_ledge_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowLedgeFileItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_dispaly;
      // A child with this id that is not an ImageView causes a ClassCastException on this
      // assignment, not the missing-view exception below.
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

      return new KnowLedgeFileItemBinding((LinearLayout) rootView, imgDispaly, imgFiletype,
          tvFileName);
    }
    // For example, if img_dispaly exists but img_filetype does not, tv_file_name is never looked
    // up and the message names img_filetype.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
