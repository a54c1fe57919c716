/*
 * Holds typed references to the views of the layout_progress_org_bf_number layout: a
 * RelativeLayout root, a DashedLine, and six each of LinearLayout, MyProgressView and TextView,
 * numbered 1 to 6. Callers get an instance from inflate, which builds the layout and hands its
 * root to bind, or from bind on an existing hierarchy. bind resolves all nineteen children by id
 * and returns only when every one is present, so no public field is ever null.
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

public final class LayoutProgressOrgBfNumberBinding implements ViewBinding {
  /**
   * The inflated root itself, exposed through getRoot; every other field is a view found beneath
   * it.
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
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final MyProgressView pv1;

  @NonNull
  public final MyProgressView pv2;

  @NonNull
  public final MyProgressView pv3;

  @NonNull
  public final MyProgressView pv4;

  @NonNull
  public final MyProgressView pv5;

  @NonNull
  public final MyProgressView pv6;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  /**
   * Private, so bind is the only way to get an instance, and bind passes views in only after each
   * lookup has succeeded.
   */
  private LayoutProgressOrgBfNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull DashedLine dashedLine, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5,
      @NonNull LinearLayout ll6, @NonNull MyProgressView pv1, @NonNull MyProgressView pv2,
      @NonNull MyProgressView pv3, @NonNull MyProgressView pv4, @NonNull MyProgressView pv5,
      @NonNull MyProgressView pv6, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6) {
    this.rootView = rootView;
    this.dashedLine = dashedLine;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
    this.pv5 = pv5;
    this.pv6 = pv6;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressOrgBfNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressOrgBfNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; false here means the inflater never
    // attaches, which leaves attachment to the addView call below.
    View root = inflater.inflate(R.layout.layout_progress_org_bf_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressOrgBfNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is updated before each one, so a break leaves id holding
    // the first missing view; for example, if ll_1 through ll_6 are found but pv1 is not, the
    // error names pv1 and the tv views are never searched.
    missingId: {
      id = R.id.dashed_line;
      DashedLine dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      // The ids ll_1 to ll_6 map in order to the fields ll1 to ll6; the view found under each id
      // is stored in the field with the same number.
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

      id = R.id.ll_5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      // The progress-view ids are pv1 to pv6 with no underscore, unlike ll_1 and tv_1; renaming
      // them in the layout means changing these references to match.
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

      id = R.id.pv5;
      MyProgressView pv5 = ViewBindings.findChildViewById(rootView, id);
      if (pv5 == null) {
        break missingId;
      }

      id = R.id.pv6;
      MyProgressView pv6 = ViewBindings.findChildViewById(rootView, id);
      if (pv6 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type throws
      // ClassCastException even though all ids were found.
      return new LayoutProgressOrgBfNumberBinding((RelativeLayout) rootView, dashedLine, ll1, ll2,
          ll3, ll4, ll5, ll6, pv1, pv2, pv3, pv4, pv5, pv6, tv1, tv2, tv3, tv4, tv5, tv6);
    }
    // Only a break reaches here; the id is turned into its resource name, such as package:id/tv_3,
    // so the NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
