/*
 * Binds the activity_add_test layout, rooted at a RelativeLayout, to thirteen typed fields: image
 * views, layout containers, a RecyclerView, text views and one view kept as a plain View. inflate
 * creates the tree from R.layout.activity_add_test and calls bind; bind can also be used on a tree
 * created elsewhere. bind looks up the ids in declaration order and constructs the binding only if
 * every one is present. Otherwise it throws a NullPointerException carrying the resource name of
 * the first absent id.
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

import com.telredex.linker.R;

public final class ActivityAddTestBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as a RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSave;

  /**
   * Typed as LinearLayout, like rlTop, while rlBottom and rlData are RelativeLayout; go by the
   * declared type, not the prefix, when calling layout-specific methods.
   */
  @NonNull
  public final LinearLayout rlAdd;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlData;

  /**
   * Kept as a plain View, so a caller needs a cast to use any class-specific API; bind accepts
   * whatever view type carries rl_title.
   */
  @NonNull
  public final View rlTitle;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvTestTitle;

  /**
   * Private; only bind calls it, after confirming that every view is non-null.
   */
  private ActivityAddTestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivEdit, @NonNull ImageView ivSave, @NonNull LinearLayout rlAdd,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlData, @NonNull View rlTitle,
      @NonNull LinearLayout rlTop, @NonNull RecyclerView rv, @NonNull TextView tvAdd,
      @NonNull TextView tvFile, @NonNull TextView tvSee, @NonNull TextView tvTestTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivEdit = ivEdit;
    this.ivSave = ivSave;
    this.rlAdd = rlAdd;
    this.rlBottom = rlBottom;
    this.rlData = rlData;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.rv = rv;
    this.tvAdd = tvAdd;
    this.tvFile = tvFile;
    this.tvSee = tvSee;
    this.tvTestTitle = tvTestTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout attributes have no container to apply to, and the tree stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the new root rather than parent, which keeps bind
    // searching the right tree. Attaching, when requested, happens on the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records id first. When a lookup returns null, the break leaves the block and the
      // throw below reads this id.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.rl_add;
      LinearLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // The local is declared as View, so this step accepts any view type and can fail only when
      // the id is absent.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_test_title;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; a root that is not a RelativeLayout
      // makes the cast throw ClassCastException.
      return new ActivityAddTestBinding((RelativeLayout) rootView, ivBg, ivEdit, ivSave, rlAdd,
          rlBottom, rlData, rlTitle, rlTop, rv, tvAdd, tvFile, tvSee, tvTestTitle);
    }
    // If tv_see were absent, every lookup before it would succeed and id would equal R.id.tv_see
    // here. The message would then end with id/tv_see, and tv_test_title would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
