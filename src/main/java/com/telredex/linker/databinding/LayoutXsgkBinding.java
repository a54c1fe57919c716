/*
 * Gives typed access to the nine TextViews of the layout_xsgk layout so callers do not repeat id
 * lookups. Both inflate overloads build the view tree and then call bind, and bind can also be
 * given a view tree that was inflated elsewhere. bind looks up each view by id and either returns
 * a binding with every field set or throws, so a returned binding never holds a null field.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class LayoutXsgkBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to LinearLayout, so a root
   * of any other type ends in ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCpgg;

  @NonNull
  public final TextView tvCpmc;

  @NonNull
  public final TextView tvDbxm;

  @NonNull
  public final TextView tvFxjl;

  @NonNull
  public final TextView tvJyl;

  @NonNull
  public final TextView tvJyrq;

  @NonNull
  public final TextView tvLxId;

  @NonNull
  public final TextView tvXsgkDetail;

  @NonNull
  public final TextView tvXtyy;

  private LayoutXsgkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCpgg,
      @NonNull TextView tvCpmc, @NonNull TextView tvDbxm, @NonNull TextView tvFxjl,
      @NonNull TextView tvJyl, @NonNull TextView tvJyrq, @NonNull TextView tvLxId,
      @NonNull TextView tvXsgkDetail, @NonNull TextView tvXtyy) {
    this.rootView = rootView;
    this.tvCpgg = tvCpgg;
    this.tvCpmc = tvCpmc;
    this.tvDbxm = tvDbxm;
    this.tvFxjl = tvFxjl;
    this.tvJyl = tvJyl;
    this.tvJyrq = tvJyrq;
    this.tvLxId = tvLxId;
    this.tvXsgkDetail = tvXsgkDetail;
    this.tvXtyy = tvXtyy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsgkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXsgkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the addView below; with attachToParent true the parent must therefore
    // be non-null.
    View root = inflater.inflate(R.layout.layout_xsgk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsgkBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves the id of the first missing view
    // in id; if tv_cpgg and tv_cpmc are found but tv_dbxm is not, the exception names tv_dbxm and
    // the later six ids are never tried.
    missingId: {
      id = R.id.tv_cpgg;
      TextView tvCpgg = ViewBindings.findChildViewById(rootView, id);
      if (tvCpgg == null) {
        break missingId;
      }

      id = R.id.tv_cpmc;
      TextView tvCpmc = ViewBindings.findChildViewById(rootView, id);
      if (tvCpmc == null) {
        break missingId;
      }

      id = R.id.tv_dbxm;
      TextView tvDbxm = ViewBindings.findChildViewById(rootView, id);
      if (tvDbxm == null) {
        break missingId;
      }

      id = R.id.tv_fxjl;
      TextView tvFxjl = ViewBindings.findChildViewById(rootView, id);
      if (tvFxjl == null) {
        break missingId;
      }

      id = R.id.tv_jyl;
      TextView tvJyl = ViewBindings.findChildViewById(rootView, id);
      if (tvJyl == null) {
        break missingId;
      }

      id = R.id.tv_jyrq;
      TextView tvJyrq = ViewBindings.findChildViewById(rootView, id);
      if (tvJyrq == null) {
        break missingId;
      }

      id = R.id.tv_lx_id;
      TextView tvLxId = ViewBindings.findChildViewById(rootView, id);
      if (tvLxId == null) {
        break missingId;
      }

      id = R.id.tv_xsgk_detail;
      TextView tvXsgkDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvXsgkDetail == null) {
        break missingId;
      }

      id = R.id.tv_xtyy;
      TextView tvXtyy = ViewBindings.findChildViewById(rootView, id);
      if (tvXtyy == null) {
        break missingId;
      }

      // Reached only after all nine lookups found their view.
      return new LayoutXsgkBinding((LinearLayout) rootView, tvCpgg, tvCpmc, tvDbxm, tvFxjl, tvJyl,
          tvJyrq, tvLxId, tvXsgkDetail, tvXtyy);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
