/*
 * Binds the item_customer_tag layout to nine typed child views under a LinearLayout root: two
 * images, a RecyclerView and six text views. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks the children up in a fixed order and builds the binding only once
 * all nine are present. The constructor is private, so every instance passes through bind, and the
 * final fields keep the same views for the binding's life.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemCustomerTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rvAttribute;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpera;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvZhicheng;

  private ItemCustomerTagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAuthentication, @NonNull ImageView ivHead,
      @NonNull RecyclerView rvAttribute, @NonNull TextView tvBigName, @NonNull TextView tvName,
      @NonNull TextView tvOpera, @NonNull TextView tvOrg, @NonNull TextView tvTag,
      @NonNull TextView tvZhicheng) {
    this.rootView = rootView;
    this.ivAuthentication = ivAuthentication;
    this.ivHead = ivHead;
    this.rvAttribute = rvAttribute;
    this.tvBigName = tvBigName;
    this.tvName = tvName;
    this.tvOpera = tvOpera;
    this.tvOrg = tvOrg;
    this.tvTag = tvTag;
    this.tvZhicheng = tvZhicheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so inflate returns the layout's own root instead of the
    // parent and bind always receives it.
    View root = inflater.inflate(R.layout.item_customer_tag, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerTagBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is assigned before each lookup, so on an early break it still names the child that
    // failed. If, say, tv_opera is absent, the first five lookups pass, id becomes R.id.tv_opera,
    // and the message names that entry.
    missingId: {
      id = R.id.iv_authentication;
      ImageView ivAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rv_attribute;
      RecyclerView rvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (rvAttribute == null) {
        break missingId;
      }

      id = R.id.tv_big_name;
      TextView tvBigName = ViewBindings.findChildViewById(rootView, id);
      if (tvBigName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_opera;
      TextView tvOpera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpera == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_zhicheng;
      TextView tvZhicheng = ViewBindings.findChildViewById(rootView, id);
      if (tvZhicheng == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null. The cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ItemCustomerTagBinding((LinearLayout) rootView, ivAuthentication, ivHead,
          rvAttribute, tvBigName, tvName, tvOpera, tvOrg, tvTag, tvZhicheng);
    }
    // The name has the form package:type/entry, e.g. com.telredex.linker:id/tv_tag, which ends up
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
