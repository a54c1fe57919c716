/*
 * Binds the activity_regist_messagecode layout, which has twelve required children: a button, a
 * header container, an image, a layout, six EditTexts and two text views. inflate builds the tree
 * and passes it to bind. bind looks up each child and constructs the holder only if all twelve are
 * present; otherwise it throws naming the first missing one. The six EditTexts are exposed as
 * separate fields.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityRegistMessagecodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout imgLoginHead;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llWechat;

  /**
   * The six EditText fields are listed alphabetically here, not by the number word in their names.
   */
  @NonNull
  public final EditText mainFive;

  @NonNull
  public final EditText mainFour;

  @NonNull
  public final EditText mainOne;

  @NonNull
  public final EditText mainSix;

  @NonNull
  public final EditText mainThree;

  @NonNull
  public final EditText mainTwo;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvUsername;

  private ActivityRegistMessagecodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull RelativeLayout imgLoginHead, @NonNull ImageView ivWechat,
      @NonNull LinearLayout llWechat, @NonNull EditText mainFive, @NonNull EditText mainFour,
      @NonNull EditText mainOne, @NonNull EditText mainSix, @NonNull EditText mainThree,
      @NonNull EditText mainTwo, @NonNull TextView tvReturn, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgLoginHead = imgLoginHead;
    this.ivWechat = ivWechat;
    this.llWechat = llWechat;
    this.mainFive = mainFive;
    this.mainFour = mainFour;
    this.mainOne = mainOne;
    this.mainSix = mainSix;
    this.mainThree = mainThree;
    this.mainTwo = mainTwo;
    this.tvReturn = tvReturn;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast from the root view.
    return rootView;
  }

  @NonNull
  public static ActivityRegistMessagecodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistMessagecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is attached only by the explicit addView below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_regist_messagecode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistMessagecodeBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Lookups run in field order. The six main_ children are checked as five, four, one, six,
    // three, two, so if main_one and main_six are both absent the message names main_one.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_login_head;
      RelativeLayout imgLoginHead = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginHead == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.main_five;
      // Assigning the generic lookup result to EditText casts it, so a view of another class under
      // this id throws ClassCastException here.
      EditText mainFive = ViewBindings.findChildViewById(rootView, id);
      if (mainFive == null) {
        break missingId;
      }

      id = R.id.main_four;
      EditText mainFour = ViewBindings.findChildViewById(rootView, id);
      if (mainFour == null) {
        break missingId;
      }

      id = R.id.main_one;
      EditText mainOne = ViewBindings.findChildViewById(rootView, id);
      if (mainOne == null) {
        break missingId;
      }

      id = R.id.main_six;
      EditText mainSix = ViewBindings.findChildViewById(rootView, id);
      if (mainSix == null) {
        break missingId;
      }

      id = R.id.main_three;
      EditText mainThree = ViewBindings.findChildViewById(rootView, id);
      if (mainThree == null) {
        break missingId;
      }

      id = R.id.main_two;
      EditText mainTwo = ViewBindings.findChildViewById(rootView, id);
      if (mainTwo == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. All six EditTexts share a type, so
      // reordering them would compile yet bind each field to a different box.
      return new ActivityRegistMessagecodeBinding((RelativeLayout) rootView, btnNext, imgLoginHead,
          ivWechat, llWechat, mainFive, mainFour, mainOne, mainSix, mainThree, mainTwo, tvReturn,
          tvUsername);
    }
    // id still holds the failed lookup's value. getResourceName turns it into a readable name,
    // such as one ending in id/main_four.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
