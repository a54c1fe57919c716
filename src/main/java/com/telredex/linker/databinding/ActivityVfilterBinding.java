/*
 * Binds the activity_vfilter layout, which holds a title include, a LinearLayoutCompat, three
 * RelativeLayouts and five text views. inflate builds the layout and passes the root to bind. bind
 * looks up these ten children by id in a fixed order and wraps the include in an
 * IncludeTitleNewBinding. The holder is built only after every lookup succeeds; the first missing
 * id ends the search and is named in the thrown exception.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityVfilterBinding implements ViewBinding {
  /**
   * Root, obtained by casting the bound view to LinearLayout; another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleNewBinding includeTitle;

  /**
   * Typed as LinearLayoutCompat, so the layout must use that class or a subclass for
   * ll_pharmacy_stock. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llPharmacyStock;

  /**
   * The three RelativeLayout fields share one type, so only their ids tell them apart in bind.
   */
  @NonNull
  public final RelativeLayout rlSelectProduct;

  @NonNull
  public final RelativeLayout rlSelectTime;

  @NonNull
  public final RelativeLayout rlSelectUser;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvProductDetail;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSelectTeam;

  @NonNull
  public final TextView tvSelectedTime;

  private ActivityVfilterBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewBinding includeTitle,
      @NonNull LinearLayoutCompat llPharmacyStock,
      @NonNull RelativeLayout rlSelectProduct,
      @NonNull RelativeLayout rlSelectTime,
      @NonNull RelativeLayout rlSelectUser, @NonNull TextView tvClear,
      @NonNull TextView tvProductDetail, @NonNull TextView tvProductName,
      @NonNull TextView tvSelectTeam, @NonNull TextView tvSelectedTime) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llPharmacyStock = llPharmacyStock;
    this.rlSelectProduct = rlSelectProduct;
    this.rlSelectTime = rlSelectTime;
    this.rlSelectUser = rlSelectUser;
    this.tvClear = tvClear;
    this.tvProductDetail = tvProductDetail;
    this.tvProductName = tvProductName;
    this.tvSelectTeam = tvSelectTeam;
    this.tvSelectedTime = tvSelectedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. addView attaches
    // afterward and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVfilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleNewBinding binding_includeTitle = IncludeTitleNewBinding.bind(includeTitle);

      // Every later lookup follows this order, so with both tv_clear and tv_selected_time missing
      // the message names tv_clear.
      id = R.id.ll_pharmacy_stock;
      LinearLayoutCompat llPharmacyStock = ViewBindings.findChildViewById(rootView, id);
      if (llPharmacyStock == null) {
        break missingId;
      }

      id = R.id.rl_select_product;
      RelativeLayout rlSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectProduct == null) {
        break missingId;
      }

      id = R.id.rl_select_time;
      RelativeLayout rlSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectTime == null) {
        break missingId;
      }

      id = R.id.rl_select_user;
      RelativeLayout rlSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectUser == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_product_detail;
      TextView tvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetail == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_select_team;
      TextView tvSelectTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTeam == null) {
        break missingId;
      }

      id = R.id.tv_selected_time;
      TextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The argument order must match the
      // constructor's parameter list, since several arguments share the TextView and
      // RelativeLayout types and a swap would still compile.
      return new ActivityVfilterBinding((LinearLayout) rootView, binding_includeTitle,
          llPharmacyStock, rlSelectProduct, rlSelectTime, rlSelectUser, tvClear, tvProductDetail,
          tvProductName, tvSelectTeam, tvSelectedTime);
    }
    // id holds the last id assigned, which is the one whose lookup failed, so getResourceName
    // yields its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
