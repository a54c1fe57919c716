/*
 * Binds the activity_meeting_detail layout, a RelativeLayout root, to twenty-five required
 * children. These include buttons, text views, layout containers, a ProgressBar, a
 * NestedScrollView, a SlidingTabLayout, a VideoView and a ViewPager. inflate builds the tree and
 * hands the root to bind. bind fetches each id in field order, stops at the first absent one, and
 * throws a NullPointerException naming it. Otherwise it passes every view to the private
 * constructor in that same order, so the holder never contains a null view.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telredex.linker.R;

public final class ActivityMeetingDetailBinding implements ViewBinding {
  /**
   * getRoot returns this private root. bind fills it by casting the view it was given, so the
   * layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btEnter;

  @NonNull
  public final ImageView ivQuanping;

  /**
   * R.id.layout_player is one app-wide constant. ActivityMeetingHuifangBinding looks up the same
   * id in its own layout, and each binding only searches under its own root. iv_quanping,
   * rl_quanping and video_view are shared the same way.
   */
  @NonNull
  public final RelativeLayout layoutPlayer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentHuifang;

  /**
   * The view with id pb must be a ProgressBar or a subclass. The lookup result is cast on
   * assignment in bind, so any other type throws ClassCastException.
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlMenber;

  @NonNull
  public final RelativeLayout rlQuanping;

  @NonNull
  public final RelativeLayout rlSelectProduct;

  /**
   * NestedScrollView is the androidx core widget. The view with id sc must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView sc;

  /**
   * The view with id tab must be a SlidingTabLayout, matching the imported class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInner;

  @NonNull
  public final TextView tvInnerUser;

  @NonNull
  public final TextView tvInnerUserCount;

  @NonNull
  public final TextView tvMeetingNum;

  @NonNull
  public final TextView tvMeetingTitle;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductLeft;

  @NonNull
  public final TextView tvTaskDescribe;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VideoView videoView;

  /**
   * This is the androidx ViewPager from the viewpager artifact. The layout's vp element must be
   * that class or a subclass.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * Many parameters share a type, fourteen of them TextView. Swapping two of them in the bind call
   * would still compile but wire the wrong views, so that argument list must stay aligned with
   * this one.
   */
  private ActivityMeetingDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btEnter,
      @NonNull ImageView ivQuanping, @NonNull RelativeLayout layoutPlayer,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llContentHuifang,
      @NonNull ProgressBar pb, @NonNull RelativeLayout rlEmpty, @NonNull RelativeLayout rlMenber,
      @NonNull RelativeLayout rlQuanping, @NonNull RelativeLayout rlSelectProduct,
      @NonNull NestedScrollView sc, @NonNull SlidingTabLayout tab, @NonNull TextView tvCreateName,
      @NonNull TextView tvDate, @NonNull TextView tvInner, @NonNull TextView tvInnerUser,
      @NonNull TextView tvInnerUserCount, @NonNull TextView tvMeetingNum,
      @NonNull TextView tvMeetingTitle, @NonNull TextView tvProduct,
      @NonNull TextView tvProductLeft, @NonNull TextView tvTaskDescribe, @NonNull TextView tvTime,
      @NonNull VideoView videoView, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btEnter = btEnter;
    this.ivQuanping = ivQuanping;
    this.layoutPlayer = layoutPlayer;
    this.llContent = llContent;
    this.llContentHuifang = llContentHuifang;
    this.pb = pb;
    this.rlEmpty = rlEmpty;
    this.rlMenber = rlMenber;
    this.rlQuanping = rlQuanping;
    this.rlSelectProduct = rlSelectProduct;
    this.sc = sc;
    this.tab = tab;
    this.tvCreateName = tvCreateName;
    this.tvDate = tvDate;
    this.tvInner = tvInner;
    this.tvInnerUser = tvInnerUser;
    this.tvInnerUserCount = tvInnerUserCount;
    this.tvMeetingNum = tvMeetingNum;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvProduct = tvProduct;
    this.tvProductLeft = tvProductLeft;
    this.tvTaskDescribe = tvTaskDescribe;
    this.tvTime = tvTime;
    this.videoView = videoView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A non-null parent only supplies layout params for the root,
    // and attaching is done separately, so bind always gets the inflated view.
    View root = inflater.inflate(R.layout.activity_meeting_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView is called on null
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break anywhere inside skips the return and lands on the throw, with id holding the failed
    // lookup.
    missingId: {
      id = R.id.bt_enter;
      Button btEnter = ViewBindings.findChildViewById(rootView, id);
      if (btEnter == null) {
        break missingId;
      }

      id = R.id.iv_quanping;
      ImageView ivQuanping = ViewBindings.findChildViewById(rootView, id);
      if (ivQuanping == null) {
        break missingId;
      }

      id = R.id.layout_player;
      RelativeLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content_huifang;
      LinearLayout llContentHuifang = ViewBindings.findChildViewById(rootView, id);
      if (llContentHuifang == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      // Example: if the layout lacks rl_menber, the lookups from bt_enter through rl_empty
      // succeed. The break then leaves id at R.id.rl_menber, and the message ends with that
      // resource name.
      id = R.id.rl_menber;
      RelativeLayout rlMenber = ViewBindings.findChildViewById(rootView, id);
      if (rlMenber == null) {
        break missingId;
      }

      id = R.id.rl_quanping;
      RelativeLayout rlQuanping = ViewBindings.findChildViewById(rootView, id);
      if (rlQuanping == null) {
        break missingId;
      }

      id = R.id.rl_select_product;
      RelativeLayout rlSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectProduct == null) {
        break missingId;
      }

      id = R.id.sc;
      NestedScrollView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_inner;
      TextView tvInner = ViewBindings.findChildViewById(rootView, id);
      if (tvInner == null) {
        break missingId;
      }

      id = R.id.tv_inner_user;
      TextView tvInnerUser = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerUser == null) {
        break missingId;
      }

      id = R.id.tv_inner_user_count;
      TextView tvInnerUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerUserCount == null) {
        break missingId;
      }

      id = R.id.tv_meeting_num;
      TextView tvMeetingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingNum == null) {
        break missingId;
      }

      id = R.id.tv_meeting_title;
      TextView tvMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_left;
      TextView tvProductLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLeft == null) {
        break missingId;
      }

      id = R.id.tv_task_describe;
      TextView tvTaskDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescribe == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // vp is the last lookup. Reaching the return below means all twenty-five views were found.
      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Only here is the root cast to RelativeLayout. A wrong root type therefore shows up as
      // ClassCastException only when no child is missing.
      return new ActivityMeetingDetailBinding((RelativeLayout) rootView, btEnter, ivQuanping,
          layoutPlayer, llContent, llContentHuifang, pb, rlEmpty, rlMenber, rlQuanping,
          rlSelectProduct, sc, tab, tvCreateName, tvDate, tvInner, tvInnerUser, tvInnerUserCount,
          tvMeetingNum, tvMeetingTitle, tvProduct, tvProductLeft, tvTaskDescribe, tvTime, videoView,
          vp);
    }
    // Converting the id to its resource name makes the exception name the missing view instead of
    // a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
