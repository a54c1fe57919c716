/*
 * Binds the showcode_dialog_wxshare_zhibo layout to typed final fields. Unlike the other dialog
 * bindings here, its root is a LinearLayout, and getRoot returns it as that type. inflate inflates
 * the layout detached, adds it to parent when attachToParent is true, and passes the root to bind.
 * bind searches the root's children for eight ids in a fixed order and constructs the binding only
 * if all are present. The first absent id is reported by resource name in a NullPointerException.
 * The constructor is private, so inflate and bind are the only ways to get an instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ShowcodeDialogWxshareZhiboBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so code that expects a RelativeLayout root from the sibling showcode
   * bindings cannot use this one interchangeably.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llShareAbout;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvShareToWx;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments are assigned by position; four of them are TextViews, so an order mismatch in bind
   * would compile and bind fields to the wrong views.
   */
  private ShowcodeDialogWxshareZhiboBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivCode, @NonNull LinearLayout llShareAbout,
      @NonNull RelativeLayout rlCode, @NonNull TextView tvArticleTitle, @NonNull TextView tvPerson,
      @NonNull TextView tvShareToWx, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.llShareAbout = llShareAbout;
    this.rlCode = rlCode;
    this.tvArticleTitle = tvArticleTitle;
    this.tvPerson = tvPerson;
    this.tvShareToWx = tvShareToWx;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcodeDialogWxshareZhiboBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcodeDialogWxshareZhiboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the LinearLayout root that bind casts below,
    // not parent.
    View root = inflater.inflate(R.layout.showcode_dialog_wxshare_zhibo, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcodeDialogWxshareZhiboBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below leaves its id in id before the null check, so a break reports exactly the
    // view that failed.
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

      id = R.id.ll_share_about;
      // This looks up a nested LinearLayout by id; the root LinearLayout itself is not searched,
      // so it cannot satisfy this lookup.
      LinearLayout llShareAbout = ViewBindings.findChildViewById(rootView, id);
      if (llShareAbout == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_share_to_wx;
      TextView tvShareToWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToWx == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eight views were found; a root of any type other than LinearLayout
      // throws ClassCastException here.
      return new ShowcodeDialogWxshareZhiboBinding((LinearLayout) rootView, ivClose, ivCode,
          llShareAbout, rlCode, tvArticleTitle, tvPerson, tvShareToWx, tvTime);
    }
    // Builds the message from the resource name of the first missing id, for example tv_person
    // when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
