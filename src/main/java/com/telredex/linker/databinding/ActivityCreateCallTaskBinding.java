/*
 * Connects the views of the activity_create_call_task layout to typed fields, so an activity can
 * use them without looking each one up again. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required id under that root in a fixed order, wraps
 * the include_title subtree in its own binding, and hands everything to the private constructor.
 * If any lookup comes back empty, bind throws instead of returning a partly filled object, so
 * every public field of a returned instance is non-null. The caller reaches the top-level
 * LinearLayout through getRoot.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * Holds one final reference per required view. All of them are fixed at construction and there are
 * no setters, so an instance stays tied to the view tree it was bound from.
 */
public final class ActivityCreateCallTaskBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is private and handed out only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSump;

  /**
   * Kept as the include's own binding rather than a raw View, so the views inside the title are
   * reached through that object's fields.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final LinearLayout llOpera;

  @NonNull
  public final LinearLayout llSelectMore;

  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final RelativeLayout rlProduct;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvOrg;

  @NonNull
  public final RecyclerView rvSumpLabel;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSummaryRequired;

  @NonNull
  public final TextView tvTaskDesTitle;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private ActivityCreateCallTaskBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSump,
      @NonNull IncludeTitleNewRelativeBinding includeTitle,
      @NonNull ImageView ivCall,
      @NonNull LinearLayout llOpera,
      @NonNull LinearLayout llSelectMore,
      @NonNull RelativeLayout rlFile,
      @NonNull RelativeLayout rlProduct,
      @NonNull RecyclerView rvOrg,
      @NonNull RecyclerView rvSumpLabel,
      @NonNull TextView tvCallDuration,
      @NonNull TextView tvCallTime,
      @NonNull TextView tvCustomer,
      @NonNull TextView tvDepartment,
      @NonNull TextView tvFile,
      @NonNull TextView tvOrg,
      @NonNull TextView tvPhone,
      @NonNull TextView tvProduct,
      @NonNull TextView tvSummaryRequired,
      @NonNull TextView tvTaskDesTitle,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etSump = etSump;
    this.includeTitle = includeTitle;
    this.ivCall = ivCall;
    this.llOpera = llOpera;
    this.llSelectMore = llSelectMore;
    this.rlFile = rlFile;
    this.rlProduct = rlProduct;
    this.rvOrg = rvOrg;
    this.rvSumpLabel = rvSumpLabel;
    this.tvCallDuration = tvCallDuration;
    this.tvCallTime = tvCallTime;
    this.tvCustomer = tvCustomer;
    this.tvDepartment = tvDepartment;
    this.tvFile = tvFile;
    this.tvOrg = tvOrg;
    this.tvPhone = tvPhone;
    this.tvProduct = tvProduct;
    this.tvSummaryRequired = tvSummaryRequired;
    this.tvTaskDesTitle = tvTaskDesTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCallTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCallTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always off here and is done by addView below when asked. Passing attachToParent true with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_call_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCallTaskBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each break leaves this labeled block early, skips the return and reaches the throw below.
    // The first absent id in the order below is therefore the one reported.
    missingId: {
      id = R.id.et_sump;
      // findChildViewById searches the views below the root and returns null when nothing has this
      // id. The result is cast to EditText on assignment, so a view of another type under this id
      // fails with a ClassCastException rather than a null.
      EditText etSump = ViewBindings.findChildViewById(rootView, id);
      if (etSump == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Delegates to the include's own bind; anything that call throws for a view missing inside
      // the include is not caught here.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ll_opera;
      LinearLayout llOpera = ViewBindings.findChildViewById(rootView, id);
      if (llOpera == null) {
        break missingId;
      }

      id = R.id.ll_select_more;
      LinearLayout llSelectMore = ViewBindings.findChildViewById(rootView, id);
      if (llSelectMore == null) {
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

      id = R.id.rv_org;
      RecyclerView rvOrg = ViewBindings.findChildViewById(rootView, id);
      if (rvOrg == null) {
        break missingId;
      }

      id = R.id.rv_sump_label;
      RecyclerView rvSumpLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvSumpLabel == null) {
        break missingId;
      }

      id = R.id.tv_call_duration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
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

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout; otherwise this
      // throws a ClassCastException even though every lookup passed.
      return new ActivityCreateCallTaskBinding((LinearLayout) rootView, etSump,
          binding_includeTitle, ivCall, llOpera, llSelectMore, rlFile, rlProduct, rvOrg,
          rvSumpLabel, tvCallDuration, tvCallTime, tvCustomer, tvDepartment, tvFile, tvOrg,
          tvPhone, tvProduct, tvSummaryRequired, tvTaskDesTitle, tvTip);
    }
    // Worked case: if every view before tv_tip is found but tv_tip is not, id still holds
    // R.id.tv_tip. getResourceName turns it into a name of the form package:id/tv_tip, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
