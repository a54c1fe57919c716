/*
 * Binds five named views of the item_recycler_firend_circle_word_and_url layout, rooted in a
 * FrameLayout, including a LinearLayout with the ID layout_url. The two inflate overloads create
 * the tree and pass it to bind. bind finds the views in order, throws on the first missing ID, and
 * otherwise builds an instance whose fields are final and non-null.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemRecyclerFirendCircleWordAndUrlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout layoutUrl;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvWeekReport;

  @NonNull
  public final TextView txtUserName;

  private ItemRecyclerFirendCircleWordAndUrlBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull LinearLayout layoutUrl, @NonNull TextView tvBigName,
      @NonNull TextView tvWeekReport, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.layoutUrl = layoutUrl;
    this.tvBigName = tvBigName;
    this.tvWeekReport = tvWeekReport;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without container layout parameters and left unattached.
   */
  @NonNull
  public static ItemRecyclerFirendCircleWordAndUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerFirendCircleWordAndUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_recycler_firend_circle_word_and_url, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout containing all five IDs, or this throws ClassCastException or
   * NullPointerException.
   */
  @NonNull
  public static ItemRecyclerFirendCircleWordAndUrlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a null result breaks out of this block, id names the
    // missing view.
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layout_url;
      LinearLayout layoutUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutUrl == null) {
        // Example: if img_avatar exists but layout_url does not, this break leaves id as
        // R.id.layout_url, and the message names that view.
        break missingId;
      }

      id = R.id.tv_big_name;
      TextView tvBigName = ViewBindings.findChildViewById(rootView, id);
      if (tvBigName == null) {
        break missingId;
      }

      id = R.id.tv_week_report;
      TextView tvWeekReport = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekReport == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      return new ItemRecyclerFirendCircleWordAndUrlBinding((FrameLayout) rootView, imgAvatar,
          layoutUrl, tvBigName, tvWeekReport, txtUserName);
    }
    // Converts the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
