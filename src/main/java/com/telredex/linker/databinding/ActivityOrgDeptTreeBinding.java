/*
 * Binds the views of the activity_org_dept_tree layout to typed fields so callers reach each view
 * without repeated lookups. Either inflate overload loads the layout and hands its root to bind.
 * bind finds each required child by id in a fixed order and passes all of them to the private
 * constructor. bind can also be used on a root that was inflated elsewhere. A binding exists only
 * after every lookup succeeds, so each public field holds a non-null view for the life of the
 * binding.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class ActivityOrgDeptTreeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelected;

  @NonNull
  public final CheckBox ckSelectAll;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvTeam;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final CenteredEditText search;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNum;

  /**
   * Private so that bind is the only way to create a binding, which keeps the non-null promise of
   * every field.
   */
  private ActivityOrgDeptTreeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelected,
      @NonNull CheckBox ckSelectAll, @NonNull LinearLayout llEmpty, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSelect, @NonNull RelativeLayout rlSelectAll,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvSearch, @NonNull RecyclerView rvTeam,
      @NonNull RecyclerView rvTitle, @NonNull CenteredEditText search,
      @NonNull TextView tvEmpty, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.ckSelectAll = ckSelectAll;
    this.llEmpty = llEmpty;
    this.rlSearch = rlSearch;
    this.rlSelect = rlSelect;
    this.rlSelectAll = rlSelectAll;
    this.rv = rv;
    this.rvSearch = rvSearch;
    this.rvTeam = rvTeam;
    this.rvTitle = rvTitle;
    this.search = search;
    this.tvEmpty = tvEmpty;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgDeptTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgDeptTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated from it. Attachment is
    // deferred to addView below, so the inflated root itself, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.activity_org_dept_tree, parent, false);
    // With attachToParent true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgDeptTreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. If btn_selected is found but ck_select_all is not, id is left
      // at R.id.ck_select_all and the message names that resource.
      id = R.id.btn_selected;
      Button btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      id = R.id.ck_select_all;
      CheckBox ckSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ckSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.rl_select_all;
      RelativeLayout rlSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rv_team;
      RecyclerView rvTeam = ViewBindings.findChildViewById(rootView, id);
      if (rvTeam == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.search;
      CenteredEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type throws
      // ClassCastException here even after all lookups pass.
      return new ActivityOrgDeptTreeBinding((RelativeLayout) rootView, btnSelected, ckSelectAll,
          llEmpty, rlSearch, rlSelect, rlSelectAll, rv, rvSearch, rvTeam, rvTitle, search,
          tvEmpty, tvNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
