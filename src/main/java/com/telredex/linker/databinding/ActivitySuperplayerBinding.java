/*
 * Binds the activity_superplayer layout to typed fields, so callers reach its views without their
 * own lookups. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an existing root view straight to bind. bind looks up every required
 * child by its R.id and throws at the first one that is absent. Otherwise it hands all the views
 * to the private constructor, which only stores them. The object holds references and no other
 * state, and every field is final, so each newly inflated root needs its own binding.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.telredex.linker.R;

/**
 * Instances come only from bind, because the constructor is private. Each public field is non-null
 * once construction completes, since bind refuses to build a binding while any lookup has returned
 * null.
 */
public final class ActivitySuperplayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view that bind cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns whatever view carries R.id.detail_player to this type through an unchecked cast.
   * A layout that puts another widget under that ID fails with ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final StandardGSYVideoPlayer detailPlayer;

  @NonNull
  public final EditText editText;

  /**
   * Bound to R.id.edit_text_, the ID with a trailing underscore, not to R.id.edit_text, which
   * backs editText.
   */
  @NonNull
  public final EditText editText1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivFresh;

  @NonNull
  public final ImageView ivFreshTab;

  @NonNull
  public final ImageView ivGuankan;

  @NonNull
  public final ImageView ivHongbao;

  @NonNull
  public final ImageView ivNumMax;

  @NonNull
  public final ImageView ivQuanping;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final RelativeLayout layoutEdit;

  @NonNull
  public final RelativeLayout layoutPlayer;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Typed as LinearLayout although its ID is rl_bottom, so callers must treat it as a
   * LinearLayout, not a RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlPinglun;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlZhiboProgress;

  @NonNull
  public final RecyclerView rvPop;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvError1;

  @NonNull
  public final TextView tvError2;

  @NonNull
  public final TextView tvGuankan;

  @NonNull
  public final TextView tvNumMax;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToStart;

  @NonNull
  public final TextView tvUnderRepeat;

  @NonNull
  public final TextView tvZhiboName;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vDark;

  /**
   * A framework VideoView, separate from detailPlayer. The binding holds both players and starts
   * neither.
   */
  @NonNull
  public final VideoView videoViewHuifang;

  @NonNull
  public final View view;

  @NonNull
  public final View viewBase;

  @NonNull
  public final View viewTabLine;

  /**
   * Like rvPop, this pager is only located here. The binding attaches no adapter, so the caller
   * must supply one before the pager shows any pages.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * Only stores references and runs no checks of its own, so the fields are non-null only because
   * bind checked each lookup first. Arguments must match the fields one for one; many parameters
   * share a type, so a swapped pair would still compile.
   */
  private ActivitySuperplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull StandardGSYVideoPlayer detailPlayer, @NonNull EditText editText,
      @NonNull EditText editText1, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivCall, @NonNull ImageView ivClose, @NonNull ImageView ivError,
      @NonNull ImageView ivFresh, @NonNull ImageView ivFreshTab, @NonNull ImageView ivGuankan,
      @NonNull ImageView ivHongbao, @NonNull ImageView ivNumMax, @NonNull ImageView ivQuanping,
      @NonNull ImageView ivShare, @NonNull ImageView ivX, @NonNull RelativeLayout layoutEdit,
      @NonNull RelativeLayout layoutPlayer, @NonNull LinearLayout llTime,
      @NonNull RelativeLayout rlBg, @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlEmpty,
      @NonNull RelativeLayout rlError, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlPinglun, @NonNull RelativeLayout rlRight,
      @NonNull RelativeLayout rlTab, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlZhiboProgress, @NonNull RecyclerView rvPop,
      @NonNull SlidingTabLayout tab, @NonNull TextView tvCallTime, @NonNull TextView tvCountDown,
      @NonNull TextView tvError1, @NonNull TextView tvError2, @NonNull TextView tvGuankan,
      @NonNull TextView tvNumMax, @NonNull TextView tvRepeat, @NonNull TextView tvSubmit,
      @NonNull TextView tvSure, @NonNull TextView tvTime, @NonNull TextView tvToStart,
      @NonNull TextView tvUnderRepeat, @NonNull TextView tvZhiboName, @NonNull View vDark,
      @NonNull VideoView videoViewHuifang, @NonNull View view, @NonNull View viewBase,
      @NonNull View viewTabLine, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.editText = editText;
    this.editText1 = editText1;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCall = ivCall;
    this.ivClose = ivClose;
    this.ivError = ivError;
    this.ivFresh = ivFresh;
    this.ivFreshTab = ivFreshTab;
    this.ivGuankan = ivGuankan;
    this.ivHongbao = ivHongbao;
    this.ivNumMax = ivNumMax;
    this.ivQuanping = ivQuanping;
    this.ivShare = ivShare;
    this.ivX = ivX;
    this.layoutEdit = layoutEdit;
    this.layoutPlayer = layoutPlayer;
    this.llTime = llTime;
    this.rlBg = rlBg;
    this.rlBottom = rlBottom;
    this.rlEmpty = rlEmpty;
    this.rlError = rlError;
    this.rlLeft = rlLeft;
    this.rlPinglun = rlPinglun;
    this.rlRight = rlRight;
    this.rlTab = rlTab;
    this.rlTop = rlTop;
    this.rlZhiboProgress = rlZhiboProgress;
    this.rvPop = rvPop;
    this.tab = tab;
    this.tvCallTime = tvCallTime;
    this.tvCountDown = tvCountDown;
    this.tvError1 = tvError1;
    this.tvError2 = tvError2;
    this.tvGuankan = tvGuankan;
    this.tvNumMax = tvNumMax;
    this.tvRepeat = tvRepeat;
    this.tvSubmit = tvSubmit;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
    this.tvToStart = tvToStart;
    this.tvUnderRepeat = tvUnderRepeat;
    this.tvZhiboName = tvZhiboName;
    this.vDark = vDark;
    this.videoViewHuifang = videoViewHuifang;
    this.view = view;
    this.viewBase = viewBase;
    this.viewTabLine = viewTabLine;
    this.vp = vp;
  }

  /**
   * Returns the root typed as RelativeLayout instead of View, which the ViewBinding interface
   * allows through a covariant return. This is the view to install as content or to add to a
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must attach it.
   */
  @NonNull
  public static ActivitySuperplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, parent.addView runs on
   * it, and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivitySuperplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. A non-null parent is still used to build the root's
    // layout params. Attaching by hand below keeps root as the inflated layout itself; an
    // attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_superplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any root that holds these IDs, including one inflated elsewhere. The root itself must
   * be a RelativeLayout, or the cast in the final call throws ClassCastException.
   */
  @NonNull
  public static ActivitySuperplayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error code below. When
    // control leaves the block, id holds the ID of the last lookup tried, which is the one that
    // failed.
    missingId: {
      id = R.id.detail_player;
      // findChildViewById returns the view cast to the variable's type. Null here means no view
      // with this ID was found under rootView.
      StandardGSYVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      // Example: if detail_player, edit_text and edit_text_ are found but iv_back is absent, id
      // equals R.id.iv_back when the break runs. The thrown message then names iv_back, and the
      // later views are never searched.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_fresh;
      ImageView ivFresh = ViewBindings.findChildViewById(rootView, id);
      if (ivFresh == null) {
        break missingId;
      }

      id = R.id.iv_fresh_tab;
      ImageView ivFreshTab = ViewBindings.findChildViewById(rootView, id);
      if (ivFreshTab == null) {
        break missingId;
      }

      id = R.id.iv_guankan;
      ImageView ivGuankan = ViewBindings.findChildViewById(rootView, id);
      if (ivGuankan == null) {
        break missingId;
      }

      id = R.id.iv_hongbao;
      ImageView ivHongbao = ViewBindings.findChildViewById(rootView, id);
      if (ivHongbao == null) {
        break missingId;
      }

      id = R.id.iv_num_max;
      ImageView ivNumMax = ViewBindings.findChildViewById(rootView, id);
      if (ivNumMax == null) {
        break missingId;
      }

      id = R.id.iv_quanping;
      ImageView ivQuanping = ViewBindings.findChildViewById(rootView, id);
      if (ivQuanping == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      RelativeLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_player;
      RelativeLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // Looked up as LinearLayout. If the layout puts a different group type under rl_bottom, this
      // assignment throws ClassCastException instead of returning null.
      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_error;
      RelativeLayout rlError = ViewBindings.findChildViewById(rootView, id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_pinglun;
      RelativeLayout rlPinglun = ViewBindings.findChildViewById(rootView, id);
      if (rlPinglun == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_zhibo_progress;
      RelativeLayout rlZhiboProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlZhiboProgress == null) {
        break missingId;
      }

      id = R.id.rv_pop;
      RecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
      if (rvPop == null) {
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_error_1;
      TextView tvError1 = ViewBindings.findChildViewById(rootView, id);
      if (tvError1 == null) {
        break missingId;
      }

      id = R.id.tv_error_2;
      TextView tvError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvError2 == null) {
        break missingId;
      }

      id = R.id.tv_guankan;
      TextView tvGuankan = ViewBindings.findChildViewById(rootView, id);
      if (tvGuankan == null) {
        break missingId;
      }

      id = R.id.tv_num_max;
      TextView tvNumMax = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMax == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_start;
      TextView tvToStart = ViewBindings.findChildViewById(rootView, id);
      if (tvToStart == null) {
        break missingId;
      }

      id = R.id.tv_under_repeat;
      TextView tvUnderRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderRepeat == null) {
        break missingId;
      }

      id = R.id.tv_zhibo_name;
      TextView tvZhiboName = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiboName == null) {
        break missingId;
      }

      id = R.id.v_dark;
      View vDark = ViewBindings.findChildViewById(rootView, id);
      if (vDark == null) {
        break missingId;
      }

      id = R.id.video_view_huifang;
      VideoView videoViewHuifang = ViewBindings.findChildViewById(rootView, id);
      if (videoViewHuifang == null) {
        break missingId;
      }

      // R.id.view is a generic ID. If it appears more than once in the layout, the first match
      // found is the one bound.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_base;
      View viewBase = ViewBindings.findChildViewById(rootView, id);
      if (viewBase == null) {
        break missingId;
      }

      id = R.id.view_tab_line;
      View viewTabLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLine == null) {
        break missingId;
      }

      // Last lookup; passing this check means every required view was found.
      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when no break fired, so every view argument is non-null. The root cast is the
      // one step left that can fail.
      return new ActivitySuperplayerBinding((RelativeLayout) rootView, detailPlayer, editText,
          editText1, ivBack, ivBg, ivCall, ivClose, ivError, ivFresh, ivFreshTab, ivGuankan,
          ivHongbao, ivNumMax, ivQuanping, ivShare, ivX, layoutEdit, layoutPlayer, llTime, rlBg,
          rlBottom, rlEmpty, rlError, rlLeft, rlPinglun, rlRight, rlTab, rlTop, rlZhiboProgress,
          rvPop, tab, tvCallTime, tvCountDown, tvError1, tvError2, tvGuankan, tvNumMax, tvRepeat,
          tvSubmit, tvSure, tvTime, tvToStart, tvUnderRepeat, tvZhiboName, vDark, videoViewHuifang,
          view, viewBase, viewTabLine, vp);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced. Callers catching
    // exceptions from bind see this type when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
