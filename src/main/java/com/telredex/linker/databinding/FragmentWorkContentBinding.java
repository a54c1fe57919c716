/*
 * Gives typed access to the views of the fragment_work_content layout: a LinearLayout root, eleven
 * RelativeLayout containers, thirteen ImageViews and two TextViews, each held in a final field.
 * Control runs one way. Either inflate builds the view tree and passes its root to bind, or a
 * caller that already has the root calls bind directly. bind looks up every child by id before the
 * private constructor runs, so a built instance has all 26 child fields filled. One absent id
 * aborts with a NullPointerException instead of producing a partly filled binding. Instances keep
 * no other state and share nothing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class FragmentWorkContentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; unlike the other fields it is not found by id,
   * and getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image and container fields pair up by suffix, ivAcademic with llAcademic and so on across all
   * eleven containers; ivClientRight and ivTestRight are the two images without a container of
   * their own name.
   */
  @NonNull
  public final ImageView ivAcademic;

  @NonNull
  public final ImageView ivClient;

  @NonNull
  public final ImageView ivClientRight;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivLore;

  @NonNull
  public final ImageView ivMeeting;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivStatistics;

  @NonNull
  public final ImageView ivSurvey;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final ImageView ivTestRight;

  @NonNull
  public final RelativeLayout llAcademic;

  @NonNull
  public final RelativeLayout llClient;

  @NonNull
  public final RelativeLayout llGoods;

  @NonNull
  public final RelativeLayout llLore;

  @NonNull
  public final RelativeLayout llMeeting;

  @NonNull
  public final RelativeLayout llOnline;

  @NonNull
  public final RelativeLayout llReport;

  @NonNull
  public final RelativeLayout llSign;

  @NonNull
  public final RelativeLayout llStatistics;

  @NonNull
  public final RelativeLayout llSurvey;

  @NonNull
  public final RelativeLayout llTest;

  /**
   * The two TextViews share their suffixes with the Client and Test pairs, which also carry the
   * extra Right images.
   */
  @NonNull
  public final TextView tvClientPoint;

  @NonNull
  public final TextView tvTestPoint;

  /**
   * Private, so instances come only from bind; it stores each argument as given and relies on bind
   * having rejected nulls.
   */
  private FragmentWorkContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAcademic,
      @NonNull ImageView ivClient, @NonNull ImageView ivClientRight, @NonNull ImageView ivGoods,
      @NonNull ImageView ivLore, @NonNull ImageView ivMeeting, @NonNull ImageView ivOnline,
      @NonNull ImageView ivReport, @NonNull ImageView ivSign, @NonNull ImageView ivStatistics,
      @NonNull ImageView ivSurvey, @NonNull ImageView ivTest, @NonNull ImageView ivTestRight,
      @NonNull RelativeLayout llAcademic, @NonNull RelativeLayout llClient,
      @NonNull RelativeLayout llGoods, @NonNull RelativeLayout llLore,
      @NonNull RelativeLayout llMeeting, @NonNull RelativeLayout llOnline,
      @NonNull RelativeLayout llReport, @NonNull RelativeLayout llSign,
      @NonNull RelativeLayout llStatistics, @NonNull RelativeLayout llSurvey,
      @NonNull RelativeLayout llTest, @NonNull TextView tvClientPoint, @NonNull TextView tvTestPoint) {
    this.rootView = rootView;
    this.ivAcademic = ivAcademic;
    this.ivClient = ivClient;
    this.ivClientRight = ivClientRight;
    this.ivGoods = ivGoods;
    this.ivLore = ivLore;
    this.ivMeeting = ivMeeting;
    this.ivOnline = ivOnline;
    this.ivReport = ivReport;
    this.ivSign = ivSign;
    this.ivStatistics = ivStatistics;
    this.ivSurvey = ivSurvey;
    this.ivTest = ivTest;
    this.ivTestRight = ivTestRight;
    this.llAcademic = llAcademic;
    this.llClient = llClient;
    this.llGoods = llGoods;
    this.llLore = llLore;
    this.llMeeting = llMeeting;
    this.llOnline = llOnline;
    this.llReport = llReport;
    this.llSign = llSign;
    this.llStatistics = llStatistics;
    this.llSurvey = llSurvey;
    this.llTest = llTest;
    this.tvClientPoint = tvClientPoint;
    this.tvTestPoint = tvTestPoint;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container; the
   * caller places getRoot into a hierarchy.
   */
  @NonNull
  public static FragmentWorkContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false lets the inflater build the root's layout params
    // from parent and return the root itself rather than parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_work_content, parent, false);
    if (attachToParent) {
      // parent is nullable, but when attachToParent is true it must be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants include all 26 ids; a ViewGroup of another
   * class that holds them all passes every lookup and then fails the cast below with a
   * ClassCastException.
   */
  @NonNull
  public static FragmentWorkContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    // The labelled block separates the outcomes: its only normal exit is the return at its end, so
    // code after the block runs only after a break.
    missingId: {
      id = R.id.iv_academic;
      // findChildViewById searches below rootView and yields null when no view has the id; the
      // assignment also casts, so a view of another class under this id throws ClassCastException
      // here.
      ImageView ivAcademic = ViewBindings.findChildViewById(rootView, id);
      if (ivAcademic == null) {
        break missingId;
      }

      id = R.id.iv_client;
      ImageView ivClient = ViewBindings.findChildViewById(rootView, id);
      if (ivClient == null) {
        break missingId;
      }

      id = R.id.iv_client_right;
      ImageView ivClientRight = ViewBindings.findChildViewById(rootView, id);
      if (ivClientRight == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_lore;
      ImageView ivLore = ViewBindings.findChildViewById(rootView, id);
      if (ivLore == null) {
        break missingId;
      }

      id = R.id.iv_meeting;
      ImageView ivMeeting = ViewBindings.findChildViewById(rootView, id);
      if (ivMeeting == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.iv_statistics;
      ImageView ivStatistics = ViewBindings.findChildViewById(rootView, id);
      if (ivStatistics == null) {
        break missingId;
      }

      id = R.id.iv_survey;
      ImageView ivSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ivSurvey == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.iv_test_right;
      ImageView ivTestRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTestRight == null) {
        break missingId;
      }

      id = R.id.ll_academic;
      RelativeLayout llAcademic = ViewBindings.findChildViewById(rootView, id);
      if (llAcademic == null) {
        break missingId;
      }

      id = R.id.ll_client;
      RelativeLayout llClient = ViewBindings.findChildViewById(rootView, id);
      if (llClient == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      RelativeLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.ll_lore;
      RelativeLayout llLore = ViewBindings.findChildViewById(rootView, id);
      if (llLore == null) {
        break missingId;
      }

      id = R.id.ll_meeting;
      RelativeLayout llMeeting = ViewBindings.findChildViewById(rootView, id);
      if (llMeeting == null) {
        break missingId;
      }

      id = R.id.ll_online;
      RelativeLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_report;
      RelativeLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      RelativeLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      RelativeLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.ll_survey;
      RelativeLayout llSurvey = ViewBindings.findChildViewById(rootView, id);
      if (llSurvey == null) {
        break missingId;
      }

      id = R.id.ll_test;
      RelativeLayout llTest = ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.tv_client_point;
      TextView tvClientPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvClientPoint == null) {
        break missingId;
      }

      id = R.id.tv_test_point;
      TextView tvTestPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPoint == null) {
        break missingId;
      }

      // Reaching here means all 26 lookups returned non-null, which is what the @NonNull fields
      // promise.
      return new FragmentWorkContentBinding((LinearLayout) rootView, ivAcademic, ivClient,
          ivClientRight, ivGoods, ivLore, ivMeeting, ivOnline, ivReport, ivSign, ivStatistics,
          ivSurvey, ivTest, ivTestRight, llAcademic, llClient, llGoods, llLore, llMeeting, llOnline,
          llReport, llSign, llStatistics, llSurvey, llTest, tvClientPoint, tvTestPoint);
    }
    // id still holds the failing lookup's id; getResourceName turns it into package:type/entry
    // form, so a missing iv_lore appears as a name ending in id/iv_lore.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, whichever of the 26
    // lookups broke off.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
