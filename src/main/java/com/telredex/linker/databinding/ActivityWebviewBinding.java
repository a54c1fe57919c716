/*
 * Binds activity_webview to public final fields: a RelativeLayout root with an included
 * photo-album block, an error image and text, an empty-state container and an
 * android.webkit.WebView named wv. inflate builds the view tree and hands its root to bind, which
 * checks the five ids in order. bind returns a binding only when all of them resolve; the first
 * missing id ends the search and is reported in a NullPointerException.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * Generated class from view activity_webview
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludePhotoAlbumBinding include;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final WebView wv;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludePhotoAlbumBinding include, @NonNull ImageView ivError,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvError, @NonNull WebView wv) {
    this.rootView = rootView;
    this.include = include;
    this.ivError = ivError;
    this.llEmpty = llEmpty;
    this.tvError = tvError;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Views inside the include are reached through the include field, which holds the result of
      // IncludePhotoAlbumBinding.bind on this view.
      IncludePhotoAlbumBinding binding_include = IncludePhotoAlbumBinding.bind(include);

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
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

      // The root must be a RelativeLayout for this cast to succeed, and getRoot returns it with
      // that type.
      return new ActivityWebviewBinding((RelativeLayout) rootView, binding_include, ivError,
          llEmpty, tvError, wv);
    }
    // The message names the first id that failed, e.g. tv_error when iv_error and ll_empty were
    // found but the error text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
