/*
 * Wraps the item_pic_select layout, a RelativeLayout root containing a checkbox, two FrameLayouts,
 * an image and a text view. The inflate overloads feed a new view tree into bind, and bind checks
 * the five children in order. It returns a fully populated binding or throws with the resource
 * name of the first child not found. getRoot returns the RelativeLayout type, so callers can use
 * its layout API without casting.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemPicSelectBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind only accepts a view of that class as root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout flCheckbox;

  @NonNull
  public final FrameLayout flMenceng;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvMapAddress;

  private ItemPicSelectBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull FrameLayout flCheckbox, @NonNull FrameLayout flMenceng, @NonNull ImageView ivPic,
      @NonNull TextView tvMapAddress) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.flCheckbox = flCheckbox;
    this.flMenceng = flMenceng;
    this.ivPic = ivPic;
    this.tvMapAddress = tvMapAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach forced false so its layout params apply while the add stays
    // under the caller's control below; that add needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicSelectBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    // id is updated before every search, so a break reports exactly the lookup that failed. For
    // instance, if checkbox and fl_checkbox exist but fl_menceng does not, the exception names
    // fl_menceng.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fl_checkbox;
      FrameLayout flCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flCheckbox == null) {
        break missingId;
      }

      id = R.id.fl_menceng;
      FrameLayout flMenceng = ViewBindings.findChildViewById(rootView, id);
      if (flMenceng == null) {
        break missingId;
      }

      // R.id.iv_pic is the same constant ItemPicBinding uses, since all layouts share one ID
      // namespace; here it must resolve to an ImageView under a RelativeLayout root.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_map_address;
      TextView tvMapAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMapAddress == null) {
        break missingId;
      }

      // Each child is non-null at this point; the cast fails with ClassCastException unless the
      // root is a RelativeLayout.
      return new ItemPicSelectBinding((RelativeLayout) rootView, checkbox, flCheckbox, flMenceng,
          ivPic, tvMapAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
