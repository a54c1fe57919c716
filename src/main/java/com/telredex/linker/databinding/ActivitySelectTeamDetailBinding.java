/*
 * Gives typed, non-null access to the views of the activity_select_team_detail layout: a CheckBox
 * with its RelativeLayout, two separate RecyclerViews named rvTeam and rvMenber, a
 * CenteredEditText, a TextView and the included bottom section. Both inflate paths end in bind,
 * which looks up all seven IDs in a fixed order and calls the private constructor only when none
 * is missing. The included section is wrapped in a CreateTaskBottomLayoutBinding before the object
 * is built.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class ActivitySelectTeamDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class, and getRoot returns it
   * under the same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckSelectall;

  /**
   * A binding object for the included section, not the view itself.
   */
  @NonNull
  public final CreateTaskBottomLayoutBinding includeCreateTaskBottom;

  @NonNull
  public final RelativeLayout rlSelectall;

  /**
   * rvMenber and rvTeam are distinct RecyclerViews with their own IDs, and bind fails if either
   * one is absent.
   */
  @NonNull
  public final RecyclerView rvMenber;

  @NonNull
  public final RecyclerView rvTeam;

  @NonNull
  public final CenteredEditText search;

  @NonNull
  public final TextView tvSelectall;

  /**
   * Only bind calls this, and only after every reference has passed its null check, so every field
   * is non-null once construction finishes.
   */
  private ActivitySelectTeamDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox ckSelectall, @NonNull CreateTaskBottomLayoutBinding includeCreateTaskBottom,
      @NonNull RelativeLayout rlSelectall, @NonNull RecyclerView rvMenber,
      @NonNull RecyclerView rvTeam, @NonNull CenteredEditText search,
      @NonNull TextView tvSelectall) {
    this.rootView = rootView;
    this.ckSelectall = ckSelectall;
    this.includeCreateTaskBottom = includeCreateTaskBottom;
    this.rlSelectall = rlSelectall;
    this.rvMenber = rvMenber;
    this.rvTeam = rvTeam;
    this.search = search;
    this.tvSelectall = tvSelectall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root comes back
   * detached.
   */
  @NonNull
  public static ActivitySelectTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added by hand only when attachToParent is true, and a null parent in that case
   * makes addView throw.
   */
  @NonNull
  public static ActivitySelectTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTeamDetailBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    // The ID is set before each lookup, so the label break leaves id on the first failing view. If
    // rv_menber is missing, for example, ck_selectall, include_create_task_bottom and rl_selectall
    // pass, id is R.id.rv_menber at the break, and rv_team onward are not checked.
    missingId: {
      id = R.id.ck_selectall;
      CheckBox ckSelectall = ViewBindings.findChildViewById(rootView, id);
      if (ckSelectall == null) {
        break missingId;
      }

      id = R.id.include_create_task_bottom;
      View includeCreateTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeCreateTaskBottom == null) {
        break missingId;
      }
      // Runs only when the included root was found, since a null result has already broken out
      // above.
      CreateTaskBottomLayoutBinding binding_includeCreateTaskBottom = CreateTaskBottomLayoutBinding.bind(includeCreateTaskBottom);

      id = R.id.rl_selectall;
      RelativeLayout rlSelectall = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectall == null) {
        break missingId;
      }

      id = R.id.rv_menber;
      RecyclerView rvMenber = ViewBindings.findChildViewById(rootView, id);
      if (rvMenber == null) {
        break missingId;
      }

      id = R.id.rv_team;
      RecyclerView rvTeam = ViewBindings.findChildViewById(rootView, id);
      if (rvTeam == null) {
        break missingId;
      }

      id = R.id.search;
      CenteredEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_selectall;
      TextView tvSelectall = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectall == null) {
        break missingId;
      }

      // Casting here, after all lookups, means a missing-view error takes priority over a
      // ClassCastException from a root that is not a RelativeLayout.
      return new ActivitySelectTeamDetailBinding((RelativeLayout) rootView, ckSelectall,
          binding_includeCreateTaskBottom, rlSelectall, rvMenber, rvTeam, search, tvSelectall);
    }
    // Converts the numeric ID to its resource name, so the NullPointerException names the view,
    // for example "<package>:id/rv_team".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
