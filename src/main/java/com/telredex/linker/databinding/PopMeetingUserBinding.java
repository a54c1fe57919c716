/*
 * Inflates the pop_meeting_user layout and binds five child views to final fields next to the root
 * LinearLayout: an ImageView, a RelativeLayout, a RecyclerView and two TextViews. inflate always
 * ends in bind, which resolves the ids one after another and creates the binding only when each
 * has been found. If any id is absent, bind throws a NullPointerException whose message carries
 * that id's resource name.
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

public final class PopMeetingUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTop;

  private PopMeetingUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rv, @NonNull TextView tvAdd,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.rv = rv;
    this.tvAdd = tvAdd;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMeetingUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMeetingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. Attaching manually
    // afterwards lets bind receive that root whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.pop_meeting_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMeetingUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed check jump straight to the shared error path with id still
    // set to the view it was looking for.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the root is any other type,
      // even after all five lookups succeed.
      return new PopMeetingUserBinding((LinearLayout) rootView, ivClose, rlTop, rv, tvAdd, tvTop);
    }
    // For example, with iv_close, rl_top and the third lookup succeeding but tv_add missing, id
    // holds R.id.tv_add here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
