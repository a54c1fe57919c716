/*
 * Binds the item_form_unknow layout, which holds three TextViews: content, require and title.
 * inflate inflates the layout and hands it to bind. bind requires all three views and throws a
 * NullPointerException naming the first one missing, checking them in the order content, require,
 * title.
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

public final class ItemFormUnknowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, whereas the text-input item bindings expose their content as an EditText.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvTitle;

  private ItemFormUnknowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvRequire, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvRequire = tvRequire;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormUnknowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormUnknowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means bind always receives the new root rather than
    // the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_form_unknow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormUnknowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_require;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root must also be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ItemFormUnknowBinding((LinearLayout) rootView, tvContent, tvRequire, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
