/*
 * Binds activity_org_direction's views to typed fields under a LinearLayout root. The inflate
 * overloads load the layout and delegate to bind, which resolves nine required children by id in
 * sequence. It builds the binding only if all nine are present; otherwise it throws, naming the
 * first missing id. Every field is therefore set once and is never null after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class ActivityOrgDirectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final RecyclerView rvMonth2;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvUpTip;

  /**
   * Reachable only from bind, which supplies non-null views in the same order as the parameter
   * list.
   */
  private ActivityOrgDirectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llEmpty, @NonNull RecyclerView rv, @NonNull RecyclerView rvMonth,
      @NonNull RecyclerView rvMonth2, @NonNull SmartRefreshLayout sr, @NonNull NestedScrollView sv,
      @NonNull TextView tvNum, @NonNull TextView tvOrgName, @NonNull TextView tvUpTip) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.rvMonth = rvMonth;
    this.rvMonth2 = rvMonth2;
    this.sr = sr;
    this.sv = sv;
    this.tvNum = tvNum;
    this.tvOrgName = tvOrgName;
    this.tvUpTip = tvUpTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no attachment is possible and no container applies layout
    // parameters from the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_org_direction, parent, false);
    // Attaching manually after inflating with attachToRoot false keeps root pointing at the
    // layout's own root view. A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgDirectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If ll_empty and rv are found but rv_month is not, control leaves the block with id equal
      // to R.id.rv_month, and no later views are searched.
      id = R.id.ll_empty;
      RelativeLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.rv_month2;
      RecyclerView rvMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth2 == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_up_tip;
      TextView tvUpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTip == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a LinearLayout, matching the type getRoot returns.
      return new ActivityOrgDirectionBinding((LinearLayout) rootView, llEmpty, rv, rvMonth,
          rvMonth2, sr, sv, tvNum, tvOrgName, tvUpTip);
    }
    // Reached only by a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
