/*
 * Holds typed references to the views of the activity_feedback_wx layout, so callers do not repeat
 * findViewById lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by ID in a fixed order, wraps the included title view in its own
 * binding, and only then calls the private constructor. If any lookup returns null, bind stops at
 * that view and throws a NullPointerException naming its resource ID, so a returned instance
 * always holds every view. The layout root must be a LinearLayout, because bind casts it to one.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityFeedbackWxBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSump;

  /**
   * A nested binding rather than a raw View, so the title layout's own children are reached
   * through includeTitle's fields.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final LinearLayout llCustomer2;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final RelativeLayout rlWriteDuration;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RecyclerView rvSumpLabel;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvOrgRequired;

  @NonNull
  public final TextView tvPicRequired;

  @NonNull
  public final TextView tvPicTitle;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSummaryRequired;

  @NonNull
  public final TextView tvTaskDesTitle;

  @NonNull
  public final TextView tvWriteDuration;

  private ActivityFeedbackWxBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSump,
      @NonNull IncludeTitleNewRelativeBinding includeTitle,
      @NonNull LinearLayout llCustomer2,
      @NonNull LinearLayout llDevice,
      @NonNull RelativeLayout rlFile,
      @NonNull RelativeLayout rlProduct,
      @NonNull RelativeLayout rlWriteDuration,
      @NonNull RecyclerView rvPic,
      @NonNull RecyclerView rvSumpLabel,
      @NonNull TextView tvCustomer,
      @NonNull TextView tvDepartment,
      @NonNull TextView tvFile,
      @NonNull TextView tvNickname,
      @NonNull TextView tvOrg,
      @NonNull TextView tvOrgRequired,
      @NonNull TextView tvPicRequired,
      @NonNull TextView tvPicTitle,
      @NonNull TextView tvPlanTime,
      @NonNull TextView tvProduct,
      @NonNull TextView tvSummaryRequired,
      @NonNull TextView tvTaskDesTitle,
      @NonNull TextView tvWriteDuration) {
    this.rootView = rootView;
    this.etSump = etSump;
    this.includeTitle = includeTitle;
    this.llCustomer2 = llCustomer2;
    this.llDevice = llDevice;
    this.rlFile = rlFile;
    this.rlProduct = rlProduct;
    this.rlWriteDuration = rlWriteDuration;
    this.rvPic = rvPic;
    this.rvSumpLabel = rvSumpLabel;
    this.tvCustomer = tvCustomer;
    this.tvDepartment = tvDepartment;
    this.tvFile = tvFile;
    this.tvNickname = tvNickname;
    this.tvOrg = tvOrg;
    this.tvOrgRequired = tvOrgRequired;
    this.tvPicRequired = tvPicRequired;
    this.tvPicTitle = tvPicTitle;
    this.tvPlanTime = tvPlanTime;
    this.tvProduct = tvProduct;
    this.tvSummaryRequired = tvSummaryRequired;
    this.tvTaskDesTitle = tvTaskDesTitle;
    this.tvWriteDuration = tvWriteDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a parent; use the
    // three-argument overload when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true: the parent still supplies
    // layout parameters, and attaching is done by hand below so the layout root is returned rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_feedback_wx, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackWxBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a break leaves the block it still holds the ID of the
    // view that was missing.
    int id;
    // Labeled block used as a single exit for all failures: each null check breaks out to the
    // throw after the block, while the success path returns from inside it.
    missingId: {
      id = R.id.et_sump;
      EditText etSump = ViewBindings.findChildViewById(rootView, id);
      if (etSump == null) {
        break missingId;
      }

      // The include is found by the ID set on it, which becomes the ID of the included layout's
      // root.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind is never handed a null view.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.ll_customer2;
      LinearLayout llCustomer2 = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer2 == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.rl_file;
      RelativeLayout rlFile = ViewBindings.findChildViewById(rootView, id);
      if (rlFile == null) {
        break missingId;
      }

      id = R.id.rl_product;
      RelativeLayout rlProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlProduct == null) {
        break missingId;
      }

      id = R.id.rl_write_duration;
      RelativeLayout rlWriteDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlWriteDuration == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.rv_sump_label;
      RecyclerView rvSumpLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvSumpLabel == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_org_required;
      TextView tvOrgRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgRequired == null) {
        break missingId;
      }

      id = R.id.tv_pic_required;
      TextView tvPicRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvPicRequired == null) {
        break missingId;
      }

      id = R.id.tv_pic_title;
      TextView tvPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_summary_required;
      TextView tvSummaryRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryRequired == null) {
        break missingId;
      }

      id = R.id.tv_task_des_title;
      TextView tvTaskDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_write_duration;
      TextView tvWriteDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteDuration == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new ActivityFeedbackWxBinding((LinearLayout) rootView, etSump, binding_includeTitle,
          llCustomer2, llDevice, rlFile, rlProduct, rlWriteDuration, rvPic, rvSumpLabel,
          tvCustomer, tvDepartment, tvFile, tvNickname, tvOrg, tvOrgRequired, tvPicRequired,
          tvPicTitle, tvPlanTime, tvProduct, tvSummaryRequired, tvTaskDesTitle, tvWriteDuration);
    }
    // Lookups run in the order written, so only the first missing view is reported: if both tv_org
    // and tv_product were absent, id would hold R.id.tv_org, the message would name it, and
    // tv_product would never be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
