/*
 * Gives typed, non-null handles to the 22 required views of the activity_vtarget_detail2 layout,
 * among them two DrawLineView fields, two RelativeLayouts, three RecyclerViews and a
 * SmartRefreshLayout. Either inflate overload builds the tree from that layout and passes its root
 * to bind. bind searches the root for each id in turn and turns the included title into its own
 * binding. Only when all 22 are found does it call the private constructor; the first absent id
 * ends the search with an exception naming it. Every field is final, so the handles never change
 * after construction.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.functional.dataVisualization.view.DrawLineView;

public final class ActivityVtargetDetail2Binding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which returns it as a LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * DrawLineView comes from this app's own package; bind receives it already cast, so the layout
   * must declare this class or a subclass at char_line_area.
   */
  @NonNull
  public final DrawLineView charLineArea;

  @NonNull
  public final DrawLineView charLinePerson;

  @NonNull
  public final IncludeTitleNewBinding includeTitle;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llNoData1;

  @NonNull
  public final LinearLayout llNoData2;

  @NonNull
  public final RelativeLayout rlChartArea;

  @NonNull
  public final RelativeLayout rlChartPerson;

  @NonNull
  public final RecyclerView rvBarArea;

  @NonNull
  public final RecyclerView rvBarPerson;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLeftTop;

  @NonNull
  public final TextView tvMaxYArea;

  @NonNull
  public final TextView tvMaxYPerson;

  @NonNull
  public final TextView tvPreviousArea;

  @NonNull
  public final TextView tvPreviousPerson;

  @NonNull
  public final TextView tvProductFinishSort;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenter2;

  /**
   * Takes the 22 views plus the root by position; only bind calls it, and only once all are
   * non-null.
   */
  private ActivityVtargetDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull DrawLineView charLineArea, @NonNull DrawLineView charLinePerson,
      @NonNull IncludeTitleNewBinding includeTitle, @NonNull ImageView ivError,
      @NonNull LinearLayout llNoData1, @NonNull LinearLayout llNoData2,
      @NonNull RelativeLayout rlChartArea, @NonNull RelativeLayout rlChartPerson,
      @NonNull RecyclerView rvBarArea, @NonNull RecyclerView rvBarPerson,
      @NonNull RecyclerView rvProduct, @NonNull SmartRefreshLayout sr, @NonNull ScrollView sv,
      @NonNull TextView tvError, @NonNull TextView tvLeftTop, @NonNull TextView tvMaxYArea,
      @NonNull TextView tvMaxYPerson, @NonNull TextView tvPreviousArea,
      @NonNull TextView tvPreviousPerson, @NonNull TextView tvProductFinishSort,
      @NonNull View viewCenter, @NonNull View viewCenter2) {
    this.rootView = rootView;
    this.charLineArea = charLineArea;
    this.charLinePerson = charLinePerson;
    this.includeTitle = includeTitle;
    this.ivError = ivError;
    this.llNoData1 = llNoData1;
    this.llNoData2 = llNoData2;
    this.rlChartArea = rlChartArea;
    this.rlChartPerson = rlChartPerson;
    this.rvBarArea = rvBarArea;
    this.rvBarPerson = rvBarPerson;
    this.rvProduct = rvProduct;
    this.sr = sr;
    this.sv = sv;
    this.tvError = tvError;
    this.tvLeftTop = tvLeftTop;
    this.tvMaxYArea = tvMaxYArea;
    this.tvMaxYPerson = tvMaxYPerson;
    this.tvPreviousArea = tvPreviousArea;
    this.tvPreviousPerson = tvPreviousPerson;
    this.tvProductFinishSort = tvProductFinishSort;
    this.viewCenter = viewCenter;
    this.viewCenter2 = viewCenter2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityVtargetDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVtargetDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false here; whether the root is attached is decided by
    // attachToParent below instead.
    View root = inflater.inflate(R.layout.activity_vtarget_detail2, parent, false);
    // When attachToParent is true, parent must not be null, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVtargetDetail2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id first and then searches, so a break leaves id on the failing view.
      // Example: with char_line_area, char_line_person, include_title and iv_error present but
      // ll_no_data1 absent, id ends as R.id.ll_no_data1 and the error names it.
      id = R.id.char_line_area;
      // findChildViewById returns null for an absent id; its result is cast to DrawLineView on
      // assignment, so a view of some other class at this id throws ClassCastException rather than
      // the missing-view error.
      DrawLineView charLineArea = ViewBindings.findChildViewById(rootView, id);
      if (charLineArea == null) {
        break missingId;
      }

      id = R.id.char_line_person;
      DrawLineView charLinePerson = ViewBindings.findChildViewById(rootView, id);
      if (charLinePerson == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built straight after its presence check, before the remaining views
      // are searched.
      IncludeTitleNewBinding binding_includeTitle = IncludeTitleNewBinding.bind(includeTitle);

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_no_data1;
      LinearLayout llNoData1 = ViewBindings.findChildViewById(rootView, id);
      if (llNoData1 == null) {
        break missingId;
      }

      id = R.id.ll_no_data2;
      LinearLayout llNoData2 = ViewBindings.findChildViewById(rootView, id);
      if (llNoData2 == null) {
        break missingId;
      }

      id = R.id.rl_chart_area;
      RelativeLayout rlChartArea = ViewBindings.findChildViewById(rootView, id);
      if (rlChartArea == null) {
        break missingId;
      }

      id = R.id.rl_chart_person;
      RelativeLayout rlChartPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlChartPerson == null) {
        break missingId;
      }

      id = R.id.rv_bar_area;
      RecyclerView rvBarArea = ViewBindings.findChildViewById(rootView, id);
      if (rvBarArea == null) {
        break missingId;
      }

      id = R.id.rv_bar_person;
      RecyclerView rvBarPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvBarPerson == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_left_top;
      TextView tvLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_max_y_area;
      TextView tvMaxYArea = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxYArea == null) {
        break missingId;
      }

      id = R.id.tv_max_y_person;
      TextView tvMaxYPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxYPerson == null) {
        break missingId;
      }

      id = R.id.tv_previous_area;
      TextView tvPreviousArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousArea == null) {
        break missingId;
      }

      id = R.id.tv_previous_person;
      TextView tvPreviousPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPerson == null) {
        break missingId;
      }

      id = R.id.tv_product_finish_sort;
      TextView tvProductFinishSort = ViewBindings.findChildViewById(rootView, id);
      if (tvProductFinishSort == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_center2;
      View viewCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter2 == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, such as the three RecyclerViews or the two
      // DrawLineViews, so a swap would compile but bind the wrong view to a field. The root cast
      // fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityVtargetDetail2Binding((LinearLayout) rootView, charLineArea, charLinePerson,
          binding_includeTitle, ivError, llNoData1, llNoData2, rlChartArea, rlChartPerson,
          rvBarArea, rvBarPerson, rvProduct, sr, sv, tvError, tvLeftTop, tvMaxYArea, tvMaxYPerson,
          tvPreviousArea, tvPreviousPerson, tvProductFinishSort, viewCenter, viewCenter2);
    }
    // For an id such as R.id.tv_error, this yields "com.telredex.linker:id/tv_error", which is more
    // useful in the error than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through a break, with id still holding the view whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
