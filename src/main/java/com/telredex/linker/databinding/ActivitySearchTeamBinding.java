/*
 * Holds the views of the search-team layout: its root RelativeLayout plus five children kept in
 * final public fields. Both inflate overloads inflate the layout and pass the result to bind, and
 * bind can also be called directly on a view tree inflated elsewhere. bind resolves every child in
 * a fixed order before constructing, so an instance exists only when all five views were found,
 * and none of its fields is ever null.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class ActivitySearchTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelected;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final RecyclerView ryTeam;

  @NonNull
  public final CenteredEditText search;

  @NonNull
  public final TextView tvSelectedTeamNum;

  private ActivitySearchTeamBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelected,
      @NonNull RelativeLayout rlSelect, @NonNull RecyclerView ryTeam,
      @NonNull CenteredEditText search, @NonNull TextView tvSelectedTeamNum) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.rlSelect = rlSelect;
    this.ryTeam = ryTeam;
    this.search = search;
    this.tvSelectedTeamNum = tvSelectedTeamNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent only lends layout params, and attaching happens by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_selected;
      Button btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.ry_team;
      RecyclerView ryTeam = ViewBindings.findChildViewById(rootView, id);
      if (ryTeam == null) {
        break missingId;
      }

      id = R.id.search;
      CenteredEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_selected_team_num;
      TextView tvSelectedTeamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTeamNum == null) {
        break missingId;
      }

      return new ActivitySearchTeamBinding((RelativeLayout) rootView, btnSelected, rlSelect,
          ryTeam, search, tvSelectedTeamNum);
    }
    // Reached only by a break, with id holding the first lookup that failed. If btn_selected and
    // rl_select exist but ry_team does not, the message names ry_team and the last two ids are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
