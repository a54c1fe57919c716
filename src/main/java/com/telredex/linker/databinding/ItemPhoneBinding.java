/*
 * Gives typed access to the item_phone layout: a LinearLayout root with a call image and three
 * text views. Inflation, optional attachment and binding run in that order through the inflate
 * overloads into bind. Bind fails fast with the first missing child's resource name instead of
 * returning a partly filled binding.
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

public final class ItemPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as an ImageView, so the iv_call view must be an ImageView or subclass.
   */
  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView tvChangyong;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLeft;

  private ItemPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull TextView tvChangyong, @NonNull TextView tvPhone, @NonNull TextView tvPhoneLeft) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.tvChangyong = tvChangyong;
    this.tvPhone = tvPhone;
    this.tvPhoneLeft = tvPhoneLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root whose layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be generated for the root; attaching happens
    // in the branch below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    // Lookups run iv_call, tv_changyong, tv_phone, tv_phone_left, and id is overwritten before
    // each search. If tv_phone is absent, the first two succeed, the break leaves id at
    // R.id.tv_phone, and that is the ID reported.
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tv_changyong;
      TextView tvChangyong = ViewBindings.findChildViewById(rootView, id);
      if (tvChangyong == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_left;
      TextView tvPhoneLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLeft == null) {
        break missingId;
      }

      // All four children are known non-null here; the cast requires the root to be a
      // LinearLayout.
      return new ItemPhoneBinding((LinearLayout) rootView, ivCall, tvChangyong, tvPhone,
          tvPhoneLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
