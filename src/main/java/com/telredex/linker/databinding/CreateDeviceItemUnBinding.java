/*
 * Binds the create_device_item_un layout, rooted in a SwipeItemLayout, to typed fields for six
 * required children. inflate builds the tree and passes it to bind, which looks each child up by
 * id. It stops at the first absent one with a NullPointerException, and otherwise stores all of
 * them with the root.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.ui.view.SwipeItemLayout;

public final class CreateDeviceItemUnBinding implements ViewBinding {
  private final SwipeItemLayout rootView;

  /**
   * A child carrying the id main, searched for like the others, not the root view.
   */
  public final RelativeLayout main;

  public final RelativeLayout rlData;

  public final Button stick;

  public final TextView tvHasptialName;

  public final TextView tvMax;

  public final TextView tvUnaditeTips;

  private CreateDeviceItemUnBinding(SwipeItemLayout rootView, RelativeLayout main,
      RelativeLayout rlData, Button stick, TextView tvHasptialName, TextView tvMax,
      TextView tvUnaditeTips) {
    this.rootView = rootView;
    this.main = main;
    this.rlData = rlData;
    this.stick = stick;
    this.tvHasptialName = tvHasptialName;
    this.tvMax = tvMax;
    this.tvUnaditeTips = tvUnaditeTips;
  }

  @Override
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  public static CreateDeviceItemUnBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater does not generate layout parameters for the root from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  public static CreateDeviceItemUnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_device_item_un, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateDeviceItemUnBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported; for
    // example, main is reported before rl_data.
    missingId: {
      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.stick;
      Button stick = ViewBindings.findChildViewById(rootView, id);
      if (stick == null) {
        break missingId;
      }

      id = R.id.tv_hasptial_name;
      TextView tvHasptialName = ViewBindings.findChildViewById(rootView, id);
      if (tvHasptialName == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_unadite_tips;
      TextView tvUnaditeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnaditeTips == null) {
        break missingId;
      }

      // The cast runs last, after all six lookups succeed; a root that is not a SwipeItemLayout
      // fails here with ClassCastException rather than the missing-id error.
      return new CreateDeviceItemUnBinding((SwipeItemLayout) rootView, main, rlData, stick,
          tvHasptialName, tvMax, tvUnaditeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
