/*
 * Gives typed access to the five views of the fragment_unaudited layout, which sit under a
 * RelativeLayout root. inflate creates the layout and passes its root to bind. bind resolves
 * ivError, llEmpty, rycUnaudited, smartRefreshlayout and tvError by id in that order and throws on
 * the first one absent, so every field of a returned instance is non-null.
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

public final class FragmentUnauditedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rycUnaudited;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  @NonNull
  public final TextView tvError;

  private FragmentUnauditedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivError,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rycUnaudited,
      @NonNull SmartRefreshLayout smartRefreshlayout, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.llEmpty = llEmpty;
    this.rycUnaudited = rycUnaudited;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnauditedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnauditedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself for bind, not parent.
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_unaudited, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnauditedBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips construction and lands on the error path, with id still
    // holding the lookup that failed. For example, if only ryc_unaudited is absent, the first two
    // lookups pass and id is left at ryc_unaudited.
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ryc_unaudited;
      RecyclerView rycUnaudited = ViewBindings.findChildViewById(rootView, id);
      if (rycUnaudited == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout;
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise it throws ClassCastException.
      return new FragmentUnauditedBinding((RelativeLayout) rootView, ivError, llEmpty, rycUnaudited,
          smartRefreshlayout, tvError);
    }
    // The exception message carries the resource name from getResourceName rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
