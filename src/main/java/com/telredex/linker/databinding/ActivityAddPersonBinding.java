/*
 * Binds the views of the activity_add_person layout to typed fields: a LinearLayout root with two
 * text inputs, four text views, one LinearLayout and an included title section. inflate builds the
 * tree and passes it to bind. bind looks up the eight ids in order and wraps the included title
 * view in its own IncludeTitleNewRelativeBinding. It then hands everything to the private
 * constructor, or throws a NullPointerException naming the first id it could not find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityAddPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etContent2;

  /**
   * Holds the binding object built from the view with id include_title, not that view itself.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final LinearLayout llOpera;

  @NonNull
  public final TextView tvOpera;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvRequire2;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddPersonBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etContent2, @NonNull IncludeTitleNewRelativeBinding includeTitle,
      @NonNull LinearLayout llOpera, @NonNull TextView tvOpera, @NonNull TextView tvRequire,
      @NonNull TextView tvRequire2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etContent2 = etContent2;
    this.includeTitle = includeTitle;
    this.llOpera = llOpera;
    this.tvOpera = tvOpera;
    this.tvRequire = tvRequire;
    this.tvRequire2 = tvRequire2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns the new root itself, which is what bind needs.
    // The root is added to parent afterwards only when requested, and that step requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_content2;
      EditText etContent2 = ViewBindings.findChildViewById(rootView, id);
      if (etContent2 == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View, because only the binding built from it is kept.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built right after its own lookup and before the remaining ones. Anything thrown by
      // IncludeTitleNewRelativeBinding.bind therefore surfaces before a missing ll_opera or any
      // later id would be reported, and nothing here catches it.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.ll_opera;
      LinearLayout llOpera = ViewBindings.findChildViewById(rootView, id);
      if (llOpera == null) {
        break missingId;
      }

      id = R.id.tv_opera;
      TextView tvOpera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpera == null) {
        break missingId;
      }

      id = R.id.tv_require;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.tv_require2;
      TextView tvRequire2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityAddPersonBinding((LinearLayout) rootView, etContent, etContent2,
          binding_includeTitle, llOpera, tvOpera, tvRequire, tvRequire2, tvTitle);
    }
    // id still holds the identifier of the lookup that broke out of the block, so the message
    // names that view and no other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
