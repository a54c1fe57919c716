/*
 * Binds the feek_back_item layout, a LinearLayout root holding one label TextView, to a typed
 * field. inflate builds the tree and passes it to bind. bind finds the label by id and either
 * returns the binding or throws with the label's resource name.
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

public final class FeekBackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeekbackLabel;

  private FeekBackItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFeekbackLabel) {
    this.rootView = rootView;
    this.tvFeekbackLabel = tvFeekbackLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeekBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params are not applied
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeekBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feek_back_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeekBackItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With one required view, the block has a single exit. If tv_feekback_label is absent, the
    // break leads to the throw; otherwise the return leaves before the throw is reached.
    missingId: {
      id = R.id.tv_feekback_label;
      TextView tvFeekbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeekbackLabel == null) {
        break missingId;
      }

      return new FeekBackItemBinding((LinearLayout) rootView, tvFeekbackLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
