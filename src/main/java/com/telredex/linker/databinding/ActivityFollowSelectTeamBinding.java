/*
 * Binds the activity_follow_select_team layout, whose root is a RelativeLayout, into typed
 * references. One of these is a nested CreateTaskBottomLayoutBinding for an included layout rather
 * than a plain view. inflate builds the tree from that layout and calls bind. bind finds each view
 * by id in a fixed order, binds the include as soon as it is found, and either constructs the
 * binding or throws naming the first missing id.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityFollowSelectTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckSelectAll;

  /**
   * Holds the binding made from the included view, so callers reach that layout's views through
   * this object rather than through a View.
   */
  @NonNull
  public final CreateTaskBottomLayoutBinding includeCreateTaskBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final RecyclerView ryTeam;

  @NonNull
  public final CenteredEditText search;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so bind is the only way to build an instance, passing the nested binding together
   * with six non-null views.
   */
  private ActivityFollowSelectTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox ckSelectAll,
      @NonNull CreateTaskBottomLayoutBinding includeCreateTaskBottom,
      @NonNull LinearLayout llEmpty, @NonNull RelativeLayout rlSelectAll,
      @NonNull RecyclerView ryTeam, @NonNull CenteredEditText search,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ckSelectAll = ckSelectAll;
    this.includeCreateTaskBottom = includeCreateTaskBottom;
    this.llEmpty = llEmpty;
    this.rlSelectAll = rlSelectAll;
    this.ryTeam = ryTeam;
    this.search = search;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowSelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_follow_select_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowSelectTeamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view, and lookups after
    // it are skipped.
    missingId: {
      id = R.id.ck_select_all;
      CheckBox ckSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ckSelectAll == null) {
        break missingId;
      }

      id = R.id.include_create_task_bottom;
      // Looked up as a plain View because only the nested binding's bind method works with its
      // contents.
      View includeCreateTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeCreateTaskBottom == null) {
        break missingId;
      }
      // This runs as soon as the include is found, before the remaining lookups, so it has already
      // run even when a later view such as tv_empty is missing.
      CreateTaskBottomLayoutBinding binding_includeCreateTaskBottom = CreateTaskBottomLayoutBinding.bind(includeCreateTaskBottom);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_select_all;
      RelativeLayout rlSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.ry_team;
      RecyclerView ryTeam = ViewBindings.findChildViewById(rootView, id);
      if (ryTeam == null) {
        break missingId;
      }

      id = R.id.search;
      // The found view is cast to CenteredEditText on assignment, so a view with id search of
      // another class throws ClassCastException here.
      CenteredEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after every lookup and the nested
      // bind have passed.
      return new ActivityFollowSelectTeamBinding((RelativeLayout) rootView, ckSelectAll,
          binding_includeCreateTaskBottom, llEmpty, rlSelectAll, ryTeam, search, tvEmpty);
    }
    // For a root lacking only ry_team, id last holds R.id.ry_team and the message ends with
    // ":id/ry_team".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
