/*
 * Gathers the seventeen named views of R.layout.fragment_online_business_info (six LinearLayouts,
 * three RelativeLayouts and eight TextViews) under a RelativeLayout root into one holder. The
 * inflate overloads load the layout and pass it to bind. bind checks the IDs in the order the
 * fields are declared and builds the holder only when every one is present; otherwise it throws a
 * NullPointerException that names the first gap. Because the constructor is private and reached
 * only from bind, a holder never contains a null view, and callers read its public final fields
 * and attach getRoot().
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class FragmentOnlineBusinessInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind's cast enforces this root type.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * The ID rl_menber also appears in the meeting detail holder; since lookups search only under
   * the given root, each holder gets its own view.
   */
  @NonNull
  public final RelativeLayout rlMenber;

  @NonNull
  public final RelativeLayout rlOffline;

  @NonNull
  public final RelativeLayout rlXsLiushui;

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
  public final TextView tvXsCywj;

  @NonNull
  public final TextView tvXsYdsc;

  @NonNull
  public final TextView tvXsYdwz;

  /**
   * Private and called only from bind, after every one of the seventeen views has passed its null
   * check.
   */
  private FragmentOnlineBusinessInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBfcs, @NonNull LinearLayout llCyhd, @NonNull LinearLayout llCywj,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llXgcp, @NonNull LinearLayout llYdwz,
      @NonNull RelativeLayout rlMenber, @NonNull RelativeLayout rlOffline,
      @NonNull RelativeLayout rlXsLiushui, @NonNull TextView tvNum,
      @NonNull TextView tvOfflineBfcs, @NonNull TextView tvOfflineCyhd,
      @NonNull TextView tvOfflineTlsc, @NonNull TextView tvOfflineXgcp,
      @NonNull TextView tvXsCywj, @NonNull TextView tvXsYdsc, @NonNull TextView tvXsYdwz) {
    this.rootView = rootView;
    this.llBfcs = llBfcs;
    this.llCyhd = llCyhd;
    this.llCywj = llCywj;
    this.llSelect = llSelect;
    this.llXgcp = llXgcp;
    this.llYdwz = llYdwz;
    this.rlMenber = rlMenber;
    this.rlOffline = rlOffline;
    this.rlXsLiushui = rlXsLiushui;
    this.tvNum = tvNum;
    this.tvOfflineBfcs = tvOfflineBfcs;
    this.tvOfflineCyhd = tvOfflineCyhd;
    this.tvOfflineTlsc = tvOfflineTlsc;
    this.tvOfflineXgcp = tvOfflineXgcp;
    this.tvXsCywj = tvXsCywj;
    this.tvXsYdsc = tvXsYdsc;
    this.tvXsYdwz = tvXsYdwz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root, which bind needs
    // as its starting point; a non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_online_business_info, parent, false);
    // addView is called on parent, so a true flag needs a non-null parent to go with it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose root is a RelativeLayout and which contains all seventeen IDs, such as
   * a view inflated by other code.
   */
  @NonNull
  public static FragmentOnlineBusinessInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out with id still set to the ID just tried, so the throw below
    // reports the earliest missing view in this order.
    missingId: {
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

      // Example: if the six LinearLayouts and three RelativeLayouts are found but tv_num is not,
      // the break here leaves id at R.id.tv_num, and the seven TextViews after it are never
      // searched.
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

      // Reached only when all seventeen lookups returned a view; the cast fails if the layout's
      // root is not a RelativeLayout.
      return new FragmentOnlineBusinessInfoBinding((RelativeLayout) rootView, llBfcs, llCyhd, llCywj,
          llSelect, llXgcp, llYdwz, rlMenber, rlOffline, rlXsLiushui, tvNum, tvOfflineBfcs,
          tvOfflineCyhd, tvOfflineTlsc, tvOfflineXgcp, tvXsCywj, tvXsYdsc, tvXsYdwz);
    }
    // getResourceName yields the full name, e.g. "com.telredex.linker:id/tv_xs_ydwz" when that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
