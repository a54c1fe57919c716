/*
 * Binds the dialog_check_pic layout to typed view references: inflate builds the view tree and
 * hands its root to bind, which finds each required child by id and passes them all to the private
 * constructor. The root must be a LinearLayout and also fills llPicVerify, so those two fields
 * point at one object. A missing child makes bind throw instead of returning a partial binding.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.diyview.VerifyNetPicView;

public final class DialogCheckPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseVerifyPic;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout llPicVerify;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Typed as the project's own view class; bind casts whatever view carries verify_net_pic_view to
   * it, so a different class at that id fails with ClassCastException.
   */
  @NonNull
  public final VerifyNetPicView verifyNetPicView;

  private DialogCheckPicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseVerifyPic, @NonNull ImageView ivReset,
      @NonNull LinearLayout llPicVerify, @NonNull SeekBar seekBar,
      @NonNull VerifyNetPicView verifyNetPicView) {
    this.rootView = rootView;
    this.ivCloseVerifyPic = ivCloseVerifyPic;
    this.ivReset = ivReset;
    this.llPicVerify = llPicVerify;
    this.seekBar = seekBar;
    this.verifyNetPicView = verifyNetPicView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true the inflater would return parent instead of
    // the layout root that bind needs. A non-null parent still supplies layout params to the root,
    // and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_check_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckPicBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_close_verify_pic;
      ImageView ivCloseVerifyPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVerifyPic == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      // llPicVerify needs no lookup because the layout root fills that slot. This cast throws
      // ClassCastException if the root is not a LinearLayout, even when every child would be
      // found.
      LinearLayout llPicVerify = (LinearLayout) rootView;

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.verify_net_pic_view;
      VerifyNetPicView verifyNetPicView = ViewBindings.findChildViewById(rootView, id);
      if (verifyNetPicView == null) {
        break missingId;
      }

      return new DialogCheckPicBinding((LinearLayout) rootView, ivCloseVerifyPic, ivReset,
          llPicVerify, seekBar, verifyNetPicView);
    }
    // Only the first missing id in lookup order is reported, e.g.
    // "com.telredex.linker:id/iv_reset".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
