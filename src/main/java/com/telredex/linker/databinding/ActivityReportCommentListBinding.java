/*
 * Binds the activity_report_comment_list layout, which has a FrameLayout root, an EmojiPanelView
 * from the app's own widgets, a title include, a RecyclerView and a SwipeRefreshLayout. inflate
 * creates the tree and delegates to bind. bind finds the four children, wraps the include in its
 * holder, and builds this object only when nothing is missing.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.workreport.widgets.EmojiPanelView;

public final class ActivityReportCommentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmojiPanelView emojiPanelView;

  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout sr;

  private ActivityReportCommentListBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiPanelView emojiPanelView,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout sr) {
    this.rootView = rootView;
    this.emojiPanelView = emojiPanelView;
    this.includeTitle = includeTitle;
    this.rv = rv;
    this.sr = sr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout because bind casts the root to that class.
    return rootView;
  }

  @NonNull
  public static ActivityReportCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done once, below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportCommentListBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // emoji_panel_view is checked first, so when it and rv are both absent the message names
    // emoji_panel_view.
    missingId: {
      id = R.id.emoji_panel_view;
      // The lookup result is cast to the app's EmojiPanelView by this assignment. Any other view
      // class with this id throws ClassCastException here.
      EmojiPanelView emojiPanelView = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanelView == null) {
        break missingId;
      }

      View includeTitle;
      id = R.id.include_title;
      includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      // This layout uses the androidx SwipeRefreshLayout under the sr id, so this field has a
      // different type from the sr fields in the other page holders.
      SwipeRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityReportCommentListBinding((FrameLayout) rootView, emojiPanelView,
          binding_includeTitle, rv, sr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
