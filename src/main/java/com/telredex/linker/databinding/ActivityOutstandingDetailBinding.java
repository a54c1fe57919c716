/*
 * Binds activity_outstanding_detail's four required views, under a LinearLayout root, to typed
 * fields. The inflate overloads load the layout and call bind. bind checks each id in turn and
 * either constructs the binding or throws a NullPointerException naming the first id not found.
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

public final class ActivityOutstandingDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOpinion;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPerson;

  @NonNull
  public final TextView tvCommit;

  private ActivityOutstandingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOpinion, @NonNull ImageView ivBack, @NonNull RecyclerView rvPerson,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etOpinion = etOpinion;
    this.ivBack = ivBack;
    this.rvPerson = rvPerson;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutstandingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means attachToParent must stay false, as this overload ensures.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutstandingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent. addView
    // then attaches it only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_outstanding_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutstandingDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: with et_opinion present but iv_back missing, the
      // exception names iv_back even if later views are missing too.
      id = R.id.et_opinion;
      EditText etOpinion = ViewBindings.findChildViewById(rootView, id);
      if (etOpinion == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_person;
      RecyclerView rvPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvPerson == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The cast to LinearLayout must match the layout's root element, or it throws
      // ClassCastException.
      return new ActivityOutstandingDetailBinding((LinearLayout) rootView, etOpinion, ivBack,
          rvPerson, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
