/*
 * Holds typed references to the views of activity_web_view_system: a LinearLayout root with a
 * title include, an error image and text, an empty-state container, a progress bar and a WebView.
 * That WebView is the com.tencent.smtt.sdk class rather than android.webkit. inflate creates the
 * layout and passes its root to bind, which looks up each child by id in turn. It builds the
 * instance only when all are present and otherwise throws, naming the first absent id.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.telredex.linker.R;

/**
 * Generated class from view activity_web_view_system
 */
public final class ActivityWebViewSystemBinding implements ViewBinding {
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

  private ActivityWebViewSystemBinding(@NonNull LinearLayout rootView,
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
  public static ActivityWebViewSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent provide layout parameters while this
    // method does the addView itself. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_web_view_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewSystemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title include is wrapped before the error and WebView lookups, so the included view is
      // bound even if a later id turns out to be missing and bind throws.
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
      // findChildViewById is generic, so this assignment casts to the Tencent WebView type. A view
      // with this id of another WebView class throws ClassCastException here rather than yielding
      // null.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewSystemBinding((LinearLayout) rootView, binding_includeTitle, ivError,
          llEmpty, progressBar1, tvError, webView);
    }
    // Reached only through a break, so id is the first missing view. For example, it is
    // R.id.progressBar1 when the progress bar is absent although the title, error and empty views
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
