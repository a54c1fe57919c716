/*
 * Wraps include_photo_album: a LinearLayout root with four TextViews and a plain View. Both
 * inflate overloads funnel into bind, which requires all five children. The constructor merely
 * stores them, so a holder exists only when every child was found.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class IncludePhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLinkerAlbum;

  @NonNull
  public final TextView tvPaizhao;

  @NonNull
  public final View vDark;

  private IncludePhotoAlbumBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlbum,
      @NonNull TextView tvCancel, @NonNull TextView tvLinkerAlbum, @NonNull TextView tvPaizhao,
      @NonNull View vDark) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvLinkerAlbum = tvLinkerAlbum;
    this.tvPaizhao = tvPaizhao;
    this.vDark = vDark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params while attachment is left to the check below. A null
    // parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.include_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhotoAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_album, tv_cancel, tv_linker_album, tv_paizhao, v_dark. If
    // tv_linker_album is missing, the first two succeed, id then holds tv_linker_album, and the
    // break skips the last two. The thrown message then names tv_linker_album.
    missingId: {
      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_linker_album;
      TextView tvLinkerAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkerAlbum == null) {
        break missingId;
      }

      id = R.id.tv_paizhao;
      TextView tvPaizhao = ViewBindings.findChildViewById(rootView, id);
      if (tvPaizhao == null) {
        break missingId;
      }

      id = R.id.v_dark;
      View vDark = ViewBindings.findChildViewById(rootView, id);
      if (vDark == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-ID error.
      return new IncludePhotoAlbumBinding((LinearLayout) rootView, tvAlbum, tvCancel,
          tvLinkerAlbum, tvPaizhao, vDark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
