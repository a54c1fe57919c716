/*
 * Binds the item_task_detail_head layout, a LinearLayout root holding a RecyclerView and two title
 * text views. inflate creates the tree and passes it to bind, which resolves the three children in
 * order and throws on the first missing one, so a returned binding has every field set.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemTaskDetailHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private ItemTaskDetailHeadBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root for bind; if attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_task_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Search order is rv_item, tv_title1, tv_title2; when rv_item and tv_title2 are both absent,
    // the message names rv_item.
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new ItemTaskDetailHeadBinding((LinearLayout) rootView, rvItem, tvTitle1, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
