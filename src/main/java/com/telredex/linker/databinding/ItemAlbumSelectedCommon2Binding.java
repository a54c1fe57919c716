/*
 * Wraps the item_album_selected_common2 layout under a LinearLayout root: a selected image, a
 * delete icon, a duration row, and duration and nick text views. inflate inflates and optionally
 * attaches the tree. bind then resolves five children by id in a fixed order, reuses the root as
 * rlRoot, and either returns the complete holder or throws, naming the first missing id.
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

public final class ItemAlbumSelectedCommon2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlbumSelected;

  @NonNull
  public final ImageView ivDelete;

  /**
   * A LinearLayout found by id. tvOcrDuration is looked up from the root separately, so it is not
   * checked to lie inside this layout.
   */
  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvOcrDuration;

  @NonNull
  public final TextView tvOcrNick;

  private ItemAlbumSelectedCommon2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlbumSelected, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llDuration, @NonNull LinearLayout rlRoot,
      @NonNull TextView tvOcrDuration, @NonNull TextView tvOcrNick) {
    this.rootView = rootView;
    this.ivAlbumSelected = ivAlbumSelected;
    this.ivDelete = ivDelete;
    this.llDuration = llDuration;
    this.rlRoot = rlRoot;
    this.tvOcrDuration = tvOcrDuration;
    this.tvOcrNick = tvOcrNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumSelectedCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is not in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumSelectedCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_selected_common2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumSelectedCommon2Binding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure below can name the missing view.
    int id;
    // A failed lookup jumps past the return straight to the exception, skipping the remaining
    // lookups.
    missingId: {
      id = R.id.iv_album_selected;
      ImageView ivAlbumSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumSelected == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      // Aliases the root. A root of another type throws ClassCastException here, ahead of the
      // duration and nick lookups.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_ocr_duration;
      TextView tvOcrDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOcrDuration == null) {
        break missingId;
      }

      id = R.id.tv_ocr_nick;
      TextView tvOcrNick = ViewBindings.findChildViewById(rootView, id);
      if (tvOcrNick == null) {
        break missingId;
      }

      return new ItemAlbumSelectedCommon2Binding((LinearLayout) rootView, ivAlbumSelected, ivDelete,
          llDuration, rlRoot, tvOcrDuration, tvOcrNick);
    }
    // For example, "com.telredex.linker:id/ll_duration" when that layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
