/*
 * Inflates or wraps the item_product_tag layout and holds a Button, a SwipeMenuLayout and three
 * TextViews under a LinearLayout root. The inflate overloads lead to bind, which looks up the five
 * children by id in order and builds the holder only when each is found. Otherwise it throws with
 * the first missing id's resource name.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.utils.myview.SwipeMenuLayout;

public final class ItemProductTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDel;

  /**
   * Typed as SwipeMenuLayout, so the view carrying this id in the layout must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvOptionFactory;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvTag;

  private ItemProductTagBinding(@NonNull LinearLayout rootView, @NonNull Button btDel,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvOptionFactory,
      @NonNull TextView tvProduct, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btDel = btDel;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvOptionFactory = tvOptionFactory;
    this.tvProduct = tvProduct;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView rather than by the inflater. A
    // true value with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_product_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTagBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bt_del;
      Button btDel = ViewBindings.findChildViewById(rootView, id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.swipeMenuLayout;
      // findChildViewById is generic, so the result is cast to SwipeMenuLayout on assignment. A
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.tv_option_factory;
      TextView tvOptionFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFactory == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemProductTagBinding((LinearLayout) rootView, btDel, swipeMenuLayout,
          tvOptionFactory, tvProduct, tvTag);
    }
    // Reached only by a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
