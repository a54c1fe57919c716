/*
 * Gives typed access to the scanner_toolbar layout: a RelativeLayout root with a required
 * ImageView, scanner_toolbar_back, and a required TextView, scanner_toolbar_title. inflate builds
 * the tree and bind checks for both views. bind returns a binding that holds them or throws with
 * the name of the first one it cannot find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ScannerToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView scannerToolbarBack;

  @NonNull
  public final TextView scannerToolbarTitle;

  /**
   * Only bind calls this, and only after both lookups succeed, so neither field is ever null.
   */
  private ScannerToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView scannerToolbarBack, @NonNull TextView scannerToolbarTitle) {
    this.rootView = rootView;
    this.scannerToolbarBack = scannerToolbarBack;
    this.scannerToolbarTitle = scannerToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the result stays detached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scanner_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerToolbarBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The back view is looked up first, so a layout missing both views reports
      // scanner_toolbar_back.
      id = R.id.scanner_toolbar_back;
      ImageView scannerToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (scannerToolbarBack == null) {
        break missingId;
      }

      id = R.id.scanner_toolbar_title;
      TextView scannerToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (scannerToolbarTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; a different root type throws ClassCastException here.
      return new ScannerToolbarBinding((RelativeLayout) rootView, scannerToolbarBack,
          scannerToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
