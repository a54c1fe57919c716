/*
 * Inflates or wraps the activity_depttree layout and keeps typed references to twelve named child
 * views and its RelativeLayout root. These include a select-all CheckBox, a Button, three
 * RecyclerViews, three RelativeLayout containers and a CenteredEditText. Both inflate overloads
 * end in bind, which looks up the ids in a fixed order. It builds the object through the private
 * constructor only if every lookup succeeds, and otherwise throws for the first id it could not
 * find. Once built, the instance holds no other state and never changes its references.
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

public final class ActivityDepttreeBinding implements ViewBinding {
  /**
   * Reached by callers only through getRoot, which returns it as a RelativeLayout.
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
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvTeam;

  @NonNull
  public final RecyclerView rvTitle;

  /**
   * Unlike most fields this one has no type prefix; it is bound to the id search and must be a
   * CenteredEditText.
   */
  @NonNull
  public final CenteredEditText search;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNum;

  private ActivityDepttreeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelected,
      @NonNull CheckBox ckSelectAll, @NonNull LinearLayout llEmpty,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSelect,
      @NonNull RelativeLayout rlSelectAll, @NonNull RecyclerView rvSearch,
      @NonNull RecyclerView rvTeam, @NonNull RecyclerView rvTitle, @NonNull CenteredEditText search,
      @NonNull TextView tvEmpty, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.ckSelectAll = ckSelectAll;
    this.llEmpty = llEmpty;
    this.rlSearch = rlSearch;
    this.rlSelect = rlSelect;
    this.rlSelectAll = rlSelectAll;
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
    // Gives back the root that bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDepttreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepttreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.activity_depttree, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    // Both the attached and unattached paths bind the same root, so field references do not depend
    // on attachment.
    return bind(root);
  }

  @NonNull
  public static ActivityDepttreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Twelve lookups in fixed order, first failure wins: if rl_select and tv_num are both missing,
    // rl_select is reported.
    missingId: {
      id = R.id.btn_selected;
      Button btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      id = R.id.ck_select_all;
      // As with every lookup, an existing view with this id that is not a CheckBox fails with
      // ClassCastException rather than the missing-view error.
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

      // Every lookup succeeded; the cast requires the layout's root to be a RelativeLayout.
      return new ActivityDepttreeBinding((RelativeLayout) rootView, btnSelected, ckSelectAll,
          llEmpty, rlSearch, rlSelect, rlSelectAll, rvSearch, rvTeam, rvTitle, search, tvEmpty,
          tvNum);
    }
    // id was last set to the id whose lookup failed, so the resource name, in the form
    // <package>:id/rv_team, matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
