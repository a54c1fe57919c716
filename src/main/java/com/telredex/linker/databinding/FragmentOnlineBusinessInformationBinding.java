/*
 * Holds typed references to the views of the fragment_online_business_information layout, so
 * callers reach them without their own findViewById calls. A caller gets an instance from inflate,
 * which inflates the layout and hands its root to bind, or calls bind directly on a root that is
 * already inflated. bind looks up all twenty-four child views by ID and passes them, with the
 * root, to the private constructor. Every field is final and set once there, so an instance
 * reflects one view tree and must be rebuilt if that tree is inflated again. A layout missing any
 * of the IDs makes bind throw instead of returning a partly filled binding.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * Fragment商户信息
 */
public final class FragmentOnlineBusinessInformationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, exposed only through getRoot, and typed as
   * RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is the child view found under the matching snake_case ID in bind, for
   * example flHead under R.id.fl_head. None can be null once construction succeeds.
   */
  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llBfcs;

  @NonNull
  public final LinearLayout llCyhd;

  @NonNull
  public final LinearLayout llCywj;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llXgcp;

  @NonNull
  public final LinearLayout llYdwz;

  @NonNull
  public final RelativeLayout rlMenber;

  @NonNull
  public final RelativeLayout rlOffline;

  @NonNull
  public final RelativeLayout rlXsLiushui;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvKeshi;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOfflineBfcs;

  @NonNull
  public final TextView tvOfflineCyhd;

  @NonNull
  public final TextView tvOfflineTlsc;

  @NonNull
  public final TextView tvOfflineXgcp;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvXsCywj;

  @NonNull
  public final TextView tvXsYdsc;

  @NonNull
  public final TextView tvXsYdwz;

  @NonNull
  public final TextView tvZhicheng;

  private FragmentOnlineBusinessInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flHead, @NonNull ImageView ivHead, @NonNull LinearLayout llBfcs,
      @NonNull LinearLayout llCyhd, @NonNull LinearLayout llCywj, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llXgcp, @NonNull LinearLayout llYdwz, @NonNull RelativeLayout rlMenber,
      @NonNull RelativeLayout rlOffline, @NonNull RelativeLayout rlXsLiushui,
      @NonNull TextView tvBigName, @NonNull TextView tvKeshi, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvOfflineBfcs, @NonNull TextView tvOfflineCyhd,
      @NonNull TextView tvOfflineTlsc, @NonNull TextView tvOfflineXgcp, @NonNull TextView tvOrg,
      @NonNull TextView tvXsCywj, @NonNull TextView tvXsYdsc, @NonNull TextView tvXsYdwz,
      @NonNull TextView tvZhicheng) {
    // Only bind calls this constructor, and only after every lookup has succeeded, so the
    // arguments are already checked for null.
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivHead = ivHead;
    this.llBfcs = llBfcs;
    this.llCyhd = llCyhd;
    this.llCywj = llCywj;
    this.llSelect = llSelect;
    this.llXgcp = llXgcp;
    this.llYdwz = llYdwz;
    this.rlMenber = rlMenber;
    this.rlOffline = rlOffline;
    this.rlXsLiushui = rlXsLiushui;
    this.tvBigName = tvBigName;
    this.tvKeshi = tvKeshi;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOfflineBfcs = tvOfflineBfcs;
    this.tvOfflineCyhd = tvOfflineCyhd;
    this.tvOfflineTlsc = tvOfflineTlsc;
    this.tvOfflineXgcp = tvOfflineXgcp;
    this.tvOrg = tvOrg;
    this.tvXsCywj = tvXsCywj;
    this.tvXsYdsc = tvXsYdsc;
    this.tvXsYdwz = tvXsYdwz;
    this.tvZhicheng = tvZhicheng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was handed to bind; when inflate attached it, this view is
    // already a child of the parent.
    return rootView;
  }

  @NonNull
  public static FragmentOnlineBusinessInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineBusinessInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout attributes resolve against it, and always passes
    // false for attaching. With true the inflater would return the parent instead of the layout
    // root, and bind would then look for the IDs under the wrong view.
    View root = inflater.inflate(R.layout.fragment_online_business_information, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineBusinessInformationBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the view that was not
    // found; the first missing ID in lookup order is the one reported.
    int id;
    // Labeled block: every failed lookup breaks out to the error path below, and only a run in
    // which all twenty-four views are found reaches the return inside it.
    missingId: {
      id = R.id.fl_head;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, so a bare view fails on this first ID.
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_bfcs;
      LinearLayout llBfcs = ViewBindings.findChildViewById(rootView, id);
      if (llBfcs == null) {
        break missingId;
      }

      id = R.id.ll_cyhd;
      LinearLayout llCyhd = ViewBindings.findChildViewById(rootView, id);
      if (llCyhd == null) {
        break missingId;
      }

      id = R.id.ll_cywj;
      LinearLayout llCywj = ViewBindings.findChildViewById(rootView, id);
      if (llCywj == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_xgcp;
      LinearLayout llXgcp = ViewBindings.findChildViewById(rootView, id);
      if (llXgcp == null) {
        break missingId;
      }

      id = R.id.ll_ydwz;
      LinearLayout llYdwz = ViewBindings.findChildViewById(rootView, id);
      if (llYdwz == null) {
        break missingId;
      }

      id = R.id.rl_menber;
      RelativeLayout rlMenber = ViewBindings.findChildViewById(rootView, id);
      if (rlMenber == null) {
        break missingId;
      }

      id = R.id.rl_offline;
      RelativeLayout rlOffline = ViewBindings.findChildViewById(rootView, id);
      if (rlOffline == null) {
        break missingId;
      }

      id = R.id.rl_xs_liushui;
      RelativeLayout rlXsLiushui = ViewBindings.findChildViewById(rootView, id);
      if (rlXsLiushui == null) {
        break missingId;
      }

      id = R.id.tv_big_name;
      TextView tvBigName = ViewBindings.findChildViewById(rootView, id);
      if (tvBigName == null) {
        break missingId;
      }

      id = R.id.tv_keshi;
      TextView tvKeshi = ViewBindings.findChildViewById(rootView, id);
      if (tvKeshi == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_offline_bfcs;
      TextView tvOfflineBfcs = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineBfcs == null) {
        break missingId;
      }

      id = R.id.tv_offline_cyhd;
      TextView tvOfflineCyhd = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCyhd == null) {
        break missingId;
      }

      id = R.id.tv_offline_tlsc;
      TextView tvOfflineTlsc = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTlsc == null) {
        break missingId;
      }

      id = R.id.tv_offline_xgcp;
      TextView tvOfflineXgcp = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineXgcp == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_xs_cywj;
      TextView tvXsCywj = ViewBindings.findChildViewById(rootView, id);
      if (tvXsCywj == null) {
        break missingId;
      }

      id = R.id.tv_xs_ydsc;
      TextView tvXsYdsc = ViewBindings.findChildViewById(rootView, id);
      if (tvXsYdsc == null) {
        break missingId;
      }

      id = R.id.tv_xs_ydwz;
      TextView tvXsYdwz = ViewBindings.findChildViewById(rootView, id);
      if (tvXsYdwz == null) {
        break missingId;
      }

      id = R.id.tv_zhicheng;
      TextView tvZhicheng = ViewBindings.findChildViewById(rootView, id);
      if (tvZhicheng == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another class makes this
      // throw ClassCastException rather than the missing-ID error.
      return new FragmentOnlineBusinessInformationBinding((RelativeLayout) rootView, flHead,
          ivHead, llBfcs, llCyhd, llCywj, llSelect, llXgcp, llYdwz, rlMenber, rlOffline,
          rlXsLiushui, tvBigName, tvKeshi, tvName, tvNum, tvOfflineBfcs, tvOfflineCyhd,
          tvOfflineTlsc, tvOfflineXgcp, tvOrg, tvXsCywj, tvXsYdsc, tvXsYdwz, tvZhicheng);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the view, for example a name ending in id/tv_org when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, so a layout mismatch shows up as a crash
    // at bind time instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
