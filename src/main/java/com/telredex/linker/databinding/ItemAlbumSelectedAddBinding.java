/*
 * Binds the item_album_selected_add layout, whose root LinearLayout holds an add icon and a count
 * label. inflate builds the tree and forwards it to bind. bind checks both ids in order and either
 * returns a holder with non-null fields or throws, naming the absent view.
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

public final class ItemAlbumSelectedAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvAlbumSelectedNum;

  private ItemAlbumSelectedAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull TextView tvAlbumSelectedNum) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvAlbumSelectedNum = tvAlbumSelectedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumSelectedAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumSelectedAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The explicit addView does so only when asked, after the parent
    // has provided layout params.
    View root = inflater.inflate(R.layout.item_album_selected_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumSelectedAddBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_album_selected_num;
      TextView tvAlbumSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumSelectedNum == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout fails only
      // once both children are found.
      return new ItemAlbumSelectedAddBinding((LinearLayout) rootView, ivAdd, tvAlbumSelectedNum);
    }
    // getResourceName yields package:id/entry, for example
    // com.telredex.linker:id/tv_album_selected_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
