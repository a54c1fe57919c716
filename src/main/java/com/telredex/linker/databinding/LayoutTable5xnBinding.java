/*
 * Holds typed references to the views of the layout_table_5xn layout, whose root is a
 * LinearLayoutContainer holding two SyncHorizontalScrollViews, two LinearLayouts, two ListViews
 * and a TextView. inflate builds the layout and passes its root to bind, or bind wraps an existing
 * hierarchy. bind resolves each child by id, stopping at the first one missing, and constructs the
 * object only when all are present.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.functional.dataVisualization.view.LinearLayoutContainer;
import com.telredex.linker.functional.dataVisualization.view.SyncHorizontalScrollView;

public final class LayoutTable5xnBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutContainer rootView;

  @NonNull
  public final SyncHorizontalScrollView horSvContent;

  @NonNull
  public final SyncHorizontalScrollView horSvTitle;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final LinearLayoutContainer llContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final LinearLayout rightTitleContainer;

  @NonNull
  public final ListView rvLeftContainer;

  @NonNull
  public final ListView rvRightContainer;

  @NonNull
  public final TextView tvLeftTop;

  private LayoutTable5xnBinding(@NonNull LinearLayoutContainer rootView,
      @NonNull SyncHorizontalScrollView horSvContent,
      @NonNull SyncHorizontalScrollView horSvTitle, @NonNull LinearLayoutContainer llContainer,
      @NonNull LinearLayout rightContainer, @NonNull LinearLayout rightTitleContainer,
      @NonNull ListView rvLeftContainer, @NonNull ListView rvRightContainer,
      @NonNull TextView tvLeftTop) {
    this.rootView = rootView;
    this.horSvContent = horSvContent;
    this.horSvTitle = horSvTitle;
    this.llContainer = llContainer;
    this.rightContainer = rightContainer;
    this.rightTitleContainer = rightTitleContainer;
    this.rvLeftContainer = rvLeftContainer;
    this.rvRightContainer = rvRightContainer;
    this.tvLeftTop = tvLeftTop;
  }

  @Override
  @NonNull
  public LinearLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTable5xnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTable5xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the addView below; parent, when non-null, only provides layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.layout_table_5xn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTable5xnBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break out of this block leaves it naming the view
    // that was missing; for example, if hor_sv_content is found but hor_sv_title is not, the error
    // names hor_sv_title.
    missingId: {
      id = R.id.hor_sv_content;
      SyncHorizontalScrollView horSvContent = ViewBindings.findChildViewById(rootView, id);
      if (horSvContent == null) {
        break missingId;
      }

      id = R.id.hor_sv_title;
      SyncHorizontalScrollView horSvTitle = ViewBindings.findChildViewById(rootView, id);
      if (horSvTitle == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no null check and cannot break out of the block;
      // it sits between the lookups but leaves id unchanged.
      LinearLayoutContainer llContainer = (LinearLayoutContainer) rootView;

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.right_title_container;
      LinearLayout rightTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleContainer == null) {
        break missingId;
      }

      id = R.id.rv_left_container;
      ListView rvLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftContainer == null) {
        break missingId;
      }

      id = R.id.rv_right_container;
      ListView rvRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvRightContainer == null) {
        break missingId;
      }

      id = R.id.tv_left_top;
      TextView tvLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTop == null) {
        break missingId;
      }

      // Passes the root both as rootView and, through llContainer, as a public field; a root that
      // is not a LinearLayoutContainer has already failed with ClassCastException at the earlier
      // cast.
      return new LayoutTable5xnBinding((LinearLayoutContainer) rootView, horSvContent, horSvTitle,
          llContainer, rightContainer, rightTitleContainer, rvLeftContainer, rvRightContainer,
          tvLeftTop);
    }
    // Reached only by a break; the message ends with the resource name, such as
    // package:id/rv_right_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
