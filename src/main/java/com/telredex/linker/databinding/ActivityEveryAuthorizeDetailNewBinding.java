/*
 * Ties the views of the activity_every_authorize_detail_new layout to public final fields, so a
 * screen can read and change them directly. An inflate overload creates the view tree and then
 * calls bind on its root. bind checks the required ids one at a time, turns the include_title view
 * into a nested binding, and only then calls the private constructor. A missing id stops the
 * process with an exception that names that id, so no instance ever holds a null field. getRoot
 * returns the LinearLayout at the top of the tree.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * Stores a reference to every required view of the layout. Nothing here reassigns them after
 * construction.
 */
public final class ActivityEveryAuthorizeDetailNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind casts it to LinearLayout, so the
   * layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  /**
   * A nested binding for the included title rather than a plain View; its inner views are reached
   * through it.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llOpera;

  @NonNull
  public final LinearLayout llRefuse;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShenpi;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvApplyTime1;

  @NonNull
  public final TextView tvApplyTime2;

  @NonNull
  public final TextView tvApplyUser;

  @NonNull
  public final TextView tvAuthorizePeriod;

  @NonNull
  public final TextView tvAuthorizeStatus;

  @NonNull
  public final TextView tvAuthorizeStatus2;

  @NonNull
  public final TextView tvKaifazhe;

  @NonNull
  public final TextView tvLinchuang;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvProductFactory;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReferrer;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShenpiTime;

  @NonNull
  public final TextView tvShenpiren;

  /**
   * Private constructor reached only from bind, after every argument has passed its null check.
   */
  private ActivityEveryAuthorizeDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReason,
      @NonNull IncludeTitleNewRelativeBinding includeTitle,
      @NonNull ImageView ivStatus,
      @NonNull LinearLayout llApply,
      @NonNull LinearLayout llOpera,
      @NonNull LinearLayout llRefuse,
      @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShenpi,
      @NonNull TextView tvAgree,
      @NonNull TextView tvApplyTime1,
      @NonNull TextView tvApplyTime2,
      @NonNull TextView tvApplyUser,
      @NonNull TextView tvAuthorizePeriod,
      @NonNull TextView tvAuthorizeStatus,
      @NonNull TextView tvAuthorizeStatus2,
      @NonNull TextView tvKaifazhe,
      @NonNull TextView tvLinchuang,
      @NonNull TextView tvOrg,
      @NonNull TextView tvProductFactory,
      @NonNull TextView tvProductName,
      @NonNull TextView tvReferrer,
      @NonNull TextView tvRefuse,
      @NonNull TextView tvShare,
      @NonNull TextView tvShenpiTime,
      @NonNull TextView tvShenpiren) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.includeTitle = includeTitle;
    this.ivStatus = ivStatus;
    this.llApply = llApply;
    this.llOpera = llOpera;
    this.llRefuse = llRefuse;
    this.llShare = llShare;
    this.llShenpi = llShenpi;
    this.tvAgree = tvAgree;
    this.tvApplyTime1 = tvApplyTime1;
    this.tvApplyTime2 = tvApplyTime2;
    this.tvApplyUser = tvApplyUser;
    this.tvAuthorizePeriod = tvAuthorizePeriod;
    this.tvAuthorizeStatus = tvAuthorizeStatus;
    this.tvAuthorizeStatus2 = tvAuthorizeStatus2;
    this.tvKaifazhe = tvKaifazhe;
    this.tvLinchuang = tvLinchuang;
    this.tvOrg = tvOrg;
    this.tvProductFactory = tvProductFactory;
    this.tvProductName = tvProductName;
    this.tvReferrer = tvReferrer;
    this.tvRefuse = tvRefuse;
    this.tvShare = tvShare;
    this.tvShenpiTime = tvShenpiTime;
    this.tvShenpiren = tvShenpiren;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEveryAuthorizeDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root is created without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEveryAuthorizeDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in this call, even with a parent. The parent only supplies layout
    // params, and the addView below attaches the root when the caller asks.
    View root = inflater.inflate(R.layout.activity_every_authorize_detail_new, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null one makes addView throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEveryAuthorizeDetailNewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails it holds exactly the id that was not
    // found.
    int id;
    // A break from this labeled block jumps over the return straight to the throw below, so later
    // lookups never run once one has failed.
    missingId: {
      id = R.id.et_reason;
      // The lookup returns null when no view below the root has this id. Assigning to EditText
      // casts the result, so a different widget type under et_reason fails with a
      // ClassCastException.
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's own bind checks the views inside the title; a failure there comes out of
      // this method unchanged.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // ll_apply, ll_opera, ll_refuse, ll_share and ll_shenpi are each cast to LinearLayout, so
      // the layout must use that class or a subclass for all five.
      id = R.id.ll_apply;
      LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.ll_opera;
      LinearLayout llOpera = ViewBindings.findChildViewById(rootView, id);
      if (llOpera == null) {
        break missingId;
      }

      id = R.id.ll_refuse;
      LinearLayout llRefuse = ViewBindings.findChildViewById(rootView, id);
      if (llRefuse == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_shenpi;
      LinearLayout llShenpi = ViewBindings.findChildViewById(rootView, id);
      if (llShenpi == null) {
        break missingId;
      }

      // From here the remaining lookups are TextViews. Each one must exist and be a TextView or a
      // subclass, such as an EditText or Button, for the cast to hold.
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // tv_apply_time1 and tv_apply_time2 are separate ids, and both are required; having only one
      // still fails bind.
      id = R.id.tv_apply_time1;
      TextView tvApplyTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime1 == null) {
        break missingId;
      }

      id = R.id.tv_apply_time2;
      TextView tvApplyTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime2 == null) {
        break missingId;
      }

      id = R.id.tv_apply_user;
      TextView tvApplyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyUser == null) {
        break missingId;
      }

      id = R.id.tv_authorize_period;
      TextView tvAuthorizePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizePeriod == null) {
        break missingId;
      }

      id = R.id.tv_authorize_status;
      TextView tvAuthorizeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeStatus == null) {
        break missingId;
      }

      // tv_authorize_status2 is checked on its own after tv_authorize_status; the layout needs
      // both ids.
      id = R.id.tv_authorize_status2;
      TextView tvAuthorizeStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_kaifazhe;
      TextView tvKaifazhe = ViewBindings.findChildViewById(rootView, id);
      if (tvKaifazhe == null) {
        break missingId;
      }

      id = R.id.tv_linchuang;
      TextView tvLinchuang = ViewBindings.findChildViewById(rootView, id);
      if (tvLinchuang == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_product_factory;
      TextView tvProductFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductFactory == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_referrer;
      TextView tvReferrer = ViewBindings.findChildViewById(rootView, id);
      if (tvReferrer == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_shenpi_time;
      TextView tvShenpiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShenpiTime == null) {
        break missingId;
      }

      // Last check. Reaching the return below means all the ids above were found.
      id = R.id.tv_shenpiren;
      TextView tvShenpiren = ViewBindings.findChildViewById(rootView, id);
      if (tvShenpiren == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; if the layout's top element is another type, this throws a
      // ClassCastException after all lookups succeeded.
      return new ActivityEveryAuthorizeDetailNewBinding((LinearLayout) rootView, etReason,
          binding_includeTitle, ivStatus, llApply, llOpera, llRefuse, llShare, llShenpi, tvAgree,
          tvApplyTime1, tvApplyTime2, tvApplyUser, tvAuthorizePeriod, tvAuthorizeStatus,
          tvAuthorizeStatus2, tvKaifazhe, tvLinchuang, tvOrg, tvProductFactory, tvProductName,
          tvReferrer, tvRefuse, tvShare, tvShenpiTime, tvShenpiren);
    }
    // Example: if tv_share is the first id missing, id equals R.id.tv_share here. getResourceName
    // gives a name of the form package:id/tv_share, which is appended to the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
