/*
 * Binds the mfragment_select_data_popview_flexboxlayout layout: a RelativeLayout root with cancel
 * and search buttons, the app's FlexBoxLayout inside a ScrollView, and a TextView. The root is
 * also exposed as rlPop. bind finds the five children in field order, takes rlPop from the root
 * itself, and throws naming the first child it cannot find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.utils.myview.FlexBoxLayout;

public final class MfragmentSelectDataPopviewFlexboxlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final FlexBoxLayout flexBoxLayout;

  /**
   * Same object as getRoot(). Both references point to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlPop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvData;

  private MfragmentSelectDataPopviewFlexboxlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCancel, @NonNull Button btSearch, @NonNull FlexBoxLayout flexBoxLayout,
      @NonNull RelativeLayout rlPop, @NonNull ScrollView scrollView, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSearch = btSearch;
    this.flexBoxLayout = flexBoxLayout;
    this.rlPop = rlPop;
    this.scrollView = scrollView;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfragmentSelectDataPopviewFlexboxlayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfragmentSelectDataPopviewFlexboxlayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the result is the root of this layout. addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mfragment_select_data_popview_flexboxlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfragmentSelectDataPopviewFlexboxlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order bt_cancel, bt_search, flexBoxLayout, scrollView, tv_data decides which id is
    // reported when several children are absent.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_search;
      Button btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.flexBoxLayout;
      FlexBoxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      // rlPop is the root itself, since findChildViewById only searches beneath rootView. No
      // lookup happens, so id stays R.id.flexBoxLayout until the scrollView step. A
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rlPop = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      // rootView and rlPop are passed as separate arguments but are the same object.
      return new MfragmentSelectDataPopviewFlexboxlayoutBinding((RelativeLayout) rootView, btCancel,
          btSearch, flexBoxLayout, rlPop, scrollView, tvData);
    }
    // Reached only after a break, so id names the child that was not found; rlPop can never be the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
