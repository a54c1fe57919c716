/*
 * Exposes the views of the adapter_quick_create_task layout through final typed fields on a
 * LinearLayout root. bind resolves five children in a fixed order and constructs the binding only
 * when every one is found. The two inflate overloads inflate the layout and then call bind, so all
 * instances go through the same checks.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class AdapterQuickCreateTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Typed as plain View, so any widget under view_top satisfies the lookup without a narrower
   * cast.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private; every argument reaching it has passed a null check in bind.
   */
  private AdapterQuickCreateTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddress, @NonNull RelativeLayout rl, @NonNull RecyclerView rvItem,
      @NonNull TextView tvDeviceName, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.rl = rl;
    this.rvItem = rvItem;
    this.tvDeviceName = tvDeviceName;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuickCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root's XML layout parameters
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuickCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_quick_create_task, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuickCreateTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: if both rl and tv_device_name are missing,
      // the message names rl.
      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed and throws
      // ClassCastException for another root type.
      return new AdapterQuickCreateTaskBinding((LinearLayout) rootView, ivAddress, rl, rvItem,
          tvDeviceName, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
