/*
 * Binds the activity_see_selectvistor_z layout, a LinearLayout root holding two buttons, a
 * RecyclerView, an empty-state area, a selected-count TextView and further LinearLayouts. inflate
 * builds the view tree and optionally adds it to a parent, then hands the root to bind. bind
 * resolves eight required children in a fixed order and builds the binding only when all are
 * present. A missing child ends in a NullPointerException that carries the resource name of the
 * first ID not found. The public fields are final and set once, so callers read them directly for
 * as long as the binding lives.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivitySeeSelectvistorZBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llYy;

  @NonNull
  public final RecyclerView reySelectfile;

  @NonNull
  public final LinearLayout rlSelect;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectedNum;

  private ActivitySeeSelectvistorZBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull Button btnPreview, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llYy, @NonNull RecyclerView reySelectfile,
      @NonNull LinearLayout rlSelect, @NonNull TextView tvEmpty, @NonNull TextView tvSelectedNum) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnPreview = btnPreview;
    this.llEmpty = llEmpty;
    this.llYy = llYy;
    this.reySelectfile = reySelectfile;
    this.rlSelect = rlSelect;
    this.tvEmpty = tvEmpty;
    this.tvSelectedNum = tvSelectedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeSelectvistorZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeSelectvistorZBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent is used only for layout
    // params, and attaching is a separate, explicit step.
    View root = inflater.inflate(R.layout.activity_see_selectvistor_z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeSelectvistorZBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: btn_commit, btn_preview, ll_empty, ll_yy, rey_selectfile,
    // rl_select, tv_empty, tv_selected_num. If btn_preview and tv_empty are both missing, the
    // error names btn_preview, because the second lookup already breaks out.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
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

      id = R.id.rey_selectfile;
      RecyclerView reySelectfile = ViewBindings.findChildViewById(rootView, id);
      if (reySelectfile == null) {
        break missingId;
      }

      id = R.id.rl_select;
      // The rl_select ID is read as a LinearLayout. If the view under that ID is another type, the
      // lookup throws ClassCastException instead of returning null.
      LinearLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      // All eight views exist at this point. The root must be a LinearLayout or the cast throws.
      return new ActivitySeeSelectvistorZBinding((LinearLayout) rootView, btnCommit, btnPreview,
          llEmpty, llYy, reySelectfile, rlSelect, tvEmpty, tvSelectedNum);
    }
    // Reached only by a break. getResourceName turns the numeric id into its "package:type/entry"
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
