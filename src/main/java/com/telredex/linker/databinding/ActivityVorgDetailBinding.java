/*
 * Binds the activity_vorg_detail layout to typed fields: four included layouts, each wrapped in
 * its own binding class, plus a loading image, a scroll view and a text view. The inflate
 * overloads inflate the layout detached, optionally add it to a parent, and hand it to bind. bind
 * resolves all seven ids in a fixed order and builds the instance only when every one is present.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityVorgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four of the seven fields are nested bindings, so views inside those includes are reached
   * through their fields rather than through lookups on this root.
   */
  @NonNull
  public final LayoutTable5xnBinding includeOrgTable;

  @NonNull
  public final LayoutPieOrgBinding includePie;

  @NonNull
  public final LayoutProgressOrgBfNumberBinding includeProgress;

  @NonNull
  public final IncludeTitleNewBinding includeTitle;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvPreviousPerson;

  private ActivityVorgDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTable5xnBinding includeOrgTable, @NonNull LayoutPieOrgBinding includePie,
      @NonNull LayoutProgressOrgBfNumberBinding includeProgress,
      @NonNull IncludeTitleNewBinding includeTitle, @NonNull ImageView ivLoading,
      @NonNull ScrollView sv, @NonNull TextView tvPreviousPerson) {
    this.rootView = rootView;
    this.includeOrgTable = includeOrgTable;
    this.includePie = includePie;
    this.includeProgress = includeProgress;
    this.includeTitle = includeTitle;
    this.ivLoading = ivLoading;
    this.sv = sv;
    this.tvPreviousPerson = tvPreviousPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVorgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityVorgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's own root, which bind casts to
    // LinearLayout. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_vorg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent id wins. With include_org_table and include_pie present but include_progress
   * absent, id still holds R.id.include_progress when the block is left, and the message names
   * include_progress whatever follows it.
   */
  @NonNull
  public static ActivityVorgDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.include_org_table;
      View includeOrgTable = ViewBindings.findChildViewById(rootView, id);
      if (includeOrgTable == null) {
        break missingId;
      }
      // The nested bind runs as soon as its include is found, before any later id is checked.
      LayoutTable5xnBinding binding_includeOrgTable = LayoutTable5xnBinding.bind(includeOrgTable);

      id = R.id.include_pie;
      View includePie = ViewBindings.findChildViewById(rootView, id);
      if (includePie == null) {
        break missingId;
      }
      LayoutPieOrgBinding binding_includePie = LayoutPieOrgBinding.bind(includePie);

      id = R.id.include_progress;
      View includeProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeProgress == null) {
        break missingId;
      }
      LayoutProgressOrgBfNumberBinding binding_includeProgress = LayoutProgressOrgBfNumberBinding.bind(includeProgress);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleNewBinding binding_includeTitle = IncludeTitleNewBinding.bind(includeTitle);

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_previous_person;
      TextView tvPreviousPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPerson == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a LinearLayout fails on
      // this cast with ClassCastException.
      return new ActivityVorgDetailBinding((LinearLayout) rootView, binding_includeOrgTable,
          binding_includePie, binding_includeProgress, binding_includeTitle, ivLoading, sv,
          tvPreviousPerson);
    }
    // getResourceName turns the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
