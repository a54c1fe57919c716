/*
 * Binds the activity_sell_product_new layout: under a LinearLayout root it holds 27 required
 * views. These are an editable field of type CenteredEditText, four FrameLayouts, an included
 * title bound through IncludeTitleNewRelativeBinding, five ImageViews, four RelativeLayouts, two
 * RecyclerViews, a SellProgressViewTopIndex, a CheckBox and nine TextViews. inflate builds the
 * tree and hands its root to bind. bind looks the views up one by one in a fixed order, stops at
 * the first one missing and throws, so a returned binding always has every field set.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex;

public final class ActivitySellProductNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenteredEditText etSearch;

  @NonNull
  public final FrameLayout flBf;

  @NonNull
  public final FrameLayout flKc;

  @NonNull
  public final FrameLayout flLx;

  @NonNull
  public final FrameLayout flOrg;

  /**
   * Stores the binding produced from the included title view, not the raw included View.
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
  public final ImageView ivSwap2;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvMonth;

  /**
   * Typed as the custom SellProgressViewTopIndex, so the view under sell_line must be of that
   * class or the assignment in bind fails.
   */
  @NonNull
  public final SellProgressViewTopIndex sellLine;

  @NonNull
  public final CheckBox showMoney;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2M;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvYear1;

  /**
   * Parameters follow the field order; bind passes all 28 arguments by position, so reordering one
   * list without the other silently swaps views of the same type, such as tv1 and tv2.
   */
  private ActivitySellProductNewBinding(@NonNull LinearLayout rootView,
      @NonNull CenteredEditText etSearch,
      @NonNull FrameLayout flBf,
      @NonNull FrameLayout flKc,
      @NonNull FrameLayout flLx,
      @NonNull FrameLayout flOrg,
      @NonNull IncludeTitleNewRelativeBinding includeTitle,
      @NonNull ImageView iv1,
      @NonNull ImageView iv2,
      @NonNull ImageView iv3,
      @NonNull ImageView iv4,
      @NonNull ImageView ivSwap2,
      @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rl4,
      @NonNull RecyclerView rv,
      @NonNull RecyclerView rvMonth,
      @NonNull SellProgressViewTopIndex sellLine,
      @NonNull CheckBox showMoney,
      @NonNull TextView tv1,
      @NonNull TextView tv2,
      @NonNull TextView tv2M,
      @NonNull TextView tv3,
      @NonNull TextView tv4,
      @NonNull TextView tvCompany,
      @NonNull TextView tvProduct,
      @NonNull TextView tvYear1) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flBf = flBf;
    this.flKc = flKc;
    this.flLx = flLx;
    this.flOrg = flOrg;
    this.includeTitle = includeTitle;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivSwap2 = ivSwap2;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rv = rv;
    this.rvMonth = rvMonth;
    this.sellLine = sellLine;
    this.showMoney = showMoney;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv2M = tv2M;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvCompany = tvCompany;
    this.tvProduct = tvProduct;
    this.tvYear1 = tvYear1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent; a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_sell_product_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellProductNewBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id takes the id being searched. A break therefore leaves id on the first
    // missing view in this order: if fl_kc is absent, id is R.id.fl_kc and none of the lookups
    // from fl_lx on run.
    missingId: {
      id = R.id.et_search;
      // findChildViewById is generic and its result is cast to the declared local type, so a view
      // of the wrong class under this id throws ClassCastException instead of breaking out.
      CenteredEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_bf;
      FrameLayout flBf = ViewBindings.findChildViewById(rootView, id);
      if (flBf == null) {
        break missingId;
      }

      id = R.id.fl_kc;
      FrameLayout flKc = ViewBindings.findChildViewById(rootView, id);
      if (flKc == null) {
        break missingId;
      }

      id = R.id.fl_lx;
      FrameLayout flLx = ViewBindings.findChildViewById(rootView, id);
      if (flLx == null) {
        break missingId;
      }

      id = R.id.fl_org;
      FrameLayout flOrg = ViewBindings.findChildViewById(rootView, id);
      if (flOrg == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is fetched as a plain View and only then wrapped, because its binding needs
      // the included view as its own root.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the nested bind is thrown before
      // any later missing id, such as iv1, is reported.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_swap2;
      ImageView ivSwap2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap2 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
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

      id = R.id.sell_line;
      SellProgressViewTopIndex sellLine = ViewBindings.findChildViewById(rootView, id);
      if (sellLine == null) {
        break missingId;
      }

      id = R.id.show_money;
      CheckBox showMoney = ViewBindings.findChildViewById(rootView, id);
      if (showMoney == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv2_m;
      TextView tv2M = ViewBindings.findChildViewById(rootView, id);
      if (tv2M == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_year1;
      TextView tvYear1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYear1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; arguments match
      // the constructor's parameter order.
      return new ActivitySellProductNewBinding((LinearLayout) rootView, etSearch, flBf, flKc, flLx,
          flOrg, binding_includeTitle, iv1, iv2, iv3, iv4, ivSwap2, rl1, rl2, rl3, rl4, rv,
          rvMonth, sellLine, showMoney, tv1, tv2, tv2M, tv3, tv4, tvCompany, tvProduct, tvYear1);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
