/*
 * Binds the showcode_dialog_wxshare layout to typed final fields: a RelativeLayout root with two
 * ImageViews, two nested RelativeLayouts and three TextViews. Besides the ids also bound for
 * showcode_dialog, this class requires rl, tv_mid and tv_share to be present. inflate inflates the
 * layout detached and attaches it to parent only on request, then calls bind. bind checks the ids
 * in order and throws, naming the first one that is missing.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ShowcodeDialogWxshareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvShare;

  /**
   * Fields are assigned by position, so bind must pass arguments in exactly this order. rl and
   * rlCode share a type, as do the three TextViews, so a swapped argument would still compile.
   */
  private ShowcodeDialogWxshareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCode, @NonNull RelativeLayout rl, @NonNull RelativeLayout rlCode,
      @NonNull TextView tv, @NonNull TextView tvMid, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.rl = rl;
    this.rlCode = rlCode;
    this.tv = tv;
    this.tvMid = tvMid;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcodeDialogWxshareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcodeDialogWxshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the RelativeLayout root itself and not parent.
    View root = inflater.inflate(R.layout.showcode_dialog_wxshare, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcodeDialogWxshareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are seven lookups in this order. If rl is the first id absent, id equals R.id.rl when
    // control leaves the block and the message names rl.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.rl;
      // Only children of rootView are searched, so this finds a nested RelativeLayout with id rl,
      // never the root itself.
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Runs only when all seven views were found; the cast requires a RelativeLayout root.
      return new ShowcodeDialogWxshareBinding((RelativeLayout) rootView, ivClose, ivCode, rl,
          rlCode, tv, tvMid, tvShare);
    }
    // id holds the lookup that broke out; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
