/*
 * Binds the item_daily_layout layout to a checkbox, an image, a text view and the LinearLayout
 * root. inflate hands its freshly inflated root to bind, which looks up the three children by id.
 * bind fails with a NullPointerException naming the first one that is absent. Only bind calls the
 * private constructor.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemDailyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivDuigou;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final TextView tvContent;

  private ItemDailyLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivDuigou, @NonNull LinearLayout llOption, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivDuigou = ivDuigou;
    this.llOption = llOption;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, which bind needs. Attaching
    // happens through addView only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_daily_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_duigou;
      ImageView ivDuigou = ViewBindings.findChildViewById(rootView, id);
      if (ivDuigou == null) {
        break missingId;
      }

      // No lookup and no null check here: llOption is the root itself, so it can't be missing and
      // is the same object getRoot returns. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout llOption = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemDailyLayoutBinding((LinearLayout) rootView, checkbox, ivDuigou, llOption,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
