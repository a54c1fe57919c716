/*
 * Binds the activity_scene_pic layout: a RelativeLayout root with ten required children, among
 * them a RecyclerView and a SmartRefreshLayout from the com.scwang refresh library. inflate
 * creates the tree and passes its root to bind. bind resolves each child by id in the order listed
 * and builds the binding only when all ten are found. Otherwise it throws a NullPointerException
 * naming the first id not found. Fields are public and final, so callers read the views directly
 * but cannot replace them after binding.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class ActivityScenePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llManager;

  /**
   * rv and smartRefreshLayout are each found by their own id; bind does not check how they sit
   * relative to each other in the layout.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * zhanwei is bound as a plain View and is required like the rest, so a layout without
   * R.id.zhanwei fails bind.
   */
  @NonNull
  public final View zhanwei;

  private ActivityScenePicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTakePhoto, @NonNull ImageView ivTip, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llManager, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvDel, @NonNull TextView tvSelectNum, @NonNull View zhanwei) {
    this.rootView = rootView;
    this.ivTakePhoto = ivTakePhoto;
    this.ivTip = ivTip;
    this.llAddress = llAddress;
    this.llManager = llManager;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAddress = tvAddress;
    this.tvDel = tvDel;
    this.tvSelectNum = tvSelectNum;
    this.zhanwei = zhanwei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScenePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScenePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_scene_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScenePicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if iv_take_photo through ll_manager are all found but rv is not, id is R.id.rv
    // at the break, and the message names that id.
    missingId: {
      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.rv;
      // bind only locates the RecyclerView and sets no adapter or layout manager; callers must
      // attach both before any items can appear.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The lookup result is cast to SmartRefreshLayout on assignment, so a view of another class
      // under this id throws ClassCastException rather than yielding null.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.zhanwei;
      View zhanwei = ViewBindings.findChildViewById(rootView, id);
      if (zhanwei == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root type throws ClassCastException
      // here after all ten lookups succeeded.
      return new ActivityScenePicBinding((RelativeLayout) rootView, ivTakePhoto, ivTip, llAddress,
          llManager, rv, smartRefreshLayout, tvAddress, tvDel, tvSelectNum, zhanwei);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
