/*
 * Holds the kingoit_flow_layout view tree: a RelativeLayout root and a single required TextView
 * called value. inflate builds the tree and calls bind, which finds the one child or throws naming
 * its id.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class KingoitFlowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView value;

  /**
   * Private; created only in bind once value has been found.
   */
  private KingoitFlowLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KingoitFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KingoitFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated RelativeLayout itself, and
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.kingoit_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KingoitFlowLayoutBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // bind requires the root to be a RelativeLayout; any other root class causes a
      // ClassCastException here.
      return new KingoitFlowLayoutBinding((RelativeLayout) rootView, value);
    }
    // Only one id can be missing in this layout, so the message always names value when it is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
