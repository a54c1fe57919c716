/*
 * Wraps the activty_meeting_bill_small layout, whose root is a RelativeLayout, in typed final
 * fields. Both inflate overloads funnel into bind, which checks three ids in order and constructs
 * the object only when all are present; after that the references never change.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivtyMeetingBillSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackSmall;

  @NonNull
  public final RelativeLayout rlSmall;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only bind calls this, after all three child lookups have returned non-null views.
   */
  private ActivtyMeetingBillSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackSmall, @NonNull RelativeLayout rlSmall, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivBackSmall = ivBackSmall;
    this.rlSmall = rlSmall;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyMeetingBillSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyMeetingBillSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step so the returned view is always this layout's root.
    View root = inflater.inflate(R.layout.activty_meeting_bill_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyMeetingBillSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back_small;
      // iv_back_small is checked first, so its absence is reported even if rl_small and rv are
      // also missing.
      ImageView ivBackSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSmall == null) {
        break missingId;
      }

      id = R.id.rl_small;
      RelativeLayout rlSmall = ViewBindings.findChildViewById(rootView, id);
      if (rlSmall == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast happens last and fails with ClassCastException, not the missing-view error,
      // if the root is another view type.
      return new ActivtyMeetingBillSmallBinding((RelativeLayout) rootView, ivBackSmall, rlSmall, rv
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
