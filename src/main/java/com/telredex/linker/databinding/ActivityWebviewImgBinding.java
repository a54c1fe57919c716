/*
 * Gives typed access to activity_webview_img, whose RelativeLayout root holds a back ImageView and
 * a WebView. bind requires both ids, iv_back first and then wv, and throws a NullPointerException
 * naming the first one not found. The inflate overloads only create the view tree and delegate to
 * bind.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * Generated class from view activity_webview_img
 */
public final class ActivityWebviewImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WebView wv;

  private ActivityWebviewImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull WebView wv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters during inflation; the root is attached
    // afterwards if requested.
    View root = inflater.inflate(R.layout.activity_webview_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast throws ClassCastException if the layout root
      // is not a RelativeLayout.
      return new ActivityWebviewImgBinding((RelativeLayout) rootView, ivBack, wv);
    }
    // If iv_back is missing, the break happens before wv is looked up, so the message names
    // iv_back even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
