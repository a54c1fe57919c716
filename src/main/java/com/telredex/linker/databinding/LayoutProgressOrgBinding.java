/*
 * Holds typed references to the views of the layout_progress_org layout: a RelativeLayout root, a
 * DashedLine, four LinearLayouts, four MyProgressViews and four named TextViews. inflate builds
 * the layout and passes its root to bind, and bind can also wrap a hierarchy built elsewhere. bind
 * finds all thirteen children by id before constructing the object, so each public field refers to
 * a view and none is null.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.functional.dataVisualization.view.DashedLine;
import com.telredex.linker.functional.dataVisualization.view.MyProgressView;

public final class LayoutProgressOrgBinding implements ViewBinding {
  /**
   * Returned by getRoot; all other fields are views found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DashedLine dashedLine;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final MyProgressView pv1;

  @NonNull
  public final MyProgressView pv2;

  @NonNull
  public final MyProgressView pv3;

  @NonNull
  public final MyProgressView pv4;

  @NonNull
  public final TextView tvBfzd;

  @NonNull
  public final TextView tvKfcg;

  @NonNull
  public final TextView tvLxzd;

  @NonNull
  public final TextView tvSqzd;

  /**
   * Private: instances come only from bind, after every lookup has returned a view.
   */
  private LayoutProgressOrgBinding(@NonNull RelativeLayout rootView,
      @NonNull DashedLine dashedLine, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull MyProgressView pv1,
      @NonNull MyProgressView pv2, @NonNull MyProgressView pv3, @NonNull MyProgressView pv4,
      @NonNull TextView tvBfzd, @NonNull TextView tvKfcg, @NonNull TextView tvLxzd,
      @NonNull TextView tvSqzd) {
    this.rootView = rootView;
    this.dashedLine = dashedLine;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
    this.tvBfzd = tvBfzd;
    this.tvKfcg = tvKfcg;
    this.tvLxzd = tvLxzd;
    this.tvSqzd = tvSqzd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only borrows parent for layout parameters; the root joins parent
    // solely through the addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_progress_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressOrgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; because id is set
    // before each lookup, it identifies the first view not found, and later ids are not checked.
    missingId: {
      id = R.id.dashed_line;
      DashedLine dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      // These ids have no underscore (pv1) while the LinearLayout ids do (ll_1), so each set has
      // to be kept in step with the layout separately.
      id = R.id.pv1;
      MyProgressView pv1 = ViewBindings.findChildViewById(rootView, id);
      if (pv1 == null) {
        break missingId;
      }

      id = R.id.pv2;
      MyProgressView pv2 = ViewBindings.findChildViewById(rootView, id);
      if (pv2 == null) {
        break missingId;
      }

      id = R.id.pv3;
      MyProgressView pv3 = ViewBindings.findChildViewById(rootView, id);
      if (pv3 == null) {
        break missingId;
      }

      id = R.id.pv4;
      MyProgressView pv4 = ViewBindings.findChildViewById(rootView, id);
      if (pv4 == null) {
        break missingId;
      }

      id = R.id.tv_bfzd;
      TextView tvBfzd = ViewBindings.findChildViewById(rootView, id);
      if (tvBfzd == null) {
        break missingId;
      }

      id = R.id.tv_kfcg;
      TextView tvKfcg = ViewBindings.findChildViewById(rootView, id);
      if (tvKfcg == null) {
        break missingId;
      }

      id = R.id.tv_lxzd;
      TextView tvLxzd = ViewBindings.findChildViewById(rootView, id);
      if (tvLxzd == null) {
        break missingId;
      }

      id = R.id.tv_sqzd;
      TextView tvSqzd = ViewBindings.findChildViewById(rootView, id);
      if (tvSqzd == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after all lookups have passed.
      return new LayoutProgressOrgBinding((RelativeLayout) rootView, dashedLine, ll1, ll2, ll3, ll4,
          pv1, pv2, pv3, pv4, tvBfzd, tvKfcg, tvLxzd, tvSqzd);
    }
    // Only a break lands here; getResourceName yields a name like package:id/tv_kfcg, which is
    // appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
