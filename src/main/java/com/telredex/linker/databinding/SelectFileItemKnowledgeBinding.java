/*
 * Binds the select_file_item_knowledge_ layout, a LinearLayout root with the ImageViews
 * img_dispaly and img_filetype and the TextViews tv_company, tv_content and tv_file_name. bind
 * resolves these five children in that order. It builds the holder only when every one is present,
 * and otherwise throws a NullPointerException that names the first ID not found. Both inflate
 * overloads route through it.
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

public final class SelectFileItemKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDispaly;

  @NonNull
  public final ImageView imgFiletype;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFileName;

  private SelectFileItemKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDispaly, @NonNull ImageView imgFiletype, @NonNull TextView tvCompany,
      @NonNull TextView tvContent, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.imgDispaly = imgDispaly;
    this.imgFiletype = imgFiletype;
    this.tvCompany = tvCompany;
    this.tvContent = tvContent;
    this.tvFileName = tvFileName;
  }

  /**
   * Returns the LinearLayout root passed to bind, typed more narrowly than ViewBinding requires,
   * so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFileItemKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFileItemKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes be read against
    // parent's layout params, while the call still returns the item root rather than parent.
    // Attaching is then done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.select_file_item_knowledge_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFileItemKnowledgeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.img_dispaly;
      ImageView imgDispaly = ViewBindings.findChildViewById(rootView, id);
      if (imgDispaly == null) {
        break missingId;
      }

      id = R.id.img_filetype;
      ImageView imgFiletype = ViewBindings.findChildViewById(rootView, id);
      if (imgFiletype == null) {
        break missingId;
      }

      // By this step both images were found. A null here leaves id at tv_company, so the thrown
      // message names that entry, and tv_content and tv_file_name go unchecked.
      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new SelectFileItemKnowledgeBinding((LinearLayout) rootView, imgDispaly, imgFiletype,
          tvCompany, tvContent, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
