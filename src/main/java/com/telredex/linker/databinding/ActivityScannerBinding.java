/*
 * Binds the activity_scanner layout, rooted in a RelativeLayout, with seven required children.
 * These include a SurfaceView, the app's ViewfinderView, and a toolbar wrapped in a nested
 * ScannerToolbarBinding. inflate creates the tree and passes its root to bind, which resolves the
 * children by id in a fixed order. bind builds the binding only when all seven are present; a
 * missing one makes it throw a NullPointerException naming that id.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
import com.telredex.linker.google.zxing.view.ViewfinderView;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final SurfaceView scannerView;

  /**
   * Holds a binding rather than a View, so the toolbar's own children are reached through this
   * nested object, which is built from the view found under R.id.toolbar.
   */
  @NonNull
  public final ScannerToolbarBinding toolbar;

  @NonNull
  public final TextView tv;

  /**
   * vCenter is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCenter;

  @NonNull
  public final ViewfinderView viewfinderContent;

  private ActivityScannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull SurfaceView scannerView,
      @NonNull ScannerToolbarBinding toolbar, @NonNull TextView tv, @NonNull View vCenter,
      @NonNull ViewfinderView viewfinderContent) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.scannerView = scannerView;
    this.toolbar = toolbar;
    this.tv = tv;
    this.vCenter = vCenter;
    this.viewfinderContent = viewfinderContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; parent supplies only layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      SurfaceView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and null-checked first, so the nested bind below is never handed
      // null.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before tv, v_center and viewfinder_content are looked up, so anything
      // it throws surfaces ahead of those checks.
      ScannerToolbarBinding binding_toolbar = ScannerToolbarBinding.bind(toolbar);

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.viewfinder_content;
      // ViewfinderView is an app class. The lookup result is cast to it on assignment, so a
      // different view class under this id throws ClassCastException.
      ViewfinderView viewfinderContent = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderContent == null) {
        break missingId;
      }

      // The constructor receives binding_toolbar, not the raw toolbar View. The RelativeLayout
      // cast fails with ClassCastException for a root of any other type.
      return new ActivityScannerBinding((RelativeLayout) rootView, ivLeft, ivRight, scannerView,
          binding_toolbar, tv, vCenter, viewfinderContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
