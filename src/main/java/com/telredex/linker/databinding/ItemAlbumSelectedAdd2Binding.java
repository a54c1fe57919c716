/*
 * Gives typed access to the item_album_selected_add2 layout: an add icon, a count label and the
 * root LinearLayout. inflate creates the tree and calls bind. bind looks up the two children,
 * aliases the root as rlRoot and builds the holder, or throws with the resource name of the first
 * missing id.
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

public final class ItemAlbumSelectedAdd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Set to the root itself. This second reference to the root is the only field
   * ItemAlbumSelectedAddBinding lacks.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvAlbumSelectedNum;

  private ItemAlbumSelectedAdd2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout rlRoot, @NonNull TextView tvAlbumSelectedNum) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.rlRoot = rlRoot;
    this.tvAlbumSelectedNum = tvAlbumSelectedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumSelectedAdd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumSelectedAdd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. The addView below runs when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_selected_add2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumSelectedAdd2Binding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // rlRoot has no id lookup, so no failure path names it. Only iv_add or tv_album_selected_num
      // can be reported.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_album_selected_num;
      TextView tvAlbumSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumSelectedNum == null) {
        break missingId;
      }

      return new ItemAlbumSelectedAdd2Binding((LinearLayout) rootView, ivAdd, rlRoot,
          tvAlbumSelectedNum);
    }
    // For example, "com.telredex.linker:id/iv_add" when the add icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
