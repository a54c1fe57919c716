/*
 * Binds the fragment_wait_authorize layout, whose root is a LinearLayout, to eleven typed view
 * fields. Both inflate overloads end in bind, which looks up each view by id in declaration order
 * and throws NullPointerException naming the first id it cannot find. A returned instance
 * therefore has all fields set, and getRoot returns the same root that the lookups searched.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class FragmentWaitAuthorizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llEmptyWeight;

  /**
   * Typed as LinearLayout, so bind requires the view with id rl_select to be a LinearLayout, or
   * the assignment there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSelect;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvDaibiao;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSelectedNum;

  private FragmentWaitAuthorizeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnReject, @NonNull CheckBox cbAll, @NonNull LinearLayout llData,
      @NonNull LinearLayout llEmptyWeight, @NonNull LinearLayout rlSelect,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr, @NonNull TextView tvDaibiao,
      @NonNull TextView tvDate, @NonNull TextView tvSelectedNum) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnReject = btnReject;
    this.cbAll = cbAll;
    this.llData = llData;
    this.llEmptyWeight = llEmptyWeight;
    this.rlSelect = rlSelect;
    this.rv = rv;
    this.sr = sr;
    this.tvDaibiao = tvDaibiao;
    this.tvDate = tvDate;
    this.tvSelectedNum = tvSelectedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and that
    // root is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_wait_authorize, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitAuthorizeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path after the block reports the last id tried,
    // which is the one that was missing.
    int id;
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_empty_weight;
      LinearLayout llEmptyWeight = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyWeight == null) {
        break missingId;
      }

      id = R.id.rl_select;
      // The found view must be a LinearLayout for this assignment to succeed.
      LinearLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tv_daibiao;
      TextView tvDaibiao = ViewBindings.findChildViewById(rootView, id);
      if (tvDaibiao == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException even
      // after all lookups succeed.
      return new FragmentWaitAuthorizeBinding((LinearLayout) rootView, btnAgree, btnReject, cbAll,
          llData, llEmptyWeight, rlSelect, rv, sr, tvDaibiao, tvDate, tvSelectedNum);
    }
    // Converts the failing id to its resource name. For example, a layout without tv_date yields a
    // message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
