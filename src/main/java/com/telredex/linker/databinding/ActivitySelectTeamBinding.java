/*
 * Wraps the views of the activity_select_team layout in one object that holds a typed, non-null
 * field for each view, so callers never look views up themselves. Callers either call inflate,
 * which builds the view tree from the layout and passes its root to bind, or call bind directly on
 * a tree inflated elsewhere. bind resolves all nine required IDs before the private constructor
 * runs, so an instance exists only when every child was found. The included bottom section is
 * exposed as its own CreateTaskBottomLayoutBinding rather than as a bare view.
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

public final class ActivitySelectTeamBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is handed out only through getRoot, typed as
   * the RelativeLayout that bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckSelectall;

  @NonNull
  public final CheckBox ckSelectallPartname;

  /**
   * A nested binding, not a view: bind finds the included root by its ID and wraps it before
   * construction.
   */
  @NonNull
  public final CreateTaskBottomLayoutBinding includeCreateTaskBottom;

  @NonNull
  public final RelativeLayout rlPartname;

  @NonNull
  public final RelativeLayout rlSelectall;

  @NonNull
  public final RecyclerView ryTeam;

  @NonNull
  public final CenteredEditText search;

  @NonNull
  public final TextView tvPartmane;

  @NonNull
  public final TextView tvSelectall;

  /**
   * Private, so bind is the only way an instance is made. It stores the references as given and
   * does no checks of its own.
   */
  private ActivitySelectTeamBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckSelectall,
      @NonNull CheckBox ckSelectallPartname, @NonNull CreateTaskBottomLayoutBinding includeCreateTaskBottom,
      @NonNull RelativeLayout rlPartname, @NonNull RelativeLayout rlSelectall,
      @NonNull RecyclerView ryTeam, @NonNull CenteredEditText search, @NonNull TextView tvPartmane,
      @NonNull TextView tvSelectall) {
    this.rootView = rootView;
    this.ckSelectall = ckSelectall;
    this.ckSelectallPartname = ckSelectallPartname;
    this.includeCreateTaskBottom = includeCreateTaskBottom;
    this.rlPartname = rlPartname;
    this.rlSelectall = rlSelectall;
    this.ryTeam = ryTeam;
    this.search = search;
    this.tvPartmane = tvPartmane;
    this.tvSelectall = tvSelectall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and its layout_
   * attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivitySelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToParent as false to LayoutInflater and adds the root afterwards, so parent still
   * supplies LayoutParams while this method decides whether to attach. parent must be non-null
   * whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivitySelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTeamBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // For example, if ck_selectall_partname is absent, the ck_selectall check passes, id holds
    // R.id.ck_selectall_partname at the break, and the seven later IDs are never tried.
    missingId: {
      id = R.id.ck_selectall;
      CheckBox ckSelectall = ViewBindings.findChildViewById(rootView, id);
      if (ckSelectall == null) {
        break missingId;
      }

      id = R.id.ck_selectall_partname;
      CheckBox ckSelectallPartname = ViewBindings.findChildViewById(rootView, id);
      if (ckSelectallPartname == null) {
        break missingId;
      }

      id = R.id.include_create_task_bottom;
      View includeCreateTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeCreateTaskBottom == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind always receives a non-null
      // root.
      CreateTaskBottomLayoutBinding binding_includeCreateTaskBottom = CreateTaskBottomLayoutBinding.bind(includeCreateTaskBottom);

      id = R.id.rl_partname;
      RelativeLayout rlPartname = ViewBindings.findChildViewById(rootView, id);
      if (rlPartname == null) {
        break missingId;
      }

      id = R.id.rl_selectall;
      RelativeLayout rlSelectall = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectall == null) {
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

      id = R.id.tv_partmane;
      TextView tvPartmane = ViewBindings.findChildViewById(rootView, id);
      if (tvPartmane == null) {
        break missingId;
      }

      id = R.id.tv_selectall;
      TextView tvSelectall = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectall == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing view is reported before a root of the
      // wrong class could raise ClassCastException.
      return new ActivitySelectTeamBinding((RelativeLayout) rootView, ckSelectall,
          ckSelectallPartname, binding_includeCreateTaskBottom, rlPartname, rlSelectall, ryTeam,
          search, tvPartmane, tvSelectall);
    }
    // getResourceName turns the int ID into its package:type/entry form, which gives a message
    // such as "Missing required view with ID: <package>:id/ry_team" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
