/*
 * Binds the views of the activity_study_test_filter layout, whose root is a LinearLayout, to typed
 * fields, including a nested IncludeTitleNewRelativeBinding for the view with id include_title.
 * The inflate overloads inflate the layout and pass its root to bind. bind finds each required
 * child by id in order and then calls the private constructor; a missing child ends in a
 * NullPointerException naming its id. The fields are final and set once, so each stays non-null
 * for the life of the binding.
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

public final class ActivityStudyTestFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a View: bind found the include_title view and passed it to
   * IncludeTitleNewRelativeBinding.bind, and that view's children are reached through this object.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final LinearLayout llSelectMore;

  /**
   * Like the other rl-prefixed fields here, declared as a LinearLayout; the matching lookup in
   * bind is typed the same, so a view of another class with this id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlDepartment;

  @NonNull
  public final LinearLayout rlDisease;

  @NonNull
  public final LinearLayout rlLabel;

  @NonNull
  public final LinearLayout rlProduct;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; reached only from bind, once every lookup has found its view.
   */
  private ActivityStudyTestFilterBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull LinearLayout llSelectMore,
      @NonNull LinearLayout rlDepartment, @NonNull LinearLayout rlDisease,
      @NonNull LinearLayout rlLabel, @NonNull LinearLayout rlProduct, @NonNull RecyclerView rv,
      @NonNull TextView tvDepartment, @NonNull TextView tvDisease, @NonNull TextView tvLabel,
      @NonNull TextView tvProduct, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llSelectMore = llSelectMore;
    this.rlDepartment = rlDepartment;
    this.rlDisease = rlDisease;
    this.rlLabel = rlLabel;
    this.rlProduct = rlProduct;
    this.rv = rv;
    this.tvDepartment = tvDepartment;
    this.tvDisease = tvDisease;
    this.tvLabel = tvLabel;
    this.tvProduct = tvProduct;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyTestFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false so that bind gets the layout's own root; when
   * attachToParent is true the root is then added to parent, which must not be null in that case.
   */
  @NonNull
  public static ActivityStudyTestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_test_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTestFilterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // include_title is looked up first, so if it is missing the error names it even when later
      // ids are missing too.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so id still holds include_title while it
      // runs.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.ll_select_more;
      LinearLayout llSelectMore = ViewBindings.findChildViewById(rootView, id);
      if (llSelectMore == null) {
        break missingId;
      }

      id = R.id.rl_department;
      LinearLayout rlDepartment = ViewBindings.findChildViewById(rootView, id);
      if (rlDepartment == null) {
        break missingId;
      }

      id = R.id.rl_disease;
      LinearLayout rlDisease = ViewBindings.findChildViewById(rootView, id);
      if (rlDisease == null) {
        break missingId;
      }

      id = R.id.rl_label;
      LinearLayout rlLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlLabel == null) {
        break missingId;
      }

      id = R.id.rl_product;
      LinearLayout rlProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlProduct == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout, or this cast throws ClassCastException
      // after all lookups succeeded.
      return new ActivityStudyTestFilterBinding((LinearLayout) rootView, binding_includeTitle,
          llSelectMore, rlDepartment, rlDisease, rlLabel, rlProduct, rv, tvDepartment, tvDisease,
          tvLabel, tvProduct, tvTip);
    }
    // Resolves the id left by the break to its resource name for the message; when only tv_tip is
    // missing, the name ends in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and of both inflate methods need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
