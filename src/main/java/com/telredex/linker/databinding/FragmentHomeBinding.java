/*
 * Holds typed references to the views of the fragment_home layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which end in bind, or passes an already-inflated root to bind directly. bind looks up
 * each required child by resource ID in a fixed order and hands the include view to
 * HeaderCommpanyBinding.bind for a nested binding. Only when every lookup succeeds does it call
 * the private constructor, so every field of a returned instance is non-null. The first ID that
 * cannot be found ends the lookup and raises a NullPointerException naming that ID.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.utils.VerticalTextview;

/**
 * Instances cannot change after construction: all fields are final and set once from bind, and the
 * root is reached through getRoot rather than through a public field.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the view it is given to LinearLayout, so a layout whose root is
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Unlike the other fields, this is a nested binding built from the view with ID include, so that
   * view's children are reached through it rather than directly.
   */
  @NonNull
  public final HeaderCommpanyBinding include;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivOtcSign;

  @NonNull
  public final ImageView ivOtcSignRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout linearView;

  @NonNull
  public final RelativeLayout llCalendar;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llOn;

  @NonNull
  public final RelativeLayout nestedScrollView;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RecyclerView rlDepartMember;

  @NonNull
  public final RecyclerView rlHomeTask;

  @NonNull
  public final RelativeLayout rlOtcSign;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayoutHomeTask;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLine;

  /**
   * Typed as the app's VerticalTextview, so the tv_notice lookup in bind is cast to that class,
   * and a view of another class under that ID fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final VerticalTextview tvNotice;

  @NonNull
  public final TextView tvOtcSign;

  @NonNull
  public final TextView tvOtcSignNum;

  @NonNull
  public final TextView tvOtcSignRight;

  @NonNull
  public final TextView tvShaixuan;

  @NonNull
  public final TextView tvToday;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewIncludeBg;

  /**
   * Private, so instances come only from bind, which checks every argument for null first; the
   * constructor itself stores the references without checks. Arguments are positional and many
   * share a type, so swapping two LinearLayout or TextView arguments would still compile but would
   * assign the wrong views.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull HeaderCommpanyBinding include,
      @NonNull ImageView ivLeft, @NonNull ImageView ivOtcSign, @NonNull ImageView ivOtcSignRight,
      @NonNull ImageView ivRight, @NonNull LinearLayout linearView,
      @NonNull RelativeLayout llCalendar, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llNotice, @NonNull LinearLayout llOn,
      @NonNull RelativeLayout nestedScrollView, @NonNull RelativeLayout relTop,
      @NonNull RecyclerView rlDepartMember, @NonNull RecyclerView rlHomeTask,
      @NonNull RelativeLayout rlOtcSign, @NonNull SmartRefreshLayout smartRefreshlayoutHomeTask,
      @NonNull TextView tvClose, @NonNull TextView tvDate, @NonNull TextView tvLine,
      @NonNull VerticalTextview tvNotice, @NonNull TextView tvOtcSign,
      @NonNull TextView tvOtcSignNum, @NonNull TextView tvOtcSignRight,
      @NonNull TextView tvShaixuan, @NonNull TextView tvToday, @NonNull View viewIncludeBg) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.include = include;
    this.ivLeft = ivLeft;
    this.ivOtcSign = ivOtcSign;
    this.ivOtcSignRight = ivOtcSignRight;
    this.ivRight = ivRight;
    this.linearView = linearView;
    this.llCalendar = llCalendar;
    this.llClose = llClose;
    this.llEmpty = llEmpty;
    this.llNotice = llNotice;
    this.llOn = llOn;
    this.nestedScrollView = nestedScrollView;
    this.relTop = relTop;
    this.rlDepartMember = rlDepartMember;
    this.rlHomeTask = rlHomeTask;
    this.rlOtcSign = rlOtcSign;
    this.smartRefreshlayoutHomeTask = smartRefreshlayoutHomeTask;
    this.tvClose = tvClose;
    this.tvDate = tvDate;
    this.tvLine = tvLine;
    this.tvNotice = tvNotice;
    this.tvOtcSign = tvOtcSign;
    this.tvOtcSignNum = tvOtcSignNum;
    this.tvOtcSignRight = tvOtcSignRight;
    this.tvShaixuan = tvShaixuan;
    this.tvToday = tvToday;
    this.viewIncludeBg = viewIncludeBg;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view to hand to whatever hosts
   * this layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater is always told not to attach, so
   * parent only supplies layout params, and the addView attach happens before bind checks the IDs;
   * a missing ID therefore throws after the root is already in parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still holds the ID that failed,
    // which the code after the labeled block turns into the error message.
    int id;
    // Each lookup below breaks out of this block on its first null and skips the rest, so only the
    // earliest missing view is reported. For example, if calendarLayout is found but calendarView
    // is not, id equals R.id.calendarView when the block exits.
    missingId: {
      id = R.id.calendarLayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and its result is cast to the declared type on assignment.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is located here only by its include ID; its own children are looked up
      // by HeaderCommpanyBinding.bind, not by this method.
      HeaderCommpanyBinding binding_include = HeaderCommpanyBinding.bind(include);

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_otc_sign;
      ImageView ivOtcSign = ViewBindings.findChildViewById(rootView, id);
      if (ivOtcSign == null) {
        break missingId;
      }

      id = R.id.iv_otc_sign_right;
      ImageView ivOtcSignRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOtcSignRight == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.linearView;
      LinearLayout linearView = ViewBindings.findChildViewById(rootView, id);
      if (linearView == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      RelativeLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_on;
      LinearLayout llOn = ViewBindings.findChildViewById(rootView, id);
      if (llOn == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      RelativeLayout nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rl_depart_member;
      RecyclerView rlDepartMember = ViewBindings.findChildViewById(rootView, id);
      if (rlDepartMember == null) {
        break missingId;
      }

      id = R.id.rl_home_task;
      RecyclerView rlHomeTask = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeTask == null) {
        break missingId;
      }

      id = R.id.rl_otc_sign;
      RelativeLayout rlOtcSign = ViewBindings.findChildViewById(rootView, id);
      if (rlOtcSign == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout_home_task;
      SmartRefreshLayout smartRefreshlayoutHomeTask = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayoutHomeTask == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      VerticalTextview tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_otc_sign;
      TextView tvOtcSign = ViewBindings.findChildViewById(rootView, id);
      if (tvOtcSign == null) {
        break missingId;
      }

      id = R.id.tv_otc_sign_num;
      TextView tvOtcSignNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOtcSignNum == null) {
        break missingId;
      }

      id = R.id.tv_otc_sign_right;
      TextView tvOtcSignRight = ViewBindings.findChildViewById(rootView, id);
      if (tvOtcSignRight == null) {
        break missingId;
      }

      id = R.id.tv_shaixuan;
      TextView tvShaixuan = ViewBindings.findChildViewById(rootView, id);
      if (tvShaixuan == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.view_include_bg;
      View viewIncludeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewIncludeBg == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned a view. The cast requires the root passed to
      // bind to be a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, calendarLayout, calendarView,
          binding_include, ivLeft, ivOtcSign, ivOtcSignRight, ivRight, linearView, llCalendar,
          llClose, llEmpty, llNotice, llOn, nestedScrollView, relTop, rlDepartMember, rlHomeTask,
          rlOtcSign, smartRefreshlayoutHomeTask, tvClose, tvDate, tvLine, tvNotice, tvOtcSign,
          tvOtcSignNum, tvOtcSignRight, tvShaixuan, tvToday, viewIncludeBg);
    }
    // getResourceName gives the full name in package:type/entry form, ending in id/calendarView in
    // the example above. An ID unknown to these resources would instead raise
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown because a required, non-null field would otherwise have no
    // view to hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
