/*
 * Binds the four_zero_four layout to typed fields: the LinearLayout root itself, an image, and
 * three text views. inflate builds and optionally attaches the tree, then calls bind. bind takes
 * the root directly and finds the other four views by id. It returns a binding only when all are
 * found and otherwise throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class FourZeroFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the same LinearLayout as rootView, not a child found by id.
   */
  @NonNull
  public final LinearLayout fourZeroFour;

  @NonNull
  public final ImageView iv404;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTime;

  private FourZeroFourBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fourZeroFour,
      @NonNull ImageView iv404, @NonNull TextView tvBack, @NonNull TextView tvError,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.fourZeroFour = fourZeroFour;
    this.iv404 = iv404;
    this.tvBack = tvBack;
    this.tvError = tvError;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourZeroFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourZeroFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.four_zero_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourZeroFourBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast rather than searched for, so this step cannot break out. A root that is
      // not a LinearLayout fails here with ClassCastException before any lookup runs.
      LinearLayout fourZeroFour = (LinearLayout) rootView;

      // If iv_404 is found but tv_back is not, the break happens with id equal to R.id.tv_back,
      // and tv_error and tv_time are never looked up.
      id = R.id.iv_404;
      ImageView iv404 = ViewBindings.findChildViewById(rootView, id);
      if (iv404 == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new FourZeroFourBinding((LinearLayout) rootView, fourZeroFour, iv404, tvBack, tvError,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
