/*
 * Binds the activity_authorize_change layout, a LinearLayout root with thirty-eight required views
 * under it, one of them an included title layout. inflate builds the view tree and passes the root
 * to bind. bind looks each id up in declaration order and stops at the first that is absent,
 * throwing a NullPointerException with that id's resource name. When every lookup succeeds, bind
 * builds the object in one constructor call, so a binding either has all thirty-eight views or is
 * never created.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * Final and holding no state beyond the views found by bind; each field keeps the view object
 * found at binding time.
 */
public final class ActivityAuthorizeChangeBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it, and bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The title include is stored as its own binding object, so its inner views are reached through
   * this field instead of through separate fields here.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final ImageView ivStatusBig;

  @NonNull
  public final ImageView ivTjChange;

  @NonNull
  public final ImageView ivTjDel;

  @NonNull
  public final ImageView ivYwyCall;

  @NonNull
  public final ImageView ivYwyChange;

  @NonNull
  public final ImageView ivZrCall;

  @NonNull
  public final ImageView ivZrChange;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llAuthorizeTime;

  @NonNull
  public final LinearLayout llClinical;

  @NonNull
  public final LinearLayout llOpera;

  @NonNull
  public final LinearLayout llSales;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTopDaysRemaining;

  @NonNull
  public final RelativeLayout rlPostpone;

  /**
   * The field holds only the view; this class gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvSales;

  /**
   * Typed ScrollView, so the view under R.id.sv must be a ScrollView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAuthorizeStatus;

  @NonNull
  public final TextView tvAuthorizeStatus2;

  @NonNull
  public final TextView tvClinical;

  @NonNull
  public final TextView tvClinicalAdd;

  @NonNull
  public final TextView tvDaysRemaining;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOperaLog;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvPostpone;

  @NonNull
  public final TextView tvProductFactory;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReferrer;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatusExplain;

  @NonNull
  public final TextView tvTimeNum1;

  @NonNull
  public final TextView tvTimeNum2;

  @NonNull
  public final TextView tvYwy;

  @NonNull
  public final TextView tvZr;

  /**
   * Typed as plain View, so any kind of view under R.id.view_status satisfies this binding.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Private and called only from bind. Its thirty-nine parameters are positional, so the argument
   * order in bind must match this list exactly or views would be stored in the wrong fields, which
   * the compiler catches only where the types differ.
   */
  private ActivityAuthorizeChangeBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding includeTitle,
      @NonNull ImageView ivStatusBig,
      @NonNull ImageView ivTjChange,
      @NonNull ImageView ivTjDel,
      @NonNull ImageView ivYwyCall,
      @NonNull ImageView ivYwyChange,
      @NonNull ImageView ivZrCall,
      @NonNull ImageView ivZrChange,
      @NonNull LinearLayout llArea,
      @NonNull LinearLayout llAuthorizeTime,
      @NonNull LinearLayout llClinical,
      @NonNull LinearLayout llOpera,
      @NonNull LinearLayout llSales,
      @NonNull LinearLayout llShare,
      @NonNull LinearLayout llTopDaysRemaining,
      @NonNull RelativeLayout rlPostpone,
      @NonNull RecyclerView rvSales,
      @NonNull ScrollView sv,
      @NonNull TextView tvArea,
      @NonNull TextView tvAuthorizeStatus,
      @NonNull TextView tvAuthorizeStatus2,
      @NonNull TextView tvClinical,
      @NonNull TextView tvClinicalAdd,
      @NonNull TextView tvDaysRemaining,
      @NonNull TextView tvEndTime,
      @NonNull TextView tvOperaLog,
      @NonNull TextView tvOrgName,
      @NonNull TextView tvPostpone,
      @NonNull TextView tvProductFactory,
      @NonNull TextView tvProductName,
      @NonNull TextView tvReferrer,
      @NonNull TextView tvStartTime,
      @NonNull TextView tvStatusExplain,
      @NonNull TextView tvTimeNum1,
      @NonNull TextView tvTimeNum2,
      @NonNull TextView tvYwy,
      @NonNull TextView tvZr,
      @NonNull View viewStatus) {
    // Assignments only, no checks: bind has already made sure none of these references is null.
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivStatusBig = ivStatusBig;
    this.ivTjChange = ivTjChange;
    this.ivTjDel = ivTjDel;
    this.ivYwyCall = ivYwyCall;
    this.ivYwyChange = ivYwyChange;
    this.ivZrCall = ivZrCall;
    this.ivZrChange = ivZrChange;
    this.llArea = llArea;
    this.llAuthorizeTime = llAuthorizeTime;
    this.llClinical = llClinical;
    this.llOpera = llOpera;
    this.llSales = llSales;
    this.llShare = llShare;
    this.llTopDaysRemaining = llTopDaysRemaining;
    this.rlPostpone = rlPostpone;
    this.rvSales = rvSales;
    this.sv = sv;
    this.tvArea = tvArea;
    this.tvAuthorizeStatus = tvAuthorizeStatus;
    this.tvAuthorizeStatus2 = tvAuthorizeStatus2;
    this.tvClinical = tvClinical;
    this.tvClinicalAdd = tvClinicalAdd;
    this.tvDaysRemaining = tvDaysRemaining;
    this.tvEndTime = tvEndTime;
    this.tvOperaLog = tvOperaLog;
    this.tvOrgName = tvOrgName;
    this.tvPostpone = tvPostpone;
    this.tvProductFactory = tvProductFactory;
    this.tvProductName = tvProductName;
    this.tvReferrer = tvReferrer;
    this.tvStartTime = tvStartTime;
    this.tvStatusExplain = tvStatusExplain;
    this.tvTimeNum1 = tvTimeNum1;
    this.tvTimeNum2 = tvTimeNum2;
    this.tvYwy = tvYwy;
    this.tvZr = tvZr;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, the type bind casts the root to.
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not yet turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent still supplies layout params; attaching then happens by hand
    // below.
    View root = inflater.inflate(R.layout.activity_authorize_change, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as any other root passed to bind.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds these ids. The lookups depend only on the ids, so a root
   * from another layout that happens to share them also binds.
   */
  @NonNull
  public static ActivityAuthorizeChangeBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id of the lookup that
    // failed.
    int id;
    // Every failed check breaks out of this block to the throw below. A full pass returns from
    // inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Only the include's root is checked here; the views inside it are resolved by
      // IncludeTitleNewRelativeBinding.bind before the remaining lookups run.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      // From here the lookups follow field order. If both iv_status_big and tv_zr are missing, the
      // error names iv_status_big because it is checked first.
      id = R.id.iv_status_big;
      ImageView ivStatusBig = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBig == null) {
        break missingId;
      }

      id = R.id.iv_tj_change;
      ImageView ivTjChange = ViewBindings.findChildViewById(rootView, id);
      if (ivTjChange == null) {
        break missingId;
      }

      id = R.id.iv_tj_del;
      ImageView ivTjDel = ViewBindings.findChildViewById(rootView, id);
      if (ivTjDel == null) {
        break missingId;
      }

      // The call and change icons of both the ywy and zr rows are all required; a layout missing
      // any one of the four fails to bind.
      id = R.id.iv_ywy_call;
      ImageView ivYwyCall = ViewBindings.findChildViewById(rootView, id);
      if (ivYwyCall == null) {
        break missingId;
      }

      id = R.id.iv_ywy_change;
      ImageView ivYwyChange = ViewBindings.findChildViewById(rootView, id);
      if (ivYwyChange == null) {
        break missingId;
      }

      id = R.id.iv_zr_call;
      ImageView ivZrCall = ViewBindings.findChildViewById(rootView, id);
      if (ivZrCall == null) {
        break missingId;
      }

      id = R.id.iv_zr_change;
      ImageView ivZrChange = ViewBindings.findChildViewById(rootView, id);
      if (ivZrChange == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_authorize_time;
      LinearLayout llAuthorizeTime = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorizeTime == null) {
        break missingId;
      }

      id = R.id.ll_clinical;
      LinearLayout llClinical = ViewBindings.findChildViewById(rootView, id);
      if (llClinical == null) {
        break missingId;
      }

      id = R.id.ll_opera;
      LinearLayout llOpera = ViewBindings.findChildViewById(rootView, id);
      if (llOpera == null) {
        break missingId;
      }

      id = R.id.ll_sales;
      LinearLayout llSales = ViewBindings.findChildViewById(rootView, id);
      if (llSales == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_top_days_remaining;
      LinearLayout llTopDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (llTopDaysRemaining == null) {
        break missingId;
      }

      id = R.id.rl_postpone;
      RelativeLayout rlPostpone = ViewBindings.findChildViewById(rootView, id);
      if (rlPostpone == null) {
        break missingId;
      }

      // Assigned to RecyclerView, so a view of another type under rv_sales fails with a
      // ClassCastException here, not with the missing-view error.
      id = R.id.rv_sales;
      RecyclerView rvSales = ViewBindings.findChildViewById(rootView, id);
      if (rvSales == null) {
        break missingId;
      }

      // The same type rule applies to sv: a view under this id that is not a ScrollView fails at
      // this assignment.
      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_authorize_status;
      TextView tvAuthorizeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeStatus == null) {
        break missingId;
      }

      // tv_authorize_status and tv_authorize_status2 are separate ids and both must exist; finding
      // one does not satisfy the other.
      id = R.id.tv_authorize_status2;
      TextView tvAuthorizeStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_clinical;
      TextView tvClinical = ViewBindings.findChildViewById(rootView, id);
      if (tvClinical == null) {
        break missingId;
      }

      id = R.id.tv_clinical_add;
      TextView tvClinicalAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicalAdd == null) {
        break missingId;
      }

      id = R.id.tv_days_remaining;
      TextView tvDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysRemaining == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_opera_log;
      TextView tvOperaLog = ViewBindings.findChildViewById(rootView, id);
      if (tvOperaLog == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_postpone;
      TextView tvPostpone = ViewBindings.findChildViewById(rootView, id);
      if (tvPostpone == null) {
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

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status_explain;
      TextView tvStatusExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusExplain == null) {
        break missingId;
      }

      // tv_time_num1 and tv_time_num2 are likewise checked one by one, in that order.
      id = R.id.tv_time_num1;
      TextView tvTimeNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNum1 == null) {
        break missingId;
      }

      id = R.id.tv_time_num2;
      TextView tvTimeNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNum2 == null) {
        break missingId;
      }

      id = R.id.tv_ywy;
      TextView tvYwy = ViewBindings.findChildViewById(rootView, id);
      if (tvYwy == null) {
        break missingId;
      }

      id = R.id.tv_zr;
      TextView tvZr = ViewBindings.findChildViewById(rootView, id);
      if (tvZr == null) {
        break missingId;
      }

      // Typed as plain View, so this lookup can only fail by being absent, never by its type.
      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups have passed. The root is cast to LinearLayout,
      // so a root of another type throws a ClassCastException here, and the arguments follow the
      // constructor's parameter order.
      return new ActivityAuthorizeChangeBinding((LinearLayout) rootView, binding_includeTitle,
          ivStatusBig, ivTjChange, ivTjDel, ivYwyCall, ivYwyChange, ivZrCall, ivZrChange, llArea,
          llAuthorizeTime, llClinical, llOpera, llSales, llShare, llTopDaysRemaining, rlPostpone,
          rvSales, sv, tvArea, tvAuthorizeStatus, tvAuthorizeStatus2, tvClinical, tvClinicalAdd,
          tvDaysRemaining, tvEndTime, tvOperaLog, tvOrgName, tvPostpone, tvProductFactory,
          tvProductName, tvReferrer, tvStartTime, tvStatusExplain, tvTimeNum1, tvTimeNum2, tvYwy,
          tvZr, viewStatus);
    }
    // id still holds the failed lookup's id. getResourceName gives its full package:type/name
    // form, for example one ending in :id/view_status when only that last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the log shows directly
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
