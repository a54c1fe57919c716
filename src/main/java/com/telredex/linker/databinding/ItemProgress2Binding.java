/*
 * Inflates or wraps the item_progress2 layout and keeps an ImageView, five TextViews and a plain
 * View under a LinearLayout root. Both inflate overloads end in bind, which checks seven ids in a
 * fixed order from iv_state to view_state. It returns the holder only when every lookup succeeds,
 * and otherwise throws with the name of the first id it failed on.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemProgress2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvDownLine;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpLine;

  /**
   * Declared as plain View, so any view class with the view_state id satisfies the lookup without
   * a cast failure.
   */
  @NonNull
  public final View viewState;

  private ItemProgress2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull TextView tvDownLine, @NonNull TextView tvMark, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvUpLine, @NonNull View viewState) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvDownLine = tvDownLine;
    this.tvMark = tvMark;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUpLine = tvUpLine;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only contributes layout parameters, and attaching
    // happens through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_progress2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgress2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so a break leaves id on the failed view. For
      // instance, if only tv_up_line is absent, five lookups succeed and id is R.id.tv_up_line
      // when the block exits.
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_down_line;
      TextView tvDownLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLine == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_up_line;
      TextView tvUpLine = ViewBindings.findChildViewById(rootView, id);
      if (tvUpLine == null) {
        break missingId;
      }

      id = R.id.view_state;
      View viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a non-LinearLayout root throws
      // ClassCastException.
      return new ItemProgress2Binding((LinearLayout) rootView, ivState, tvDownLine, tvMark, tvName,
          tvTime, tvUpLine, viewState);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
