/*
 * Binds a text-only comment row rooted in a FrameLayout, exposing an avatar ImageView, one
 * RelativeLayout, three TextViews and two plain Views as final fields. Inflation always builds the
 * tree detached, attaches it only on request, and then calls bind. bind checks seven IDs in order
 * and throws on the first absent one rather than returning a partial binding.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemRecyclerCommetOnlyWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * Filled from the ID rl_content_, with a trailing underscore, not from rl_content.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvReportContent;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  private ItemRecyclerCommetOnlyWordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull RelativeLayout rlContent, @NonNull TextView tvBigName,
      @NonNull TextView tvReportContent, @NonNull TextView txtUserName, @NonNull View viewBg,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.rlContent = rlContent;
    this.tvBigName = tvBigName;
    this.tvReportContent = tvReportContent;
    this.txtUserName = txtUserName;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerCommetOnlyWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCommetOnlyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens in the next step, which
    // dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_commet_only_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCommetOnlyWordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that
    // returned null.
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.rl_content_;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_big_name;
      TextView tvBigName = ViewBindings.findChildViewById(rootView, id);
      if (tvBigName == null) {
        break missingId;
      }

      id = R.id.tv_report_content;
      TextView tvReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContent == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes a FrameLayout root.
      return new ItemRecyclerCommetOnlyWordBinding((FrameLayout) rootView, imgAvatar, rlContent,
          tvBigName, tvReportContent, txtUserName, viewBg, viewLine);
    }
    // For example, a layout lacking tv_big_name fails here with id equal to R.id.tv_big_name, and
    // tv_report_content onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
