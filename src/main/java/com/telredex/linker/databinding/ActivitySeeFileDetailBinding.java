/*
 * Binds the file detail layout, a LinearLayout root with four children: an ImageView, a PDFView
 * from the pdfviewer library, a TextView for errors and a WebView. inflate builds the tree, and
 * bind resolves the four children in a fixed order, constructing the binding only when each is
 * present, so all four fields are non-null.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.telredex.linker.R;

public final class ActivitySeeFileDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final WebView wv;

  private ActivitySeeFileDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull PDFView pdfView, @NonNull TextView tvError, @NonNull WebView wv) {
    this.rootView = rootView;
    this.iv = iv;
    this.pdfView = pdfView;
    this.tvError = tvError;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout's own root comes back. parent, if given, supplies
    // only layout params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_see_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeFileDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // R.id.pdfView must match the layout id exactly, including its camel case, unlike the
      // snake-case ids around it.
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

      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      return new ActivitySeeFileDetailBinding((LinearLayout) rootView, iv, pdfView, tvError, wv);
    }
    // id is the first failing lookup: a layout with iv and pdfView but no tv_error reports
    // tv_error, and wv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
