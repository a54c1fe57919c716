/*
 * Binds the fragment_work_z layout: a FrameLayout root and 27 required children, kept as public
 * final fields. The children are seven frame layouts, eight image views, a LinearLayout, a
 * RelativeLayout, a RecyclerView, a NestedScrollView and eight text views. Both inflate overloads
 * hand the inflated root to bind, and bind is the only caller of the private constructor. bind
 * checks every child in a fixed order and either returns a binding with all fields set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class FragmentWorkZBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as FrameLayout; the root here is a FrameLayout, not
   * a LinearLayout as in fragment_work_z2.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final FrameLayout flMessage;

  /**
   * flMessage and flMessage2 are separate views found by separate ids, fl_message and fl_message2.
   * The same holds for every other field ending in 2, so setting one of a pair has no effect on
   * the other.
   */
  @NonNull
  public final FrameLayout flMessage2;

  @NonNull
  public final FrameLayout flSaoyisao;

  @NonNull
  public final FrameLayout flSaoyisao2;

  @NonNull
  public final FrameLayout flZhankai;

  @NonNull
  public final FrameLayout flZhankai2;

  @NonNull
  public final ImageView ivCelan;

  @NonNull
  public final ImageView ivCelan2;

  @NonNull
  public final ImageView ivDingwei;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMessage2;

  @NonNull
  public final ImageView ivSaoyisao;

  @NonNull
  public final ImageView ivSaoyisao2;

  @NonNull
  public final LinearLayout llHead;

  /**
   * Holds a RelativeLayout even though its name starts with ll.
   */
  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvCpNum;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvKfNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadNum;

  @NonNull
  public final TextView tvUnreadNum2;

  @NonNull
  public final TextView tvZdNum;

  /**
   * Only bind calls this constructor, and only after all 27 lookups succeeded, so no field is ever
   * null.
   */
  private FragmentWorkZBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flHead,
      @NonNull FrameLayout flMessage, @NonNull FrameLayout flMessage2,
      @NonNull FrameLayout flSaoyisao, @NonNull FrameLayout flSaoyisao2,
      @NonNull FrameLayout flZhankai, @NonNull FrameLayout flZhankai2, @NonNull ImageView ivCelan,
      @NonNull ImageView ivCelan2, @NonNull ImageView ivDingwei, @NonNull ImageView ivHead,
      @NonNull ImageView ivMessage, @NonNull ImageView ivMessage2, @NonNull ImageView ivSaoyisao,
      @NonNull ImageView ivSaoyisao2, @NonNull LinearLayout llHead,
      @NonNull RelativeLayout llTitle, @NonNull RecyclerView rv, @NonNull NestedScrollView sv,
      @NonNull TextView tvCpNum, @NonNull TextView tvHead, @NonNull TextView tvKfNum,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvUnreadNum,
      @NonNull TextView tvUnreadNum2, @NonNull TextView tvZdNum) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.flMessage = flMessage;
    this.flMessage2 = flMessage2;
    this.flSaoyisao = flSaoyisao;
    this.flSaoyisao2 = flSaoyisao2;
    this.flZhankai = flZhankai;
    this.flZhankai2 = flZhankai2;
    this.ivCelan = ivCelan;
    this.ivCelan2 = ivCelan2;
    this.ivDingwei = ivDingwei;
    this.ivHead = ivHead;
    this.ivMessage = ivMessage;
    this.ivMessage2 = ivMessage2;
    this.ivSaoyisao = ivSaoyisao;
    this.ivSaoyisao2 = ivSaoyisao2;
    this.llHead = llHead;
    this.llTitle = llTitle;
    this.rv = rv;
    this.sv = sv;
    this.tvCpNum = tvCpNum;
    this.tvHead = tvHead;
    this.tvKfNum = tvKfNum;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUnreadNum = tvUnreadNum;
    this.tvUnreadNum2 = tvUnreadNum2;
    this.tvZdNum = tvZdNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkZBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned without being
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkZBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params for it. Attach stays false, so
    // inflate returns the layout's own root and not the parent, and bind then searches the right
    // view tree.
    View root = inflater.inflate(R.layout.fragment_work_z, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkZBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups follow the field order, from fl_head first to tv_zd_num last. The first failure ends
    // the block, and the ids after it are never checked.
    missingId: {
      id = R.id.fl_head;
      // findChildViewById searches the root's descendants, so the root view itself never satisfies
      // a lookup.
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.fl_message;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.fl_message2;
      FrameLayout flMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (flMessage2 == null) {
        break missingId;
      }

      id = R.id.fl_saoyisao;
      FrameLayout flSaoyisao = ViewBindings.findChildViewById(rootView, id);
      if (flSaoyisao == null) {
        break missingId;
      }

      id = R.id.fl_saoyisao2;
      FrameLayout flSaoyisao2 = ViewBindings.findChildViewById(rootView, id);
      if (flSaoyisao2 == null) {
        break missingId;
      }

      id = R.id.fl_zhankai;
      FrameLayout flZhankai = ViewBindings.findChildViewById(rootView, id);
      if (flZhankai == null) {
        break missingId;
      }

      id = R.id.fl_zhankai2;
      FrameLayout flZhankai2 = ViewBindings.findChildViewById(rootView, id);
      if (flZhankai2 == null) {
        break missingId;
      }

      id = R.id.iv_celan;
      ImageView ivCelan = ViewBindings.findChildViewById(rootView, id);
      if (ivCelan == null) {
        break missingId;
      }

      id = R.id.iv_celan2;
      ImageView ivCelan2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCelan2 == null) {
        break missingId;
      }

      id = R.id.iv_dingwei;
      ImageView ivDingwei = ViewBindings.findChildViewById(rootView, id);
      if (ivDingwei == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_message2;
      ImageView ivMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage2 == null) {
        break missingId;
      }

      id = R.id.iv_saoyisao;
      ImageView ivSaoyisao = ViewBindings.findChildViewById(rootView, id);
      if (ivSaoyisao == null) {
        break missingId;
      }

      id = R.id.iv_saoyisao2;
      ImageView ivSaoyisao2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSaoyisao2 == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sv;
      // The lookup result is cast to the declared type, so a view with id sv that is not a
      // NestedScrollView throws ClassCastException instead of breaking out.
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_cp_num;
      TextView tvCpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCpNum == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_kf_num;
      TextView tvKfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKfNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This id is tvTitle in camel case, unlike the snake_case ids around it.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      id = R.id.tv_unread_num2;
      TextView tvUnreadNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum2 == null) {
        break missingId;
      }

      id = R.id.tv_zd_num;
      TextView tvZdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZdNum == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view. The cast requires the layout's root element
      // to be a FrameLayout and throws ClassCastException otherwise.
      return new FragmentWorkZBinding((FrameLayout) rootView, flHead, flMessage, flMessage2,
          flSaoyisao, flSaoyisao2, flZhankai, flZhankai2, ivCelan, ivCelan2, ivDingwei, ivHead,
          ivMessage, ivMessage2, ivSaoyisao, ivSaoyisao2, llHead, llTitle, rv, sv, tvCpNum, tvHead,
          tvKfNum, tvName, tvTitle, tvUnreadNum, tvUnreadNum2, tvZdNum);
    }
    // Example: if iv_message2 and tv_name were both absent, the block breaks at iv_message2, the
    // 13th lookup, with id holding R.id.iv_message2. tv_name is never searched, so the message
    // names only iv_message2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
