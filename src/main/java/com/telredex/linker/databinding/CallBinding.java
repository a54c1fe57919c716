/*
 * Holds typed references to the views of the call layout. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by id, stops at the first
 * missing one, and keeps the found views with the root in final fields.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class CallBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivLeft;

  public final RelativeLayout rlCall;

  public final TextView tvCall;

  public final TextView tvCancel;

  public final View view;

  private CallBinding(RelativeLayout rootView, ImageView ivLeft, RelativeLayout rlCall,
      TextView tvCall, TextView tvCancel, View view) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.rlCall = rlCall;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.view = view;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CallBinding inflate(LayoutInflater inflater) {
    // A null parent leaves nothing to resolve the root's layout parameters against, and nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  public static CallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CallBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rl_call;
      RelativeLayout rlCall = ViewBindings.findChildViewById(rootView, id);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new CallBinding((RelativeLayout) rootView, ivLeft, rlCall, tvCall, tvCancel, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
