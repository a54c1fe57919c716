/*
 * Holds direct references to the views of the activity_follow_select_teamorg layout, so callers
 * can reach them without their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds eleven required child views by id, in a fixed order, and
 * only then builds the object through the private constructor. If any id has no view, no binding
 * is built and bind throws a NullPointerException naming the first id it could not find. Every
 * view field is final and set once, so an instance always refers to the tree it was bound to.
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

public final class ActivityFollowSelectTeamorgBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind requires it to be a RelativeLayout, and getRoot exposes it.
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
  public final RelativeLayout rlPartname;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView ryTeam;

  /**
   * Typed as CenteredEditText, and the assignment in bind casts the found view to this type. A
   * view of another class under the id search therefore fails with ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final CenteredEditText search;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectedTeamNum;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked as non-null there.
   */
  private ActivityFollowSelectTeamorgBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSelected, @NonNull CheckBox ckSelectAll, @NonNull LinearLayout llEmpty,
      @NonNull RelativeLayout rlPartname, @NonNull RelativeLayout rlSelect,
      @NonNull RelativeLayout rlSelectAll, @NonNull RecyclerView rv, @NonNull RecyclerView ryTeam,
      @NonNull CenteredEditText search, @NonNull TextView tvEmpty,
      @NonNull TextView tvSelectedTeamNum) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.ckSelectAll = ckSelectAll;
    this.llEmpty = llEmpty;
    this.rlPartname = rlPartname;
    this.rlSelect = rlSelect;
    this.rlSelectAll = rlSelectAll;
    this.rv = rv;
    this.ryTeam = ryTeam;
    this.search = search;
    this.tvEmpty = tvEmpty;
    this.tvSelectedTeamNum = tvSelectedTeamNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowSelectTeamorgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowSelectTeamorgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is used only to build the root's layout
    // params, and inflate returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_follow_select_teamorg, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this line. It may be null when attachToParent is false, but
      // a null parent with true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowSelectTeamorgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order, so when several views are absent the error names the first. For
    // example, if both ck_select_all and rv are missing, id still holds R.id.ck_select_all when
    // the block is left, and rv is never looked up.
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

      id = R.id.rl_partname;
      RelativeLayout rlPartname = ViewBindings.findChildViewById(rootView, id);
      if (rlPartname == null) {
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

      // Reached only after all eleven lookups succeeded. The cast throws ClassCastException if the
      // root view is not a RelativeLayout.
      return new ActivityFollowSelectTeamorgBinding((RelativeLayout) rootView, btnSelected,
          ckSelectAll, llEmpty, rlPartname, rlSelect, rlSelectAll, rv, ryTeam, search, tvEmpty,
          tvSelectedTeamNum);
    }
    // The String can share the label's name because Java keeps labels in a separate namespace.
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
