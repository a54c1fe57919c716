/*
 * Binds the item_recycler_personal_word_and_images2 layout, a FrameLayout root with nine required
 * children: a NineGridView, two RelativeLayouts, five TextViews and a plain View named viewBottom.
 * The inflate methods create the tree and pass it to bind. bind looks up each child and either
 * builds the binding through the private constructor or throws, so every field of a returned
 * binding is set. Apart from the NineGridView, the fields match the only_word2 binding one for
 * one.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.workreport.widgets.NineGridView;

public final class ItemRecyclerPersonalWordAndImages2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlNewComments;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvNewComments;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvWeekReport;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View viewBottom;

  private ItemRecyclerPersonalWordAndImages2Binding(@NonNull FrameLayout rootView,
      @NonNull NineGridView nineGridView, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlNewComments, @NonNull TextView tvLeftTime,
      @NonNull TextView tvNewComments, @NonNull TextView tvNext, @NonNull TextView tvWeekReport,
      @NonNull TextView tvYear, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.nineGridView = nineGridView;
    this.rlLeft = rlLeft;
    this.rlNewComments = rlNewComments;
    this.tvLeftTime = tvLeftTime;
    this.tvNewComments = tvNewComments;
    this.tvNext = tvNext;
    this.tvWeekReport = tvWeekReport;
    this.tvYear = tvYear;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerPersonalWordAndImages2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerPersonalWordAndImages2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row itself, not parent; LayoutParams still
    // come from parent when one is given.
    View root = inflater.inflate(R.layout.item_recycler_personal_word_and_images2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerPersonalWordAndImages2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A null from any lookup jumps past the return to the code after this block; id is reassigned
    // before each lookup, so it always matches the one that failed.
    missingId: {
      // Example: a layout lacking nine_grid_view fails on this first step, so the error names
      // nine_grid_view even if other children are absent too.
      id = R.id.nine_grid_view;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_new_comments;
      RelativeLayout rlNewComments = ViewBindings.findChildViewById(rootView, id);
      if (rlNewComments == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_new_comments;
      TextView tvNewComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNewComments == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_week_report;
      TextView tvWeekReport = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekReport == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root cast to FrameLayout throws ClassCastException if the inflated root has another
      // type.
      return new ItemRecyclerPersonalWordAndImages2Binding((FrameLayout) rootView, nineGridView,
          rlLeft, rlNewComments, tvLeftTime, tvNewComments, tvNext, tvWeekReport, tvYear,
          viewBottom);
    }
    // The resource name has the package:type/entry form, which reads better in the message than
    // the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
