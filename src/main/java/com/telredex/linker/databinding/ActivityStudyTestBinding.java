/*
 * Binds the views of the activity_study_test layout, whose root is a RelativeLayout, to typed
 * fields: buttons, a CenteredEditText, four lists, a SmartRefreshLayout, and many TextViews and
 * containers. Either inflate overload inflates the layout and passes its root to bind. bind looks
 * up every required child by id in a fixed order and passes them to the private constructor, or
 * throws as soon as one is missing. The view with id rl_root is not kept as a plain view: it is
 * wrapped by VpTestItemBinding.bind, and its own children are reached through that nested binding.
 * Every field is final and set once, so a returned binding never changes which views it points to.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.utils.myview.MyReclyView;

public final class ActivityStudyTestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout so
   * callers can pass it to setContentView or addView without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final CenteredEditText etSearch;

  @NonNull
  public final ImageView ivToday;

  @NonNull
  public final ImageView ivUnstart;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout rlDark;

  @NonNull
  public final LinearLayout rlPop;

  /**
   * Unlike the other fields, this is a nested binding, not a View; bind found the view under
   * rl_root and handed it to VpTestItemBinding.bind, and this object is what came back.
   */
  @NonNull
  public final VpTestItemBinding rlRoot;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvBefore;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Typed as MyReclyView rather than RecyclerView, so the view with id rv_today must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyReclyView rvToday;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvType;

  /**
   * Holds a RelativeLayout despite its tv prefix, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final RelativeLayout tvUnstart;

  /**
   * Private; its only caller is bind, which supplies each view only after its null check has
   * passed.
   */
  private ActivityStudyTestBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull Button btSearch, @NonNull CenteredEditText etSearch, @NonNull ImageView ivToday,
      @NonNull ImageView ivUnstart, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llData, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llPoint, @NonNull LinearLayout llTab, @NonNull RelativeLayout rlDark,
      @NonNull LinearLayout rlPop, @NonNull VpTestItemBinding rlRoot, @NonNull RecyclerView rvAll,
      @NonNull RecyclerView rvBefore, @NonNull RecyclerView rvHistory, @NonNull MyReclyView rvToday,
      @NonNull SmartRefreshLayout smartRefreshlayout, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvEndTime, @NonNull TextView tvHistory, @NonNull TextView tvSearch,
      @NonNull TextView tvStartTime, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvToday, @NonNull TextView tvTop, @NonNull TextView tvType,
      @NonNull RelativeLayout tvUnstart) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSearch = btSearch;
    this.etSearch = etSearch;
    this.ivToday = ivToday;
    this.ivUnstart = ivUnstart;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llBottom = llBottom;
    this.llData = llData;
    this.llEmpty = llEmpty;
    this.llPoint = llPoint;
    this.llTab = llTab;
    this.rlDark = rlDark;
    this.rlPop = rlPop;
    this.rlRoot = rlRoot;
    this.rvAll = rvAll;
    this.rvBefore = rvBefore;
    this.rvHistory = rvHistory;
    this.rvToday = rvToday;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvEndTime = tvEndTime;
    this.tvHistory = tvHistory;
    this.tvSearch = tvSearch;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvToday = tvToday;
    this.tvTop = tvTop;
    this.tvType = tvType;
    this.tvUnstart = tvUnstart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the root has no
   * parent layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityStudyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false so that it returns the layout's own root
   * rather than the parent, which is what bind needs; the parent, if given, only supplies layout
   * params, and attaching is done afterwards with addView.
   */
  @NonNull
  public static ActivityStudyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_test, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTestBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first absent view: with bt_cancel present and
      // both et_search and tv_top absent, the error names et_search and tv_top is never looked up.
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_search;
      Button btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The generic lookup is assigned to CenteredEditText, so a view of another class with this
      // id ends in a ClassCastException instead of the missing-view error.
      CenteredEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_today;
      ImageView ivToday = ViewBindings.findChildViewById(rootView, id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.id.iv_unstart;
      ImageView ivUnstart = ViewBindings.findChildViewById(rootView, id);
      if (ivUnstart == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rl_dark;
      RelativeLayout rlDark = ViewBindings.findChildViewById(rootView, id);
      if (rlDark == null) {
        break missingId;
      }

      id = R.id.rl_pop;
      LinearLayout rlPop = ViewBindings.findChildViewById(rootView, id);
      if (rlPop == null) {
        break missingId;
      }

      id = R.id.rl_root;
      // Fetched as a plain View because it is only handed on to VpTestItemBinding.bind; the null
      // check comes first so that a missing rl_root is reported by this method's own error.
      View rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }
      // id still holds rl_root while this nested bind runs and changes only at the next lookup;
      // the nested binding object, not the view, goes to the constructor.
      VpTestItemBinding binding_rlRoot = VpTestItemBinding.bind(rlRoot);

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.rv_before;
      RecyclerView rvBefore = ViewBindings.findChildViewById(rootView, id);
      if (rvBefore == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_today;
      // Assigned to MyReclyView while the other three lists are plain RecyclerView, so this id
      // alone needs the project's own class in the layout.
      MyReclyView rvToday = ViewBindings.findChildViewById(rootView, id);
      if (rvToday == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout;
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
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

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unstart;
      // Typed RelativeLayout to match the field, so the layout must give tv_unstart to a
      // RelativeLayout.
      RelativeLayout tvUnstart = ViewBindings.findChildViewById(rootView, id);
      if (tvUnstart == null) {
        break missingId;
      }

      // The root given to bind must be a RelativeLayout, or this cast throws ClassCastException
      // after every child was found. The argument order must match the constructor's parameters,
      // since many share the type TextView and a swap would still compile.
      return new ActivityStudyTestBinding((RelativeLayout) rootView, btCancel, btSearch, etSearch,
          ivToday, ivUnstart, ll1, ll2, llBottom, llData, llEmpty, llPoint, llTab, rlDark, rlPop,
          binding_rlRoot, rvAll, rvBefore, rvHistory, rvToday, smartRefreshlayout, tv0, tv1, tv2,
          tv3, tv4, tv5, tvEndTime, tvHistory, tvSearch, tvStartTime, tvStatus, tvTime, tvToday,
          tvTop, tvType, tvUnstart);
    }
    // Reached only through a break, with id holding the first id not found; getResourceName
    // resolves it to its package:type/entry name, and throws Resources.NotFoundException for an id
    // it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and both inflate methods declare nothing, and a missing view shows up
    // here rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
