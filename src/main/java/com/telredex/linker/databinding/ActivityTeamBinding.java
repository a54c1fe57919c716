/*
 * Holds typed references to the views of the activity_team layout, whose root is a LinearLayout.
 * inflate inflates that layout and passes the root to bind, which finds each required child by id
 * and builds the instance only if none is missing; otherwise it throws with the first missing id's
 * name.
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

public final class ActivityTeamBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the view it is given to LinearLayout, so the layout root
     * must be one.
     */
    private final LinearLayout rootView;

    public final Button btnPreview;

    public final Button btnSelected;

    public final CheckBox ckSelectAll;

    /**
     * Kept as a plain View, so only the included root is exposed and its children still need their
     * own lookups.
     */
    public final View include;

    public final LinearLayout llTeam;

    public final LinearLayout llYy;

    /**
     * Typed as LinearLayout, while rlSelectAll below is a RelativeLayout; field types follow the
     * view classes under those ids, not the name prefixes.
     */
    public final LinearLayout rlSelect;

    public final RelativeLayout rlSelectAll;

    public final RecyclerView rvNavigation;

    public final RecyclerView rvSearch;

    public final RecyclerView rvSelected;

    public final RecyclerView rvTeam;

    public final EditText search;

    public final TextView tvSelectedTeamNum;

    /**
     * Typed TextView, so the view under view_top must be a TextView or a subclass.
     */
    public final TextView viewTop;

    /**
     * Private, reached only from bind once all fifteen views are found.
     */
    private ActivityTeamBinding(LinearLayout rootView, Button btnPreview, Button btnSelected,
            CheckBox ckSelectAll, View include, LinearLayout llTeam, LinearLayout llYy,
            LinearLayout rlSelect, RelativeLayout rlSelectAll, RecyclerView rvNavigation,
            RecyclerView rvSearch, RecyclerView rvSelected, RecyclerView rvTeam, EditText search,
            TextView tvSelectedTeamNum, TextView viewTop) {
        this.rootView = rootView;
        this.btnPreview = btnPreview;
        this.btnSelected = btnSelected;
        this.ckSelectAll = ckSelectAll;
        this.include = include;
        this.llTeam = llTeam;
        this.llYy = llYy;
        this.rlSelect = rlSelect;
        this.rlSelectAll = rlSelectAll;
        this.rvNavigation = rvNavigation;
        this.rvSearch = rvSearch;
        this.rvSelected = rvSelected;
        this.rvTeam = rvTeam;
        this.search = search;
        this.tvSelectedTeamNum = tvSelectedTeamNum;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the inflated root detached; the caller attaches getRoot itself.
     */
    @NonNull
    public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachment is done below with addView so bind
        // receives the layout root instead of parent. attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching so that a break leaves id pointing at the missing
        // view; checks run in declaration order, so if btn_preview is present but btn_selected is
        // not, the later ids are never searched.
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

            id = R.id.include;
            // Only presence is checked here; the included layout's own views are not verified by
            // this binding.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }

            id = R.id.ll_team;
            LinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
            if (llTeam == null) {
                break missingId;
            }

            id = R.id.ll_yy;
            LinearLayout llYy = ViewBindings.findChildViewById(rootView, id);
            if (llYy == null) {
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

            id = R.id.rv_navigation;
            RecyclerView rvNavigation = ViewBindings.findChildViewById(rootView, id);
            if (rvNavigation == null) {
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

            id = R.id.rv_team;
            RecyclerView rvTeam = ViewBindings.findChildViewById(rootView, id);
            if (rvTeam == null) {
                break missingId;
            }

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

            id = R.id.view_top;
            TextView viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Reached only after all fifteen checks pass; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityTeamBinding((LinearLayout) rootView, btnPreview, btnSelected,
                    ckSelectAll, include, llTeam, llYy, rlSelect, rlSelectAll, rvNavigation,
                    rvSearch, rvSelected, rvTeam, search, tvSelectedTeamNum, viewTop);
        }
        // Converts the numeric id left by the break into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
