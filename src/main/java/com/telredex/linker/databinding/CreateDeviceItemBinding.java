/*
 * Binds the create_device_item layout, whose root is a SwipeItemLayout, to typed view fields. bind
 * checks seven children by id in a fixed order and builds the binding only if all exist; otherwise
 * it throws, naming the first absent id. The inflate overloads produce the root and feed it to
 * bind.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.ui.view.SwipeItemLayout;

public final class CreateDeviceItemBinding implements ViewBinding {
  /**
   * Typed as SwipeItemLayout, so bind's final cast fails with ClassCastException if the layout
   * root is any other view type.
   */
  private final SwipeItemLayout rootView;

  public final LinearLayout llLook;

  /**
   * Found among the root's children by the id main, so the layout must contain a descendant with
   * that id.
   */
  public final RelativeLayout main;

  public final RelativeLayout rlData;

  public final Button stick;

  public final TextView tvHasptialName;

  public final TextView tvMax;

  public final TextView tvUnaditeTips;

  private CreateDeviceItemBinding(SwipeItemLayout rootView, LinearLayout llLook,
      RelativeLayout main, RelativeLayout rlData, Button stick, TextView tvHasptialName,
      TextView tvMax, TextView tvUnaditeTips) {
    this.rootView = rootView;
    this.llLook = llLook;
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

  public static CreateDeviceItemBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static CreateDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateDeviceItemBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any step skips the constructor and lands on the throw below, so a binding is
    // never built with a null field.
    missingId: {
      id = R.id.ll_look;
      LinearLayout llLook = ViewBindings.findChildViewById(rootView, id);
      if (llLook == null) {
        break missingId;
      }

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

      return new CreateDeviceItemBinding((SwipeItemLayout) rootView, llLook, main, rlData, stick,
          tvHasptialName, tvMax, tvUnaditeTips);
    }
    // Runs only after a break; id still holds the value set just before the failed lookup. For
    // example, if rl_data is missing but ll_look and main exist, the message names rl_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
