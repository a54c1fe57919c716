/*
 * Binds the fragment_web_view_data layout, a RelativeLayout root holding progressBar and wvDada.
 * inflate produces the root and hands it to bind, which finds progressBar first and wvDada second
 * and throws naming whichever is missing first.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class FragmentWebViewDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView wvDada;

  private FragmentWebViewDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView wvDada) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.wvDada = wvDada;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.fragment_web_view_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewDataBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed. If both views are absent, id holds
    // progressBar's id, since that view is checked first.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.wv_dada;
      WebView wvDada = ViewBindings.findChildViewById(rootView, id);
      if (wvDada == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout. Any other root type throws ClassCastException.
      return new FragmentWebViewDataBinding((RelativeLayout) rootView, progressBar, wvDada);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
