/*
 * Binds the activity_meeting_list layout. inflate builds the tree and passes its root to bind,
 * which fetches fourteen required child views and hands them, with the root, to the private
 * constructor; among them are a CenteredEditText, a RecyclerView and a SmartRefreshLayout. The
 * binding holds direct final references, so callers reach each view without their own lookups.
 * bind stops at the first id it cannot find and throws, so a half-filled binding is never
 * returned.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class ActivityMeetingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenteredEditText etSearch;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final ImageView ivKaibo;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlCreate;

  @NonNull
  public final RelativeLayout rlJoin;

  /**
   * Typed as RecyclerView, so callers use it without a cast; bind fetches it by R.id.rv.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Container from the SmartRefreshLayout library, fetched by R.id.sr and required like every
   * other view here.
   */
  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoin1;

  @NonNull
  public final TextView tvMain;

  private ActivityMeetingListBinding(@NonNull LinearLayout rootView,
      @NonNull CenteredEditText etSearch, @NonNull ImageView ivCreate, @NonNull ImageView ivJoin,
      @NonNull ImageView ivKaibo, @NonNull LinearLayout llEmpty, @NonNull RelativeLayout rlCreate,
      @NonNull RelativeLayout rlJoin, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr,
      @NonNull TextView tvCreate, @NonNull TextView tvEmpty, @NonNull TextView tvJoin,
      @NonNull TextView tvJoin1, @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCreate = ivCreate;
    this.ivJoin = ivJoin;
    this.ivKaibo = ivKaibo;
    this.llEmpty = llEmpty;
    this.rlCreate = rlCreate;
    this.rlJoin = rlJoin;
    this.rv = rv;
    this.sr = sr;
    this.tvCreate = tvCreate;
    this.tvEmpty = tvEmpty;
    this.tvJoin = tvJoin;
    this.tvJoin1 = tvJoin1;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller is responsible for placing getRoot() into a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to this layout's root instead of
    // parent; attaching is done afterwards, only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_meeting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingListBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the first missing view can be reported by name.
    int id;
    // Lookups run in the listed order, and that order decides which view is reported when several
    // are absent. If every lookup up to rv succeeds but sr is missing, the break leaves id at
    // R.id.sr, and the message names that resource.
    missingId: {
      id = R.id.et_search;
      CenteredEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.iv_join;
      ImageView ivJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.iv_kaibo;
      ImageView ivKaibo = ViewBindings.findChildViewById(rootView, id);
      if (ivKaibo == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_create;
      RelativeLayout rlCreate = ViewBindings.findChildViewById(rootView, id);
      if (rlCreate == null) {
        break missingId;
      }

      id = R.id.rl_join;
      RelativeLayout rlJoin = ViewBindings.findChildViewById(rootView, id);
      if (rlJoin == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // This id carries a trailing underscore and feeds the field tvJoin1, while R.id.tv_join
      // feeds tvJoin.
      id = R.id.tv_join_;
      TextView tvJoin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin1 == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityMeetingListBinding((LinearLayout) rootView, etSearch, ivCreate, ivJoin,
          ivKaibo, llEmpty, rlCreate, rlJoin, rv, sr, tvCreate, tvEmpty, tvJoin, tvJoin1, tvMain);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the first absent view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
