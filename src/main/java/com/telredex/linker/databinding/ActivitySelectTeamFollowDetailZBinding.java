/*
 * Binds the eighteen views of the activity_select_team_follow_detail_z layout to typed, non-null
 * fields, from two Buttons and four RecyclerViews down to a bare View named viewFuzhu. inflate
 * builds the tree and passes its root to bind, which can also take a tree inflated elsewhere. bind
 * checks every ID in a fixed order, and the private constructor runs only when all eighteen were
 * found. Several field names match ActivitySelectTeamFollowDetailBinding, but the types differ:
 * the root and rlSelect are LinearLayouts and search is a plain EditText, so code written against
 * one binding cannot take the other unchanged.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivitySelectTeamFollowDetailZBinding implements ViewBinding {
  /**
   * Unlike the other select-team bindings, the root is a LinearLayout, and getRoot and the cast in
   * bind both use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnPreview exists only in this binding's layout, and bind requires it, so the Z layout cannot
   * drop it.
   */
  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnSelected;

  @NonNull
  public final CheckBox ckSelectAll;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llYy;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * A LinearLayout despite the rl prefix, and of a different class from rlSelect in
   * ActivitySelectTeamFollowDetailBinding.
   */
  @NonNull
  public final LinearLayout rlSelect;

  @NonNull
  public final RelativeLayout rlSelectAll;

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

  /**
   * A plain EditText here rather than a CenteredEditText, so any CenteredEditText-only calls used
   * with the other bindings are not available.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectedTeamNum;

  /**
   * Typed only as View, so callers get nothing beyond the View API without casting it themselves.
   */
  @NonNull
  public final View viewFuzhu;

  /**
   * Reached only from bind after all eighteen null checks, so each final field is non-null from
   * construction on.
   */
  private ActivitySelectTeamFollowDetailZBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPreview, @NonNull Button btnSelected, @NonNull CheckBox ckSelectAll,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llYy, @NonNull RelativeLayout rlSearch,
      @NonNull LinearLayout rlSelect, @NonNull RelativeLayout rlSelectAll,
      @NonNull LinearLayout rlTeam, @NonNull RecyclerView rvMenber, @NonNull RecyclerView rvSearch,
      @NonNull RecyclerView rvTeam, @NonNull RecyclerView rvTitle, @NonNull EditText search,
      @NonNull TextView tvEmpty, @NonNull TextView tvSelectedTeamNum, @NonNull View viewFuzhu) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnSelected = btnSelected;
    this.ckSelectAll = ckSelectAll;
    this.llEmpty = llEmpty;
    this.llYy = llYy;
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
    this.viewFuzhu = viewFuzhu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full overload with a null parent and no attaching, which returns a detached root.
   */
  @NonNull
  public static ActivitySelectTeamFollowDetailZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done manually after inflation. A null parent combined with attachToParent set to
   * true fails at addView.
   */
  @NonNull
  public static ActivitySelectTeamFollowDetailZBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_team_follow_detail_z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTeamFollowDetailZBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    // id is overwritten before each lookup, so at a break it still holds the view that was not
    // found. For example, if ll_yy is missing, btn_preview, btn_selected, ck_select_all and
    // ll_empty are found, the break happens with id equal to R.id.ll_yy, and the thirteen later
    // IDs are never looked up.
    missingId: {
      id = R.id.btn_preview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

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

      id = R.id.ll_yy;
      LinearLayout llYy = ViewBindings.findChildViewById(rootView, id);
      if (llYy == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_select;
      LinearLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.rl_select_all;
      RelativeLayout rlSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_team;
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
      // Looked up as an EditText, so this layout's search view must be an EditText or a subclass
      // of it.
      EditText search = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view_fuzhu;
      // Only presence is checked, and any View class is accepted for this ID.
      View viewFuzhu = ViewBindings.findChildViewById(rootView, id);
      if (viewFuzhu == null) {
        break missingId;
      }

      // The LinearLayout cast follows all lookups, so a missing view is reported ahead of a
      // ClassCastException for a root of another class.
      return new ActivitySelectTeamFollowDetailZBinding((LinearLayout) rootView, btnPreview,
          btnSelected, ckSelectAll, llEmpty, llYy, rlSearch, rlSelect, rlSelectAll, rlTeam,
          rvMenber, rvSearch, rvTeam, rvTitle, search, tvEmpty, tvSelectedTeamNum, viewFuzhu);
    }
    // Resolves the failing ID to its package:type/entry name for the message, for example
    // "<package>:id/view_fuzhu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
