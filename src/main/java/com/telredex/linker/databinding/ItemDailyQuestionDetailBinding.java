/*
 * Binds the item_daily_question_detail layout, a LinearLayout root with two text views, to final
 * typed fields. inflate passes the new root to bind, which requires both children. Otherwise it
 * throws a NullPointerException with the resource name of the first missing one.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemDailyQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOptionData;

  private ItemDailyQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOption, @NonNull TextView tvOptionData) {
    this.rootView = rootView;
    this.tvOption = tvOption;
    this.tvOptionData = tvOptionData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the return value is the inflated root, not parent. Attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.item_daily_question_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyQuestionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_option_data;
      TextView tvOptionData = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionData == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new ItemDailyQuestionDetailBinding((LinearLayout) rootView, tvOption, tvOptionData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
