/*
 * Binds the vp_see_file_detail layout: one RelativeLayout root and five typed children, namely an
 * ImageView, a PDFView from the imported PDF viewer library, a TextView, a VideoView and a
 * WebView. inflate produces the tree and passes it to bind. bind looks up each child by id in a
 * fixed order and throws on the first one missing, so all five must be present in the tree.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.telredex.linker.R;

public final class VpSeeFileDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final VideoView vv;

  @NonNull
  public final WebView wv;

  private VpSeeFileDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull PDFView pdfView, @NonNull TextView tvError, @NonNull VideoView vv,
      @NonNull WebView wv) {
    this.rootView = rootView;
    this.iv = iv;
    this.pdfView = pdfView;
    this.tvError = tvError;
    this.vv = vv;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpSeeFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpSeeFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. Attachment is the separate step below and requires a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.vp_see_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpSeeFileDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order iv, pdfView, tv_error, vv, wv. If both vv and wv were absent, the
    // break after vv fires first and only R.id.vv is reported.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.vv;
      VideoView vv = ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root is then cast, throwing
      // ClassCastException if it is not a RelativeLayout.
      return new VpSeeFileDetailBinding((RelativeLayout) rootView, iv, pdfView, tvError, vv, wv);
    }
    // getResourceName renders the failing id as its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
