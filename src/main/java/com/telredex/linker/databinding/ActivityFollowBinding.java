/*
 * Binds the seven required views of the activity_follow layout, two Buttons, two RecyclerViews, an
 * EditText, a TextView and a LinearLayout, under a LinearLayout root. inflate builds the tree from
 * that layout and calls bind. bind finds each view by id in a fixed order and builds the binding
 * only when all are present, otherwise it throws with the first missing id's resource name.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnSelected;

  @NonNull
  public final LinearLayout rlSelect;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView tvSelectedTeamNum;

  /**
   * Private, so bind is the only way to build an instance, and it supplies all seven views
   * non-null.
   */
  private ActivityFollowBinding(@NonNull LinearLayout rootView, @NonNull Button btnPreview,
      @NonNull Button btnSelected, @NonNull LinearLayout rlSelect, @NonNull RecyclerView rvSearch,
      @NonNull RecyclerView rvSelected, @NonNull EditText search,
      @NonNull TextView tvSelectedTeamNum) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnSelected = btnSelected;
    this.rlSelect = rlSelect;
    this.rvSearch = rvSearch;
    this.rvSelected = rvSelected;
    this.search = search;
    this.tvSelectedTeamNum = tvSelectedTeamNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params from parent;
    // addView below then attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so at a break it names the view that was missing, and no
    // later lookups run.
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

      id = R.id.rl_select;
      // The found view is cast to LinearLayout on assignment, so a view with id rl_select of
      // another class throws ClassCastException here.
      LinearLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      // This id has no type prefix; the view must still be an EditText for the assignment's cast
      // to succeed.
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_selected_team_num;
      TextView tvSelectedTeamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTeamNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after every lookup has passed.
      return new ActivityFollowBinding((LinearLayout) rootView, btnPreview, btnSelected, rlSelect,
          rvSearch, rvSelected, search, tvSelectedTeamNum);
    }
    // For a root lacking only tv_selected_team_num, id last holds that id and the message ends
    // with ":id/tv_selected_team_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
