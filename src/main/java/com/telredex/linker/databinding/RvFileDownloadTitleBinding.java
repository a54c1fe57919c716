/*
 * Binds the rv_file_download_title layout, a LinearLayout root with one TextView, to a typed
 * holder. inflate builds the view without attaching it, adds it to the parent only on request, and
 * then calls bind. bind finds tv_download under the root and throws if it is absent.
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

public final class RvFileDownloadTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDownload;

  private RvFileDownloadTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvFileDownloadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFileDownloadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params while leaving
    // attachment to the flag below.
    View root = inflater.inflate(R.layout.rv_file_download_title, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvFileDownloadTitleBinding bind(@NonNull View rootView) {
    // id keeps the ID being searched, so the throw after the block reports R.id.tv_download when
    // that lookup fails.
    int id;
    missingId: {
      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new RvFileDownloadTitleBinding((LinearLayout) rootView, tvDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
