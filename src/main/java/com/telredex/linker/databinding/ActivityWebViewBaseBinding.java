/*
 * Wraps the activity_web_view_base layout in one object with typed fields. The layout is a
 * LinearLayout root holding a title include, an error image and text, an empty-state container, a
 * progress bar and an android.webkit.WebView. Both inflate overloads lead to bind, which resolves
 * every required child by id before calling the private constructor, so a returned instance never
 * holds a null field.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * Generated class from view activity_web_view_base
 */
public final class ActivityWebViewBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeWebTitleBinding includeTitle;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after every lookup has succeeded, and each field is set exactly once
   * here.
   */
  private ActivityWebViewBaseBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeWebTitleBinding includeTitle, @NonNull ImageView ivError,
      @NonNull LinearLayout llEmpty, @NonNull ProgressBar progressBar1,
      @NonNull TextView tvError, @NonNull WebView webView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivError = ivError;
    this.llEmpty = llEmpty;
    this.progressBar1 = progressBar1;
    this.tvError = tvError;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so parent only supplies
    // layout parameters at this point. Attachment happens in the next step, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order. If, say, iv_error is absent, id still holds R.id.iv_error
      // at the break, and the ids after it are never checked.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding before the remaining ids are looked
      // up.
      IncludeWebTitleBinding binding_includeTitle = IncludeWebTitleBinding.bind(includeTitle);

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

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWebViewBaseBinding((LinearLayout) rootView, binding_includeTitle, ivError,
          llEmpty, progressBar1, tvError, webView);
    }
    // getResourceName turns the integer id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
