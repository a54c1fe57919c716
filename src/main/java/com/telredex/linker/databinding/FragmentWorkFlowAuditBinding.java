/*
 * Gives typed access to the fragment_work_flow_audit layout: a LinearLayout root with three
 * LinearLayouts, three TextViews, a RecyclerView, a SmartRefreshLayout, a CommonTabLayout and a
 * plain View. Calls flow from inflate, which builds the tree, to bind, which resolves all ten
 * children by id and only then constructs the binding. The first id not found ends in a
 * NullPointerException, so no half-built instance escapes.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class FragmentWorkFlowAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The LinearLayouts pair by suffix with the TextViews: AuditStatus, CommitDate and Sort each
   * have one of both.
   */
  @NonNull
  public final LinearLayout llAuditStatus;

  @NonNull
  public final LinearLayout llCommitDate;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  /**
   * Typed as the tab widget from the flyco library, so the view under tab_layout must be that
   * class or a subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvCommitDate;

  @NonNull
  public final TextView tvSort;

  /**
   * Declared as plain View, so any widget class under view_top_line satisfies its lookup.
   */
  @NonNull
  public final View viewTopLine;

  private FragmentWorkFlowAuditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAuditStatus, @NonNull LinearLayout llCommitDate,
      @NonNull LinearLayout llSort, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvAuditStatus,
      @NonNull TextView tvCommitDate, @NonNull TextView tvSort, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.llAuditStatus = llAuditStatus;
    this.llCommitDate = llCommitDate;
    this.llSort = llSort;
    this.rv = rv;
    this.sr = sr;
    this.tabLayout = tabLayout;
    this.tvAuditStatus = tvAuditStatus;
    this.tvCommitDate = tvCommitDate;
    this.tvSort = tvSort;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkFlowAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkFlowAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, while parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_work_flow_audit, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since it is dereferenced whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkFlowAuditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    // The labelled block's only normal exit is the return at its end; every break skips to the
    // error code after it.
    missingId: {
      id = R.id.ll_audit_status;
      LinearLayout llAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAuditStatus == null) {
        break missingId;
      }

      id = R.id.ll_commit_date;
      LinearLayout llCommitDate = ViewBindings.findChildViewById(rootView, id);
      if (llCommitDate == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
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

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_audit_status;
      TextView tvAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tv_commit_date;
      TextView tvCommitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitDate == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must also be a LinearLayout for the
      // cast to pass.
      return new FragmentWorkFlowAuditBinding((LinearLayout) rootView, llAuditStatus, llCommitDate,
          llSort, rv, sr, tabLayout, tvAuditStatus, tvCommitDate, tvSort, viewTopLine);
    }
    // If, say, both sr and tab_layout are absent, id holds sr because it is checked first, and the
    // message ends in id/sr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
