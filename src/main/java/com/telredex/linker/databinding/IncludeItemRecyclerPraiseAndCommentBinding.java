/*
 * Holds typed references into include_item_recycler_praise_and_comment_: a LinearLayout root that
 * doubles as layoutPraiseAndComment, with a TextView, a RecyclerView and a plain View named
 * viewLine. Both inflate overloads end in bind. bind checks the three children in order and throws
 * NullPointerException on the first missing one, so a holder exists only when all three are
 * present.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class IncludeItemRecyclerPraiseAndCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPraiseAndComment;

  @NonNull
  public final TextView praiseContent;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final View viewLine;

  private IncludeItemRecyclerPraiseAndCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPraiseAndComment, @NonNull TextView praiseContent,
      @NonNull RecyclerView rvComment, @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutPraiseAndComment = layoutPraiseAndComment;
    this.praiseContent = praiseContent;
    this.rvComment = rvComment;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemRecyclerPraiseAndCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemRecyclerPraiseAndCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name ends in an underscore, as referenced here. parent is passed only
    // for layout params, and the root is attached by hand when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.include_item_recycler_praise_and_comment_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemRecyclerPraiseAndCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById does not match the root itself, so the root is cast and reused for
      // layoutPraiseAndComment. This happens before any lookup, so a root that is not a
      // LinearLayout throws ClassCastException first.
      LinearLayout layoutPraiseAndComment = (LinearLayout) rootView;

      id = R.id.praise_content;
      TextView praiseContent = ViewBindings.findChildViewById(rootView, id);
      if (praiseContent == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // layoutPraiseAndComment and the root are the same object, so changes made through either
      // field affect the one view.
      return new IncludeItemRecyclerPraiseAndCommentBinding((LinearLayout) rootView,
          layoutPraiseAndComment, praiseContent, rvComment, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
