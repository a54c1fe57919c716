/*
 * Binds the reclyview layout: a RelativeLayout root holding a LinearLayout, a RecyclerView and a
 * SmartRefreshLayout, each found by id. inflate hands the freshly inflated root to bind. bind
 * stops at the first lookup that returns null and throws with that id's resource name. Otherwise
 * it returns a binding whose three child fields are all set.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class ReclyviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ReclyviewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReclyviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReclyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root suitable layout params even though it is not attached at this
    // step.
    View root = inflater.inflate(R.layout.reclyview, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReclyviewBinding bind(@NonNull View rootView) {
    int id;
    // Search order is ll_empty, rv, smartRefreshLayout. If rv is missing, the message names rv and
    // smartRefreshLayout is never searched.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three children are found, so a wrong root
      // type fails here with ClassCastException.
      return new ReclyviewBinding((RelativeLayout) rootView, llEmpty, rv, smartRefreshLayout);
    }
    // getResourceName converts the last id tried into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
