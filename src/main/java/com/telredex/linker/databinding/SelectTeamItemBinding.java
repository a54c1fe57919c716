/*
 * Binds the select_team_item layout, a RelativeLayout root holding the CheckBox ck_select and the
 * TextViews tv_head_name, tv_head_num and tv_head_pic. The inflate overloads create the root and
 * pass it to bind. bind looks up the four children in that order and returns the holder, or throws
 * a NullPointerException naming the first ID it could not find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class SelectTeamItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckSelect;

  @NonNull
  public final TextView tvHeadName;

  @NonNull
  public final TextView tvHeadNum;

  @NonNull
  public final TextView tvHeadPic;

  private SelectTeamItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckSelect,
      @NonNull TextView tvHeadName, @NonNull TextView tvHeadNum, @NonNull TextView tvHeadPic) {
    this.rootView = rootView;
    this.ckSelect = ckSelect;
    this.tvHeadName = tvHeadName;
    this.tvHeadNum = tvHeadNum;
    this.tvHeadPic = tvHeadPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root, not parent, is returned while still picking up
    // parent-based layout params. Attaching happens on the next lines and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.select_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTeamItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.ck_select;
      // Assigned to CheckBox, so a view with ID ck_select of another class throws
      // ClassCastException rather than being reported as missing.
      CheckBox ckSelect = ViewBindings.findChildViewById(rootView, id);
      if (ckSelect == null) {
        break missingId;
      }

      id = R.id.tv_head_name;
      TextView tvHeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadName == null) {
        break missingId;
      }

      id = R.id.tv_head_num;
      TextView tvHeadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadNum == null) {
        break missingId;
      }

      id = R.id.tv_head_pic;
      TextView tvHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadPic == null) {
        break missingId;
      }

      return new SelectTeamItemBinding((RelativeLayout) rootView, ckSelect, tvHeadName, tvHeadNum,
          tvHeadPic);
    }
    // If ck_select is found but tv_head_name is not, id still holds tv_head_name and the message
    // ends in id/tv_head_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
