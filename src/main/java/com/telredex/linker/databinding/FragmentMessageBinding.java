/*
 * Binds the views of R.layout.fragment_message, whose root is a LinearLayout holding a
 * CircleImageView and eleven further views, into one holder with a public final field per view.
 * The inflate overloads load the layout and pass it to bind. bind looks each ID up in a fixed
 * order and either builds the holder or throws a NullPointerException naming the first absent ID.
 * A returned holder therefore never has a null field, and getRoot() gives the view to attach or
 * display.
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
import com.telredex.linker.diyview.CircleImageView;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID img_head must be a CircleImageView, since bind assigns the lookup result to
   * this type.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final LinearLayout rlMyBg;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDepartname;

  @NonNull
  public final TextView tvLearningNum;

  @NonNull
  public final TextView tvMynotify;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSignNum;

  @NonNull
  public final TextView tvUseDaynum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVisitNum;

  /**
   * Only bind calls this, after every one of the twelve lookups has returned a view.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgHead,
      @NonNull LinearLayout rlMyBg, @NonNull TextView tvCustomer, @NonNull TextView tvDepartname,
      @NonNull TextView tvLearningNum, @NonNull TextView tvMynotify, @NonNull TextView tvProduct,
      @NonNull TextView tvSetting, @NonNull TextView tvSignNum, @NonNull TextView tvUseDaynum,
      @NonNull TextView tvUserName, @NonNull TextView tvVisitNum) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.rlMyBg = rlMyBg;
    this.tvCustomer = tvCustomer;
    this.tvDepartname = tvDepartname;
    this.tvLearningNum = tvLearningNum;
    this.tvMynotify = tvMynotify;
    this.tvProduct = tvProduct;
    this.tvSetting = tvSetting;
    this.tvSignNum = tvSignNum;
    this.tvUseDaynum = tvUseDaynum;
    this.tvUserName = tvUserName;
    this.tvVisitNum = tvVisitNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so nothing is attached and the root's layout attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than parent; when a
    // parent is given it still shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the failing lookup, so the code after the block reports exactly that
    // view.
    missingId: {
      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.rl_my_bg;
      LinearLayout rlMyBg = ViewBindings.findChildViewById(rootView, id);
      if (rlMyBg == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_departname;
      TextView tvDepartname = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartname == null) {
        break missingId;
      }

      id = R.id.tv_learning_num;
      TextView tvLearningNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningNum == null) {
        break missingId;
      }

      id = R.id.tv_mynotify;
      TextView tvMynotify = ViewBindings.findChildViewById(rootView, id);
      if (tvMynotify == null) {
        break missingId;
      }

      // tv_product is also looked up by the meeting detail holder; each lookup searches only under
      // its own root, so the shared ID does not mix the two layouts.
      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_sign_num;
      TextView tvSignNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNum == null) {
        break missingId;
      }

      id = R.id.tv_use_daynum;
      TextView tvUseDaynum = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDaynum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_visit_num;
      TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNum == null) {
        break missingId;
      }

      // Only reached when all twelve views were found.
      return new FragmentMessageBinding((LinearLayout) rootView, imgHead, rlMyBg, tvCustomer,
          tvDepartname, tvLearningNum, tvMynotify, tvProduct, tvSetting, tvSignNum, tvUseDaynum,
          tvUserName, tvVisitNum);
    }
    // For example, if tv_setting is absent the message reads "Missing required view with ID:
    // com.telredex.linker:id/tv_setting", and the views after it in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
