/*
 * Binds the nine required views of the activity_final_payment_progress_detail layout, among them
 * an EditText and a RecyclerView, under a LinearLayout root. inflate builds the tree from that
 * layout and calls bind. bind finds each view by id in a fixed order and either constructs the
 * binding with all of them or throws with the name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityFinalPaymentProgressDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOpinion;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMbPerson;

  @NonNull
  public final LinearLayout llShenhe;

  @NonNull
  public final LinearLayout llSpyj;

  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvMbPerson;

  @NonNull
  public final TextView tvRefuse;

  /**
   * Private, so bind is the only way to build an instance, and it always gets nine non-null views.
   */
  private ActivityFinalPaymentProgressDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOpinion, @NonNull ImageView ivBack, @NonNull LinearLayout llMbPerson,
      @NonNull LinearLayout llShenhe, @NonNull LinearLayout llSpyj,
      @NonNull RecyclerView rvProgress, @NonNull TextView tvAgree, @NonNull TextView tvMbPerson,
      @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.etOpinion = etOpinion;
    this.ivBack = ivBack;
    this.llMbPerson = llMbPerson;
    this.llShenhe = llShenhe;
    this.llSpyj = llSpyj;
    this.rvProgress = rvProgress;
    this.tvAgree = tvAgree;
    this.tvMbPerson = tvMbPerson;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalPaymentProgressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalPaymentProgressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attachment is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_final_payment_progress_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalPaymentProgressDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves id naming exactly the view that was not found;
    // lookups after the first failure are never attempted.
    missingId: {
      id = R.id.et_opinion;
      // The generic result is cast to the variable's type, so a view with this id but of another
      // class fails with ClassCastException instead of the missing-view error.
      EditText etOpinion = ViewBindings.findChildViewById(rootView, id);
      if (etOpinion == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_mb_person;
      LinearLayout llMbPerson = ViewBindings.findChildViewById(rootView, id);
      if (llMbPerson == null) {
        break missingId;
      }

      id = R.id.ll_shenhe;
      LinearLayout llShenhe = ViewBindings.findChildViewById(rootView, id);
      if (llShenhe == null) {
        break missingId;
      }

      id = R.id.ll_spyj;
      LinearLayout llSpyj = ViewBindings.findChildViewById(rootView, id);
      if (llSpyj == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_mb_person;
      TextView tvMbPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvMbPerson == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes all nine lookups and then fails with
      // ClassCastException at this cast.
      return new ActivityFinalPaymentProgressDetailBinding((LinearLayout) rootView, etOpinion, ivBack,
          llMbPerson, llShenhe, llSpyj, rvProgress, tvAgree, tvMbPerson, tvRefuse);
    }
    // For a root that lacks only tv_refuse, the first eight lookups succeed and id last holds
    // R.id.tv_refuse, so the message ends with ":id/tv_refuse".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
