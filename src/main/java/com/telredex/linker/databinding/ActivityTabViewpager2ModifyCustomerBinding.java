/*
 * Holds typed references to the children of the activity_tab_viewpager2_modify_customer layout so
 * a screen can reach them without repeated lookups. Both inflate overloads produce a root view and
 * pass it to bind. bind finds each required child by id, wraps the included title in its own
 * binding and hands all of them to the private constructor. bind also works on a root inflated
 * elsewhere, provided that root contains every id checked.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telredex.linker.R;

public final class ActivityTabViewpager2ModifyCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHidePw;

  @NonNull
  public final EditText etPw;

  /**
   * A nested binding rather than a View, so the included layout's children are reached through it.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvOpera;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout viewPw;

  private ActivityTabViewpager2ModifyCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHidePw, @NonNull EditText etPw,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull LinearLayout llPassword,
      @NonNull TabLayout tabLayout, @NonNull TextView tvOpera, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout viewPw) {
    this.rootView = rootView;
    this.cbHidePw = cbHidePw;
    this.etPw = etPw;
    this.includeTitle = includeTitle;
    this.llPassword = llPassword;
    this.tabLayout = tabLayout;
    this.tvOpera = tvOpera;
    this.viewPager = viewPager;
    this.viewPw = viewPw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabViewpager2ModifyCustomerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabViewpager2ModifyCustomerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the call returns the layout's own root instead of
    // parent, while parent still supplies layout params for it; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_tab_viewpager2_modify_customer, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabViewpager2ModifyCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the error path; because id is assigned before
    // every lookup, it then holds the id of the view that was not found.
    missingId: {
      id = R.id.cb_hide_pw;
      CheckBox cbHidePw = ViewBindings.findChildViewById(rootView, id);
      if (cbHidePw == null) {
        break missingId;
      }

      id = R.id.et_pw;
      EditText etPw = ViewBindings.findChildViewById(rootView, id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_opera;
      TextView tvOpera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpera == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pw;
      LinearLayout viewPw = ViewBindings.findChildViewById(rootView, id);
      if (viewPw == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityTabViewpager2ModifyCustomerBinding((LinearLayout) rootView, cbHidePw, etPw,
          binding_includeTitle, llPassword, tabLayout, tvOpera, viewPager, viewPw);
    }
    // Example: if the tab_layout lookup returns null, id still equals R.id.tab_layout and the
    // message ends with a name of the form package:id/tab_layout; since lookups stop at the first
    // null, only that first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
