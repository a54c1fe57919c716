/*
 * Holds direct references to the views of the fragment_person_task layout so callers can reach
 * them without repeated lookups. Either inflate overload inflates that layout and hands the root
 * to bind. bind resolves eighteen child ids in a fixed order and calls the private constructor
 * only after all are found, so every public field of a returned instance is non-null. The root
 * must be a FrameLayout because bind casts it. If any id is absent, no instance is built and a
 * NullPointerException naming that id is thrown instead.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.utils.VerticalTextview;

public final class FragmentPersonTaskBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, which narrows the
   * return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloseNotice;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivTarget;

  @NonNull
  public final ImageView ivTargetRight;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvCalender;

  @NonNull
  public final TextView tvFloat;

  /**
   * Declared as VerticalTextview rather than TextView, so the view under tv_notice must be that
   * type; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerticalTextview tvNotice;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetNum;

  @NonNull
  public final TextView tvTargetRight;

  @NonNull
  public final TextView tvTitleCommonPower;

  @NonNull
  public final FrameLayout viewFloat;

  /**
   * Only reachable through bind, which passes each argument after its null check; the constructor
   * stores them as given without checking again.
   */
  private FragmentPersonTaskBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCloseNotice, @NonNull ImageView ivFloat, @NonNull ImageView ivMenu,
      @NonNull ImageView ivTarget, @NonNull ImageView ivTargetRight,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llTarget, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvMenu, @NonNull SmartRefreshLayout sr, @NonNull TextView tvCalender,
      @NonNull TextView tvFloat, @NonNull VerticalTextview tvNotice, @NonNull TextView tvTarget,
      @NonNull TextView tvTargetNum, @NonNull TextView tvTargetRight,
      @NonNull TextView tvTitleCommonPower, @NonNull FrameLayout viewFloat) {
    this.rootView = rootView;
    this.ivCloseNotice = ivCloseNotice;
    this.ivFloat = ivFloat;
    this.ivMenu = ivMenu;
    this.ivTarget = ivTarget;
    this.ivTargetRight = ivTargetRight;
    this.llNotice = llNotice;
    this.llTarget = llTarget;
    this.rv = rv;
    this.rvMenu = rvMenu;
    this.sr = sr;
    this.tvCalender = tvCalender;
    this.tvFloat = tvFloat;
    this.tvNotice = tvNotice;
    this.tvTarget = tvTarget;
    this.tvTargetNum = tvTargetNum;
    this.tvTargetRight = tvTargetRight;
    this.tvTitleCommonPower = tvTitleCommonPower;
    this.viewFloat = viewFloat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the inflater still uses parent to
    // build layout params for the root while the add is done by hand below; calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_person_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only once the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block lets each failed lookup break out to the throw below while id still holds
    // the id being searched; the block ends in a return, so the throw is reached only through a
    // break.
    missingId: {
      id = R.id.iv_close_notice;
      // findChildViewById searches rootView's descendants and returns null when nothing matches;
      // its result is cast to the declared type, so a view of the wrong class under the id throws
      // ClassCastException rather than reaching the null check.
      ImageView ivCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNotice == null) {
        break missingId;
      }

      id = R.id.iv_float;
      ImageView ivFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_target;
      ImageView ivTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.iv_target_right;
      ImageView ivTargetRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetRight == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tv_calender;
      TextView tvCalender = ViewBindings.findChildViewById(rootView, id);
      if (tvCalender == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      VerticalTextview tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_num;
      TextView tvTargetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNum == null) {
        break missingId;
      }

      id = R.id.tv_target_right;
      TextView tvTargetRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetRight == null) {
        break missingId;
      }

      id = R.id.tv_title_common_power;
      TextView tvTitleCommonPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCommonPower == null) {
        break missingId;
      }

      id = R.id.view_float;
      FrameLayout viewFloat = ViewBindings.findChildViewById(rootView, id);
      if (viewFloat == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires rootView to be a
      // FrameLayout, so any other root type throws ClassCastException here even if every child was
      // found.
      return new FragmentPersonTaskBinding((FrameLayout) rootView, ivCloseNotice, ivFloat, ivMenu,
          ivTarget, ivTargetRight, llNotice, llTarget, rv, rvMenu, sr, tvCalender, tvFloat,
          tvNotice, tvTarget, tvTargetNum, tvTargetRight, tvTitleCommonPower, viewFloat);
    }
    // Turns the numeric id into its resource name for a readable message; for example, if every
    // view before tv_calender is found but tv_calender is not, id still holds R.id.tv_calender and
    // that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
