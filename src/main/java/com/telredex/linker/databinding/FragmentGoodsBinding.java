/*
 * Binds the fragment_goods layout, rooted in a RelativeLayout, to six typed child fields: a search
 * field, a list, two RelativeLayout sections, a refresh layout and a text view. Both inflate
 * overloads create the tree and defer to bind, which looks each child up by ID in declaration
 * order and throws with the first missing ID's name before any binding is built. Nothing is cached
 * between calls, so every inflate or bind returns a new instance.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

/**
 * A view binding for the layout file {@link com.telredex.linker.R.layout#fragment_goods
 * fragment_goods.xml}. The view binding instance can be created by calling an inflate
 * method or a bind method.
 */
public final class FragmentGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CenteredEditText etSearchDevices;

  @NonNull
  public final RecyclerView recycleProduceinfo;

  @NonNull
  public final RelativeLayout rlAllCheck;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  @NonNull
  public final TextView tvSelectedNum;

  private FragmentGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull CenteredEditText etSearchDevices, @NonNull RecyclerView recycleProduceinfo,
      @NonNull RelativeLayout rlAllCheck, @NonNull RelativeLayout rlBottom,
      @NonNull SmartRefreshLayout smartRefreshlayout, @NonNull TextView tvSelectedNum) {
    this.rootView = rootView;
    this.etSearchDevices = etSearchDevices;
    this.recycleProduceinfo = recycleProduceinfo;
    this.rlAllCheck = rlAllCheck;
    this.rlBottom = rlBottom;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tvSelectedNum = tvSelectedNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create fitting layout parameters, but attaching is done only by
    // the explicit addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // If, say, rl_all_check is absent, the break skips rl_bottom, smart_refreshlayout and
    // tv_selected_num, so only rl_all_check is reported even when later views are missing too.
    missingId: {
      id = R.id.et_search_devices;
      CenteredEditText etSearchDevices = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDevices == null) {
        break missingId;
      }

      id = R.id.recycle_produceinfo;
      RecyclerView recycleProduceinfo = ViewBindings.findChildViewById(rootView, id);
      if (recycleProduceinfo == null) {
        break missingId;
      }

      id = R.id.rl_all_check;
      // findChildViewById returns a generic type, so if the view with this ID exists but is not a
      // RelativeLayout, this assignment throws ClassCastException rather than reaching the
      // missing-view exception.
      RelativeLayout rlAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlAllCheck == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout;
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type fails here with ClassCastException
      // after all six lookups have succeeded.
      return new FragmentGoodsBinding((RelativeLayout) rootView, etSearchDevices,
          recycleProduceinfo, rlAllCheck, rlBottom, smartRefreshlayout, tvSelectedNum);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
