/*
 * Wraps the layout activity_sell_org_new so callers can reach its views through typed final fields
 * instead of looking them up by id. Control runs from either inflate overload into bind, then into
 * the private constructor. bind resolves 26 child ids under the root, one after another, and turns
 * the include_title view into its own nested binding. Any failed lookup stops binding with a
 * NullPointerException, so a returned instance always has every field set. The fields are assigned
 * once and never reassigned.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.telredex.linker.R;

/**
 * Callers cannot use the constructor because it is private, so the only ways to get an instance
 * are inflate and bind.
 */
public final class ActivitySellOrgNewBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, cast to LinearLayout. It stays private
   * and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds a nested binding rather than a plain View. It is built by
   * IncludeTitleNewRelativeBinding.bind from the view found under id include_title.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final RelativeLayout llZhongduan;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rlBaifang;

  @NonNull
  public final RelativeLayout rlLiuxiang;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final ConsecutiveScrollerLayout sv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvYear;

  /**
   * Only stores the arguments and checks nothing. The non-null guarantee for the 27 arguments
   * comes from bind, which returns before calling this if any lookup fails.
   */
  private ActivitySellOrgNewBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
      @NonNull LinearLayout llIndex, @NonNull RelativeLayout llZhongduan,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rl4, @NonNull RelativeLayout rlBaifang,
      @NonNull RelativeLayout rlLiuxiang, @NonNull RecyclerView rv, @NonNull RecyclerView rvMonth,
      @NonNull ConsecutiveScrollerLayout sv, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includeTitle = includeTitle;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.llIndex = llIndex;
    this.llZhongduan = llZhongduan;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rlBaifang = rlBaifang;
    this.rlLiuxiang = rlLiuxiang;
    this.rv = rv;
    this.rvMonth = rvMonth;
    this.sv = sv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvYear = tvYear;
  }

  /**
   * Returns the root LinearLayout that bind received, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because LayoutInflater gets a null parent here, it
   * has no parent from which to build LayoutParams for the root.
   */
  @NonNull
  public static ActivitySellOrgNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellOrgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with false, so the parent supplies layout params but
    // the inflater never attaches the view. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_sell_org_new, parent, false);
    // The view is added to the parent before bind runs, so if bind throws, the root view is
    // already attached. Calling with attachToParent true and a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellOrgNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below. Reaching
    // the end of the block normally means every lookup succeeded.
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that failed.
      // The lookup order decides which id gets reported: if both iv_3 and tv_name are missing, the
      // message names iv_3.
      id = R.id.et_search;
      // findChildViewById is generic, so the cast to EditText happens at this assignment. A view
      // with this id but a different class would throw ClassCastException, not the missing-view
      // exception.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. Any exception it throws
      // surfaces here, ahead of lookups for iv_1 and the later ids.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_index;
      LinearLayout llIndex = ViewBindings.findChildViewById(rootView, id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.ll_zhongduan;
      RelativeLayout llZhongduan = ViewBindings.findChildViewById(rootView, id);
      if (llZhongduan == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl_baifang;
      RelativeLayout rlBaifang = ViewBindings.findChildViewById(rootView, id);
      if (rlBaifang == null) {
        break missingId;
      }

      id = R.id.rl_liuxiang;
      RelativeLayout rlLiuxiang = ViewBindings.findChildViewById(rootView, id);
      if (rlLiuxiang == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.sv;
      ConsecutiveScrollerLayout sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout here. A root of any other class passes every
      // lookup and then fails with ClassCastException at this point.
      return new ActivitySellOrgNewBinding((LinearLayout) rootView, etSearch, binding_includeTitle,
          iv1, iv2, iv3, iv4, ivArrowLeft, ivArrowRight, llIndex, llZhongduan, rl1, rl2, rl3, rl4,
          rlBaifang, rlLiuxiang, rv, rvMonth, sv, tv1, tv2, tv3, tv4, tvName, tvNum, tvYear);
    }
    // getResourceName returns the fully qualified form package:type/entry. For a missing tv_year,
    // for example, the message ends in "<package>:id/tv_year" rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
