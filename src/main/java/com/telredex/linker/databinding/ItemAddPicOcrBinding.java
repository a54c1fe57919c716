/*
 * Binds the item_add_pic_ocr layout, which has the same fields as ItemAddPicBinding plus two text
 * views for duration and nick. inflate builds the tree, optionally attaches it, and passes the
 * root to bind. bind resolves six children in a fixed order, aliases the root as rlRoot, and
 * throws, naming the first id it cannot find.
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

public final class ItemAddPicOcrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvOcrDuration;

  @NonNull
  public final TextView tvOcrNick;

  private ItemAddPicOcrBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivClose, @NonNull ImageView ivPic, @NonNull LinearLayout rlRoot,
      @NonNull TextView tvMax, @NonNull TextView tvOcrDuration, @NonNull TextView tvOcrNick) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.rlRoot = rlRoot;
    this.tvMax = tvMax;
    this.tvOcrDuration = tvOcrDuration;
    this.tvOcrNick = tvOcrNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPicOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPicOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true value with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_add_pic_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPicOcrBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure below can name the missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the one that failed.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // rlRoot is the root view cast, not a child lookup. It is fixed here even though the three
      // later lookups may still fail.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_ocr_duration;
      TextView tvOcrDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOcrDuration == null) {
        break missingId;
      }

      id = R.id.tv_ocr_nick;
      TextView tvOcrNick = ViewBindings.findChildViewById(rootView, id);
      if (tvOcrNick == null) {
        break missingId;
      }

      // All six lookups succeeded. The root is cast again for the rootView field, giving rootView
      // and rlRoot the same object.
      return new ItemAddPicOcrBinding((LinearLayout) rootView, ivAdd, ivClose, ivPic, rlRoot, tvMax,
          tvOcrDuration, tvOcrNick);
    }
    // For example, "com.telredex.linker:id/tv_ocr_nick" when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
