/*
 * Gives typed access to the fragment_work_huluwa layout: a LinearLayout root holding eight
 * RelativeLayout containers and eight ImageViews, one per container suffix. inflate builds the
 * tree and hands its root to bind. bind resolves all sixteen children by id in the order of the
 * fields and constructs the binding only when every one is found, so the @NonNull fields hold.
 * Several ids, such as iv_academic and ll_test, are also looked up by the work content binding,
 * but each binding searches only under the root it is given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class FragmentWorkHuluwaBinding implements ViewBinding {
  /**
   * Not found by id: it is the view passed to bind, cast to LinearLayout, and it is what getRoot
   * returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each image pairs with the container of the same suffix, from Academic through Test, eight
   * pairs in all.
   */
  @NonNull
  public final ImageView ivAcademic;

  @NonNull
  public final ImageView ivAsk;

  @NonNull
  public final ImageView ivClient;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivLore;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivStatistics;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final RelativeLayout llAcademic;

  @NonNull
  public final RelativeLayout llAsk;

  @NonNull
  public final RelativeLayout llClient;

  @NonNull
  public final RelativeLayout llGoods;

  @NonNull
  public final RelativeLayout llLore;

  @NonNull
  public final RelativeLayout llSign;

  @NonNull
  public final RelativeLayout llStatistics;

  @NonNull
  public final RelativeLayout llTest;

  /**
   * Private, so bind is the only way to build an instance; arguments are stored as given.
   */
  private FragmentWorkHuluwaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAcademic,
      @NonNull ImageView ivAsk, @NonNull ImageView ivClient, @NonNull ImageView ivGoods,
      @NonNull ImageView ivLore, @NonNull ImageView ivSign, @NonNull ImageView ivStatistics,
      @NonNull ImageView ivTest, @NonNull RelativeLayout llAcademic, @NonNull RelativeLayout llAsk,
      @NonNull RelativeLayout llClient, @NonNull RelativeLayout llGoods,
      @NonNull RelativeLayout llLore, @NonNull RelativeLayout llSign,
      @NonNull RelativeLayout llStatistics, @NonNull RelativeLayout llTest) {
    this.rootView = rootView;
    this.ivAcademic = ivAcademic;
    this.ivAsk = ivAsk;
    this.ivClient = ivClient;
    this.ivGoods = ivGoods;
    this.ivLore = ivLore;
    this.ivSign = ivSign;
    this.ivStatistics = ivStatistics;
    this.ivTest = ivTest;
    this.llAcademic = llAcademic;
    this.llAsk = llAsk;
    this.llClient = llClient;
    this.llGoods = llGoods;
    this.llLore = llLore;
    this.llSign = llSign;
    this.llStatistics = llStatistics;
    this.llTest = llTest;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is neither attached nor given container layout params; add getRoot
   * to a hierarchy yourself.
   */
  @NonNull
  public static FragmentWorkHuluwaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkHuluwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while parent, if given, still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_work_huluwa, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkHuluwaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    // Only the return at the end leaves this labelled block normally; any break jumps to the error
    // code below.
    missingId: {
      id = R.id.iv_academic;
      // A null result means no view below rootView has that id; a view of another class under it
      // throws ClassCastException at this assignment.
      ImageView ivAcademic = ViewBindings.findChildViewById(rootView, id);
      if (ivAcademic == null) {
        break missingId;
      }

      id = R.id.iv_ask;
      ImageView ivAsk = ViewBindings.findChildViewById(rootView, id);
      if (ivAsk == null) {
        break missingId;
      }

      id = R.id.iv_client;
      ImageView ivClient = ViewBindings.findChildViewById(rootView, id);
      if (ivClient == null) {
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

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.ll_academic;
      RelativeLayout llAcademic = ViewBindings.findChildViewById(rootView, id);
      if (llAcademic == null) {
        break missingId;
      }

      id = R.id.ll_ask;
      RelativeLayout llAsk = ViewBindings.findChildViewById(rootView, id);
      if (llAsk == null) {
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

      id = R.id.ll_test;
      RelativeLayout llTest = ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      // All sixteen lookups are non-null here; the root cast still fails with ClassCastException
      // if rootView is not a LinearLayout.
      return new FragmentWorkHuluwaBinding((LinearLayout) rootView, ivAcademic, ivAsk, ivClient,
          ivGoods, ivLore, ivSign, ivStatistics, ivTest, llAcademic, llAsk, llClient, llGoods,
          llLore, llSign, llStatistics, llTest);
    }
    // id is the first failing one in field order; for example, with ll_ask and ll_sign both absent
    // it holds ll_ask, and getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
