/*
 * Wraps the activity_task_footprint_detail layout in a class with one final field per required
 * child. The inflate overloads create the tree and call bind. bind checks five children in turn
 * and builds the nested title binding from the included view. It constructs the instance only when
 * all five were found, otherwise it throws with the missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityTaskFootprintDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleNewRelativeBinding include;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvSignTime;

  /**
   * Only bind calls this, after every reference has been confirmed non-null.
   */
  private ActivityTaskFootprintDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding include, @NonNull ImageView ivAddress,
      @NonNull RecyclerView rv, @NonNull TextView tvOrg, @NonNull TextView tvSignTime) {
    this.rootView = rootView;
    this.include = include;
    this.ivAddress = ivAddress;
    this.rv = rv;
    this.tvOrg = tvOrg;
    this.tvSignTime = tvSignTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskFootprintDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskFootprintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the inflater itself never attaches the root.
    View root = inflater.inflate(R.layout.activity_task_footprint_detail, parent, false);
    // If attachToParent is true, a null parent is not allowed, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskFootprintDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups below decides which missing view is named when several are absent.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeTitleNewRelativeBinding binding_include = IncludeTitleNewRelativeBinding.bind(include);

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      // rootView is cast without a check, so the layout root must be a LinearLayout.
      return new ActivityTaskFootprintDetailBinding((LinearLayout) rootView, binding_include,
          ivAddress, rv, tvOrg, tvSignTime);
    }
    // Example: with tv_org absent, id holds R.id.tv_org at the break and the exception message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
