/*
 * Binds the views of the activity_final_payment_progress layout into one object of typed, final
 * references. inflate builds the view tree from that layout and hands its root to bind. bind looks
 * up each required child by id and either passes all of them to the private constructor or throws,
 * naming the first id it could not find. The fields are set once and never change, and getRoot
 * gives the top LinearLayout to whatever hosts the layout.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class ActivityFinalPaymentProgressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llDone;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llWaitDo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvDaibiao;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDone;

  /**
   * Holds the view whose id is tv_done_, a separate view from the one with id tv_done held in
   * tvDone.
   */
  @NonNull
  public final TextView tvDone1;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvMine1;

  @NonNull
  public final TextView tvWaitDo;

  @NonNull
  public final TextView tvWaitDo1;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private ActivityFinalPaymentProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llDone, @NonNull LinearLayout llMine, @NonNull LinearLayout llWaitDo,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr, @NonNull TextView tvDaibiao,
      @NonNull TextView tvDate, @NonNull TextView tvDone, @NonNull TextView tvDone1,
      @NonNull TextView tvMine, @NonNull TextView tvMine1, @NonNull TextView tvWaitDo,
      @NonNull TextView tvWaitDo1) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llDone = llDone;
    this.llMine = llMine;
    this.llWaitDo = llWaitDo;
    this.rv = rv;
    this.sr = sr;
    this.tvDaibiao = tvDaibiao;
    this.tvDate = tvDate;
    this.tvDone = tvDone;
    this.tvDone1 = tvDone1;
    this.tvMine = tvMine;
    this.tvMine1 = tvMine1;
    this.tvWaitDo = tvWaitDo;
    this.tvWaitDo1 = tvWaitDo1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalPaymentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalPaymentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it; the explicit addView below does the attaching, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_final_payment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalPaymentProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The normal path returns from inside this block, and any break jumps past it to the error
    // code. Because id is assigned before each lookup, it always holds the id that failed. Lookups
    // run in a fixed order, so with both iv_back and tv_date absent the message names iv_back.
    missingId: {
      id = R.id.iv_add;
      // findChildViewById searches the views beneath rootView, so an id carried by rootView itself
      // is not matched.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_done;
      LinearLayout llDone = ViewBindings.findChildViewById(rootView, id);
      if (llDone == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.ll_wait_do;
      LinearLayout llWaitDo = ViewBindings.findChildViewById(rootView, id);
      if (llWaitDo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tv_daibiao;
      TextView tvDaibiao = ViewBindings.findChildViewById(rootView, id);
      if (tvDaibiao == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The id ending in an underscore feeds the field tvDone1, and likewise for tv_mine_ and
      // tv_wait_do_ below.
      id = R.id.tv_done_;
      TextView tvDone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDone1 == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_mine_;
      TextView tvMine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMine1 == null) {
        break missingId;
      }

      id = R.id.tv_wait_do;
      TextView tvWaitDo = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitDo == null) {
        break missingId;
      }

      id = R.id.tv_wait_do_;
      TextView tvWaitDo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitDo1 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type passes every
      // lookup and then fails here with ClassCastException.
      return new ActivityFinalPaymentProgressBinding((LinearLayout) rootView, ivAdd, ivBack,
          ivSearch, llDone, llMine, llWaitDo, rv, sr, tvDaibiao, tvDate, tvDone, tvDone1, tvMine,
          tvMine1, tvWaitDo, tvWaitDo1);
    }
    // The name is the full resource name, e.g. "com.telredex.linker:id/rv" when the RecyclerView is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
