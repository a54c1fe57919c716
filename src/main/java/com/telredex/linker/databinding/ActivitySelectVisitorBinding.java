/*
 * Binds the activity_select_visitor layout to typed view references. Either inflate method builds
 * the view tree and passes it to bind, which finds each required child by id and hands them all to
 * the private constructor. The nested include_create_task_bottom view is wrapped in its own
 * CreateTaskBottomLayoutBinding. All fields are final and set once, so a binding holds all nine
 * child references or is never created, and the first missing id makes bind throw a
 * NullPointerException that names it.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class ActivitySelectVisitorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding rather than a view, so the included layout's own children are reached through
   * that object's fields.
   */
  @NonNull
  public final CreateTaskBottomLayoutBinding includeCreateTaskBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlIndex;

  @NonNull
  public final RecyclerView rlVisitorLetf;

  @NonNull
  public final RecyclerView rlVisitorRight;

  @NonNull
  public final CenteredEditText search;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivitySelectVisitorBinding(@NonNull RelativeLayout rootView,
      @NonNull CreateTaskBottomLayoutBinding includeCreateTaskBottom,
      @NonNull LinearLayout llSearch, @NonNull ProgressBar pb, @NonNull RelativeLayout rlEmpty,
      @NonNull RelativeLayout rlIndex, @NonNull RecyclerView rlVisitorLetf,
      @NonNull RecyclerView rlVisitorRight, @NonNull CenteredEditText search,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.includeCreateTaskBottom = includeCreateTaskBottom;
    this.llSearch = llSearch;
    this.pb = pb;
    this.rlEmpty = rlEmpty;
    this.rlIndex = rlIndex;
    this.rlVisitorLetf = rlVisitorLetf;
    this.rlVisitorRight = rlVisitorRight;
    this.search = search;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so the parent only supplies layout parameters;
    // passing true would make inflate return the parent, and bind would then search the wrong
    // root. Attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_select_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVisitorBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup fails it names that view: if ll_search
    // is absent, id is R.id.ll_search, not include_create_task_bottom, when the message is built.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, so reaching the
    // return means every view was found.
    missingId: {
      id = R.id.include_create_task_bottom;
      View includeCreateTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeCreateTaskBottom == null) {
        break missingId;
      }
      // Bound at once, before the remaining lookups, so the include's children are handled before
      // the rest of this layout is searched.
      CreateTaskBottomLayoutBinding binding_includeCreateTaskBottom = CreateTaskBottomLayoutBinding.bind(includeCreateTaskBottom);

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_index;
      RelativeLayout rlIndex = ViewBindings.findChildViewById(rootView, id);
      if (rlIndex == null) {
        break missingId;
      }

      id = R.id.rl_visitor_letf;
      RecyclerView rlVisitorLetf = ViewBindings.findChildViewById(rootView, id);
      if (rlVisitorLetf == null) {
        break missingId;
      }

      id = R.id.rl_visitor_right;
      RecyclerView rlVisitorRight = ViewBindings.findChildViewById(rootView, id);
      if (rlVisitorRight == null) {
        break missingId;
      }

      id = R.id.search;
      CenteredEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new ActivitySelectVisitorBinding((RelativeLayout) rootView,
          binding_includeCreateTaskBottom, llSearch, pb, rlEmpty, rlIndex, rlVisitorLetf,
          rlVisitorRight, search, tvCancel);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
