/*
 * Holds typed references to the views of the shengchenghaibao layout: a RelativeLayout root with
 * fifteen required child views. Callers get an instance from inflate, which inflates the layout
 * and passes the root to bind, or they call bind on a root that is already inflated. bind looks up
 * each child by id in a fixed order and builds the object only when every lookup succeeds.
 * Otherwise it throws with the resource name of the first id it could not find. All fields are
 * final, so a binding keeps pointing at the view tree it was first bound to.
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

public final class ShengchenghaibaoBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it typed as RelativeLayout rather than as plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivHaibao;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llHaibao;

  @NonNull
  public final LinearLayout llPengyouquan;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlHaibao;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHaibaoTime;

  @NonNull
  public final TextView tvHaibaoTitle;

  @NonNull
  public final TextView tvLogo;

  /**
   * Bound to R.id.tv_main, while tvMain1 below is bound to R.id.tv_main_; the two ids differ only
   * by the trailing underscore.
   */
  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvMain1;

  /**
   * tvMain1 comes before tvMain here, matching the argument order in bind; both are TextViews, so
   * swapping them at the call site would compile and bind each field to the other view.
   */
  private ShengchenghaibaoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivHaibao, @NonNull ImageView ivLogo, @NonNull LinearLayout llHaibao,
      @NonNull LinearLayout llPengyouquan, @NonNull LinearLayout llWeixin,
      @NonNull RelativeLayout rlCode, @NonNull RelativeLayout rlHaibao,
      @NonNull RelativeLayout rlShare, @NonNull TextView tvCancel, @NonNull TextView tvHaibaoTime,
      @NonNull TextView tvHaibaoTitle, @NonNull TextView tvLogo, @NonNull TextView tvMain1,
      @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivHaibao = ivHaibao;
    this.ivLogo = ivLogo;
    this.llHaibao = llHaibao;
    this.llPengyouquan = llPengyouquan;
    this.llWeixin = llWeixin;
    this.rlCode = rlCode;
    this.rlHaibao = rlHaibao;
    this.rlShare = rlShare;
    this.tvCancel = tvCancel;
    this.tvHaibaoTime = tvHaibaoTime;
    this.tvHaibaoTitle = tvHaibaoTitle;
    this.tvLogo = tvLogo;
    this.tvMain = tvMain;
    this.tvMain1 = tvMain1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShengchenghaibaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShengchenghaibaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root itself; with true, inflate
    // would return parent, and bind would search for the ids under the wrong view. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.shengchenghaibao, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; the
    // one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShengchenghaibaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this labeled block, which skips the return and
    // falls through to the throw below. Because the views are checked in this order, if both
    // iv_logo and tv_cancel were absent, only iv_logo would be reported.
    missingId: {
      id = R.id.iv_code;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id.
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_haibao;
      ImageView ivHaibao = ViewBindings.findChildViewById(rootView, id);
      if (ivHaibao == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_haibao;
      LinearLayout llHaibao = ViewBindings.findChildViewById(rootView, id);
      if (llHaibao == null) {
        break missingId;
      }

      id = R.id.ll_pengyouquan;
      LinearLayout llPengyouquan = ViewBindings.findChildViewById(rootView, id);
      if (llPengyouquan == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.rl_haibao;
      RelativeLayout rlHaibao = ViewBindings.findChildViewById(rootView, id);
      if (rlHaibao == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_haibao_time;
      TextView tvHaibaoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHaibaoTime == null) {
        break missingId;
      }

      id = R.id.tv_haibao_title;
      TextView tvHaibaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHaibaoTitle == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_main_;
      TextView tvMain1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMain1 == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ShengchenghaibaoBinding((RelativeLayout) rootView, ivCode, ivHaibao, ivLogo,
          llHaibao, llPengyouquan, llWeixin, rlCode, rlHaibao, rlShare, tvCancel, tvHaibaoTime,
          tvHaibaoTitle, tvLogo, tvMain1, tvMain);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName turns
    // that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
