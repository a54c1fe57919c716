/*
 * Binds the activity_setting layout, whose root is a LinearLayout, into one object holding a
 * nested title binding, a LinearLayout and five TextViews. The inflate methods create the layout
 * and hand its root to bind. bind checks that every required ID is present and builds the object
 * through the private constructor, or throws naming the first ID it could not find.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleNewBinding includeTitle;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final TextView tvAboutPhone;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCancellation;

  @NonNull
  public final TextView tvChangePw;

  @NonNull
  public final TextView tvPf;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewBinding includeTitle, @NonNull LinearLayout llCache,
      @NonNull TextView tvAboutPhone, @NonNull TextView tvCacheSize,
      @NonNull TextView tvCancellation, @NonNull TextView tvChangePw, @NonNull TextView tvPf) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llCache = llCache;
    this.tvAboutPhone = tvAboutPhone;
    this.tvCacheSize = tvCacheSize;
    this.tvCancellation = tvCancellation;
    this.tvChangePw = tvChangePw;
    this.tvPf = tvPf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root rather than
    // parent; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // include_title is wrapped in its nested binding before being stored, so includeTitle gives
      // typed access to the included title layout.
      IncludeTitleNewBinding binding_includeTitle = IncludeTitleNewBinding.bind(includeTitle);

      id = R.id.ll_cache;
      LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.tv_about_phone;
      TextView tvAboutPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPhone == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_cancellation;
      TextView tvCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellation == null) {
        break missingId;
      }

      id = R.id.tv_change_pw;
      TextView tvChangePw = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePw == null) {
        break missingId;
      }

      id = R.id.tv_pf;
      TextView tvPf = ViewBindings.findChildViewById(rootView, id);
      if (tvPf == null) {
        break missingId;
      }

      // Check order fixes the reported ID. If both ll_cache and tv_pf are missing, only ll_cache
      // is named, because it is checked first.
      return new ActivitySettingBinding((LinearLayout) rootView, binding_includeTitle, llCache,
          tvAboutPhone, tvCacheSize, tvCancellation, tvChangePw, tvPf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID back into its package:id/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
