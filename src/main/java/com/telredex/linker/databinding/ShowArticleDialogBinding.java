/*
 * Binds the show_article_dialog layout, whose root is a CardView, to typed fields for two images
 * and two text views. inflate inflates the layout without attaching it and passes the root to
 * bind. bind checks each id in turn and throws, naming the first one that is missing. The root is
 * exposed twice, through getRoot and through the llRoot field, and both refer to the same object.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ShowArticleDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCode;

  /**
   * The same object as rootView; bind takes it from the root by a cast instead of looking it up by
   * id.
   */
  @NonNull
  public final CardView llRoot;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ShowArticleDialogBinding(@NonNull CardView rootView, @NonNull ImageView iv,
      @NonNull ImageView ivCode, @NonNull CardView llRoot, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCode = ivCode;
    this.llRoot = llRoot;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowArticleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowArticleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root that bind expects;
    // attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.show_article_dialog, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowArticleDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      // There is no lookup and no null check here because llRoot is the root itself. A root that
      // is not a CardView throws ClassCastException at this cast, before tv_time is searched.
      CardView llRoot = (CardView) rootView;

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ShowArticleDialogBinding((CardView) rootView, iv, ivCode, llRoot, tvTime, tvTitle);
    }
    // Reached only through a break; id then holds the first missing view, for example R.id.iv_code
    // when iv was found but iv_code was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
