/*
 * Binds the activity_show_org_quota_by_p layout, holding twelve required views under a
 * LinearLayout root. These are a CenteredEditText, an included title bound through
 * IncludeTitleNewRelativeBinding, five ImageViews, four RelativeLayouts and a RecyclerView.
 * inflate creates the tree and passes its root to bind. bind finds the views in a fixed order and
 * throws at the first absent one, so any instance it returns has no null fields.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class ActivityShowOrgQuotaByPBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenteredEditText etSearch;

  /**
   * Holds the binding made from the included view, not the included View itself.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding include;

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

  /**
   * bind fills these parameters by position; same-typed neighbours such as iv1 to iv4 or rl1 to
   * rl4 would be swapped without a compile error if the two lists got out of step.
   */
  private ActivityShowOrgQuotaByPBinding(@NonNull LinearLayout rootView,
      @NonNull CenteredEditText etSearch,
      @NonNull IncludeTitleNewRelativeBinding include,
      @NonNull ImageView iv1,
      @NonNull ImageView iv2,
      @NonNull ImageView iv3,
      @NonNull ImageView iv4,
      @NonNull ImageView ivSwap2,
      @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rl4,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.include = include;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowOrgQuotaByPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowOrgQuotaByPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, and a given parent only
    // provides layout parameters; a true attachToParent below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_org_quota_by_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowOrgQuotaByPBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the first missing id in lookup
    // order: a missing et_search is reported even if include is also absent.
    missingId: {
      id = R.id.et_search;
      // The generic lookup result is cast to CenteredEditText; a view of another class under
      // et_search throws ClassCastException rather than reaching the break.
      CenteredEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Wrapping happens before iv1 is searched, so an exception from the nested bind is thrown
      // before any later missing view is reported.
      IncludeTitleNewRelativeBinding binding_include = IncludeTitleNewRelativeBinding.bind(include);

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

      // The root is cast to LinearLayout and throws ClassCastException if it is anything else.
      return new ActivityShowOrgQuotaByPBinding((LinearLayout) rootView, etSearch, binding_include,
          iv1, iv2, iv3, iv4, ivSwap2, rl1, rl2, rl3, rl4, rv);
    }
    // The resource name, not the raw int, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
