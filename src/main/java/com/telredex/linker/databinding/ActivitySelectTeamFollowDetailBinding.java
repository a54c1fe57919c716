/*
 * Binds the fourteen views of the activity_select_team_follow_detail layout to typed, non-null
 * fields, which lets callers work with four RecyclerViews (rvMenber, rvSearch, rvTeam, rvTitle), a
 * Button, a CheckBox, two TextViews, a CenteredEditText and several containers without their own
 * lookups. The inflate overloads build the tree and pass its root to bind, and bind may also be
 * called on a tree inflated elsewhere. bind checks each ID in turn and stops at the first one not
 * found, so an instance is created only when all fourteen views exist. This layout has no included
 * section, so every field is a plain view.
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

public final class ActivitySelectTeamFollowDetailBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, and bind casts to that class after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelected;

  /**
   * Named ckSelectAll and bound to R.id.ck_select_all, which differs from the ckSelectall /
   * R.id.ck_selectall pair in the select-team bindings.
   */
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

  /**
   * Despite the rl prefix, rlTeam is declared and looked up as a LinearLayout, so code that treats
   * it as a RelativeLayout will not compile.
   */
  @NonNull
  public final LinearLayout rlTeam;

  @NonNull
  public final RecyclerView rvMenber;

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
  public final TextView tvSelectedTeamNum;

  /**
   * Only bind reaches this constructor, after each of the fourteen references has been checked for
   * null. It copies them into final fields and validates nothing itself.
   */
  private ActivitySelectTeamFollowDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSelected, @NonNull CheckBox ckSelectAll, @NonNull LinearLayout llEmpty,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSelect,
      @NonNull RelativeLayout rlSelectAll, @NonNull LinearLayout rlTeam,
      @NonNull RecyclerView rvMenber, @NonNull RecyclerView rvSearch, @NonNull RecyclerView rvTeam,
      @NonNull RecyclerView rvTitle, @NonNull CenteredEditText search, @NonNull TextView tvEmpty,
      @NonNull TextView tvSelectedTeamNum) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.ckSelectAll = ckSelectAll;
    this.llEmpty = llEmpty;
    this.rlSearch = rlSearch;
    this.rlSelect = rlSelect;
    this.rlSelectAll = rlSelectAll;
    this.rlTeam = rlTeam;
    this.rvMenber = rvMenber;
    this.rvSearch = rvSearch;
    this.rvTeam = rvTeam;
    this.rvTitle = rvTitle;
    this.search = search;
    this.tvEmpty = tvEmpty;
    this.tvSelectedTeamNum = tvSelectedTeamNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the caller gets a detached root
   * without parent-derived LayoutParams.
   */
  @NonNull
  public static ActivitySelectTeamFollowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach. Attaching is done here with addView when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivitySelectTeamFollowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_team_follow_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTeamFollowDetailBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    // Every lookup first stores its ID in id, so the break leaves id on the missing view. For
    // example, if rl_select_all is absent, the first five views are found, id equals
    // R.id.rl_select_all at the break, and rl_team through tv_selected_team_num are skipped.
    missingId: {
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

      id = R.id.rl_team;
      // The lookup is typed by the variable, so rl_team must be a LinearLayout in the layout, not
      // a RelativeLayout.
      LinearLayout rlTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlTeam == null) {
        break missingId;
      }

      id = R.id.rv_menber;
      RecyclerView rvMenber = ViewBindings.findChildViewById(rootView, id);
      if (rvMenber == null) {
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

      id = R.id.tv_selected_team_num;
      TextView tvSelectedTeamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTeamNum == null) {
        break missingId;
      }

      // The root is cast only here, so a missing view is reported before any ClassCastException
      // could arise from a root of another class.
      return new ActivitySelectTeamFollowDetailBinding((RelativeLayout) rootView, btnSelected,
          ckSelectAll, llEmpty, rlSearch, rlSelect, rlSelectAll, rlTeam, rvMenber, rvSearch,
          rvTeam, rvTitle, search, tvEmpty, tvSelectedTeamNum);
    }
    // Builds the message from the resource name of the last ID tried, for example "Missing
    // required view with ID: <package>:id/tv_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
