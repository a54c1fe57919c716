/*
 * Binds the fragment_sell_product layout to typed fields. The RelativeLayout root must contain
 * eight required children, the same set of ids that the sell-device binding looks up. The inflate
 * overloads build the view tree and delegate to bind, which resolves each child in order and
 * throws at the first one missing. Because the constructor is private and only bind calls it,
 * every public field of a returned binding is non-null.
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

import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class FragmentSellProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CenteredEditText etSearch;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvYear;

  private FragmentSellProductBinding(@NonNull RelativeLayout rootView,
      @NonNull CenteredEditText etSearch, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull LinearLayout ll, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rv, @NonNull TextView tvTotal, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ll = ll;
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.tvTotal = tvTotal;
    this.tvYear = tvYear;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching happens
    // through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sell_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_search;
      // Assigning the generic result casts it to CenteredEditText, so a different view type under
      // this id fails with ClassCastException rather than null.
      CenteredEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose root is a different type fails
      // only after all eight lookups have succeeded.
      return new FragmentSellProductBinding((RelativeLayout) rootView, etSearch, ivArrowLeft,
          ivArrowRight, ll, llEmpty, rv, tvTotal, tvYear);
    }
    // Reached only through a break, with id left at the first lookup that returned null; the
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
