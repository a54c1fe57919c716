/*
 * Gives typed access to the views of the activity_report_manager layout, whose root must be a
 * FrameLayout. inflate creates the tree and hands it to bind, and the private constructor is only
 * called from there. bind checks twelve required children in order and stops at the first absent
 * one, throwing an exception that carries that view's resource name. The title bar comes from an
 * included layout and is exposed as its own nested binding rather than as a plain view.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.ui.activity_.workreport.widgets.EmojiPanelView;

public final class ActivityReportManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; its declared type matches the cast in bind, so a layout with another root
   * class cannot produce a binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmojiPanelView emojiPanelView;

  /**
   * Built from the include's view only after that view was found, so the nested bind always
   * receives a non-null view.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFubiao;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CenteredEditText search;

  @NonNull
  public final SwipeRefreshLayout sr;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTeamFilter;

  /**
   * Typed as plain View, so the lookup for view_bg accepts any view class in the layout.
   */
  @NonNull
  public final View viewBg;

  private ActivityReportManagerBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiPanelView emojiPanelView, @NonNull IncludeTitleNewRelativeBinding includeTitle,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llFubiao, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rv, @NonNull CenteredEditText search, @NonNull SwipeRefreshLayout sr,
      @NonNull TextView tvEmpty, @NonNull TextView tvNotice, @NonNull TextView tvTeamFilter,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.emojiPanelView = emojiPanelView;
    this.includeTitle = includeTitle;
    this.llEmpty = llEmpty;
    this.llFubiao = llFubiao;
    this.llSearch = llSearch;
    this.rv = rv;
    this.search = search;
    this.sr = sr;
    this.tvEmpty = tvEmpty;
    this.tvNotice = tvNotice;
    this.tvTeamFilter = tvTeamFilter;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given. The parent only provides layout
    // params, which keeps bind working on the layout's own root and not on the parent.
    View root = inflater.inflate(R.layout.activity_report_manager, parent, false);
    // Attaching by hand after inflation requires a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and id is updated before each one. After a break, id
   * therefore identifies the first missing view. For instance, if emoji_panel_view and
   * include_title exist but ll_empty does not, the exception names ll_empty and no later id is
   * ever searched.
   */
  @NonNull
  public static ActivityReportManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emoji_panel_view;
      EmojiPanelView emojiPanelView = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanelView == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a problem inside the title layout is
      // raised there before ll_empty and the rest are checked.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_fubiao;
      LinearLayout llFubiao = ViewBindings.findChildViewById(rootView, id);
      if (llFubiao == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search;
      CenteredEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sr;
      SwipeRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_team_filter;
      TextView tvTeamFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamFilter == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // With a View target no cast can fail, so only a missing id can stop this step.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // All twelve lookups succeeded to reach this line, so the cast to FrameLayout is the last
      // check that can fail.
      return new ActivityReportManagerBinding((FrameLayout) rootView, emojiPanelView,
          binding_includeTitle, llEmpty, llFubiao, llSearch, rv, search, sr, tvEmpty, tvNotice,
          tvTeamFilter, viewBg);
    }
    // getResourceName turns the numeric id left over from the failed lookup into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
