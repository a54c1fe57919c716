/*
 * Inflates the pop_notice_select layout and binds eight child views, seven TextViews and one plain
 * View, to final fields alongside a private root LinearLayout. inflate hands the new root to bind,
 * which resolves each id in field order and constructs the binding only if all eight are present.
 * The first absent id stops the search and makes bind throw a NullPointerException naming it, so
 * no binding is ever returned with a null field.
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

public final class PopNoticeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAcademic;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvVedio;

  /**
   * Declared as plain View, so any kind of view carrying the v_mark_dark id satisfies its lookup.
   */
  @NonNull
  public final View vMarkDark;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private PopNoticeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAcademic,
      @NonNull TextView tvAll, @NonNull TextView tvCloud, @NonNull TextView tvNotice,
      @NonNull TextView tvOnline, @NonNull TextView tvTask, @NonNull TextView tvVedio,
      @NonNull View vMarkDark) {
    this.rootView = rootView;
    this.tvAcademic = tvAcademic;
    this.tvAll = tvAll;
    this.tvCloud = tvCloud;
    this.tvNotice = tvNotice;
    this.tvOnline = tvOnline;
    this.tvTask = tvTask;
    this.tvVedio = tvVedio;
    this.vMarkDark = vMarkDark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNoticeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNoticeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the result is its own root. When attachToParent is
    // true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.pop_notice_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNoticeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the search, so a break out of this block leaves id at the
    // first view that was not found.
    missingId: {
      id = R.id.tv_academic;
      TextView tvAcademic = ViewBindings.findChildViewById(rootView, id);
      if (tvAcademic == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cloud;
      TextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_vedio;
      TextView tvVedio = ViewBindings.findChildViewById(rootView, id);
      if (tvVedio == null) {
        break missingId;
      }

      id = R.id.v_mark_dark;
      View vMarkDark = ViewBindings.findChildViewById(rootView, id);
      if (vMarkDark == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even once every child has
      // been found.
      return new PopNoticeSelectBinding((LinearLayout) rootView, tvAcademic, tvAll, tvCloud,
          tvNotice, tvOnline, tvTask, tvVedio, vMarkDark);
    }
    // For example, if the first six TextViews resolve but tv_vedio does not, the seventh check
    // breaks and this message names tv_vedio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
