/*
 * Gives typed access to the views of the fragment_select_customer layout without repeated lookups.
 * Both inflate overloads build the view tree from that layout and pass its root to bind. bind
 * looks up thirteen child views by id in a fixed order and hands them to the private constructor.
 * Because bind is the only code that constructs an instance, every field of an existing instance
 * is non-null. The first id that is not found stops the lookups and becomes an exception naming
 * that id.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telredex.linker.customView.EditTextWithClear;

public final class FragmentSelectCustomerBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private so callers reach it only through getRoot, which narrows
   * the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextWithClear etSearch;

  @NonNull
  public final LinearLayout flEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout llData;

  @NonNull
  public final LinearLayout llEditSearch;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectedUser;

  /**
   * Private, so an instance exists only after bind has found every view; each field is assigned
   * once here and never changes.
   */
  private FragmentSelectCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextWithClear etSearch, @NonNull LinearLayout flEmpty,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivSearch, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout llData, @NonNull LinearLayout llEditSearch,
      @NonNull RelativeLayout llRoot, @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight,
      @NonNull RecyclerView rvTab, @NonNull TextView tvConfirm, @NonNull TextView tvSelectedUser) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flEmpty = flEmpty;
    this.ivEmpty = ivEmpty;
    this.ivSearch = ivSearch;
    this.llBottom = llBottom;
    this.llData = llData;
    this.llEditSearch = llEditSearch;
    this.llRoot = llRoot;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.rvTab = rvTab;
    this.tvConfirm = tvConfirm;
    this.tvSelectedUser = tvSelectedUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // the parent, yet still returns the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_select_customer, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block before construction, with id still holding the lookup that failed.
    // Lookups run top to bottom, so if both fl_empty and rv_tab were absent, only fl_empty would
    // be reported.
    missingId: {
      id = R.id.et_search;
      // The generic lookup is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of producing null.
      EditTextWithClear etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      LinearLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_data;
      RelativeLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_edit_search;
      LinearLayout llEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (llEditSearch == null) {
        break missingId;
      }

      id = R.id.ll_root;
      RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_selected_user;
      TextView tvSelectedUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUser == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the view given to bind
      // to be a RelativeLayout.
      return new FragmentSelectCustomerBinding((RelativeLayout) rootView, etSearch, flEmpty,
          ivEmpty, ivSearch, llBottom, llData, llEditSearch, llRoot, rvLeft, rvRight, rvTab,
          tvConfirm, tvSelectedUser);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
