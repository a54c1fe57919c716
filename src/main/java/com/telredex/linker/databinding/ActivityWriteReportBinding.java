/*
 * Binds activity_write_report, a LinearLayout root holding an EditText, an included title block
 * wrapped as IncludeTitleNewRelativeBinding, and a RecyclerView. bind resolves et_content,
 * include_title and rv in that order and constructs the binding only when all three exist.
 * Otherwise it throws a NullPointerException carrying the first missing id's resource name.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * Generated class from view activity_write_report
 */
public final class ActivityWriteReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final RecyclerView rv;

  private ActivityWriteReportBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.includeTitle = includeTitle;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters but not for attachment; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_write_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Uses the same binding type as the include field of ActivityWorkFlowHomeBinding, so both
      // layouts expose their title through one type.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.rv;
      // This class sets neither an adapter nor a layout manager on the RecyclerView; callers must
      // supply both.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityWriteReportBinding((LinearLayout) rootView, etContent, binding_includeTitle,
          rv);
    }
    // If et_content is absent, the include and RecyclerView are never checked, so the message
    // names et_content alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
