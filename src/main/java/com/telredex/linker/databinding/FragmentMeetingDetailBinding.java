/*
 * Gives typed access to the views of R.layout.fragment_meeting_detail: inflate loads the layout,
 * and bind finds each of the fourteen required children by ID and packs them, with the
 * NestedScrollView root, into one holder whose fields are final. Both inflate overloads end in
 * bind, so both paths apply the same checks. bind stops at the first absent view and throws a
 * NullPointerException naming it, so a holder exists only when every view was found. Callers read
 * the public fields directly and use getRoot() as the view to display or attach.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class FragmentMeetingDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView; bind casts the given root to this type, so a
   * layout whose root is another view class fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlMenber;

  @NonNull
  public final RelativeLayout rlSelectProduct;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInner;

  @NonNull
  public final TextView tvInnerUser;

  @NonNull
  public final TextView tvInnerUserCount;

  @NonNull
  public final TextView tvMeetingNum;

  @NonNull
  public final TextView tvMeetingTitle;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductLeft;

  @NonNull
  public final TextView tvTaskDescribe;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only caller, and it passes each view only after its null check; every
   * field of a built holder therefore refers to a real view.
   */
  private FragmentMeetingDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlMenber,
      @NonNull RelativeLayout rlSelectProduct, @NonNull TextView tvCreateName,
      @NonNull TextView tvDate, @NonNull TextView tvInner, @NonNull TextView tvInnerUser,
      @NonNull TextView tvInnerUserCount, @NonNull TextView tvMeetingNum,
      @NonNull TextView tvMeetingTitle, @NonNull TextView tvProduct,
      @NonNull TextView tvProductLeft, @NonNull TextView tvTaskDescribe, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rlMenber = rlMenber;
    this.rlSelectProduct = rlSelectProduct;
    this.tvCreateName = tvCreateName;
    this.tvDate = tvDate;
    this.tvInner = tvInner;
    this.tvInnerUser = tvInnerUser;
    this.tvInnerUserCount = tvInnerUserCount;
    this.tvMeetingNum = tvMeetingNum;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvProduct = tvProduct;
    this.tvProductLeft = tvProductLeft;
    this.tvTaskDescribe = tvTaskDescribe;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes have no container to apply to, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent still supplies layout
    // parameters, but LayoutInflater then returns the new root instead of the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_meeting_detail, parent, false);
    // Attaching is done by hand afterwards, so passing true requires a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated by other code, as long as its root is a NestedScrollView and it
   * contains all fourteen IDs.
   */
  @NonNull
  public static FragmentMeetingDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return; id still holds the ID tried
    // last, which is the missing one.
    missingId: {
      // Example: if ll_content is found but rl_menber is not, the break at rl_menber leaves id
      // equal to R.id.rl_menber, that name goes into the message, and the views after it are never
      // looked up.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_menber;
      RelativeLayout rlMenber = ViewBindings.findChildViewById(rootView, id);
      if (rlMenber == null) {
        break missingId;
      }

      id = R.id.rl_select_product;
      RelativeLayout rlSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectProduct == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_inner;
      TextView tvInner = ViewBindings.findChildViewById(rootView, id);
      if (tvInner == null) {
        break missingId;
      }

      id = R.id.tv_inner_user;
      TextView tvInnerUser = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerUser == null) {
        break missingId;
      }

      id = R.id.tv_inner_user_count;
      TextView tvInnerUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerUserCount == null) {
        break missingId;
      }

      id = R.id.tv_meeting_num;
      TextView tvMeetingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingNum == null) {
        break missingId;
      }

      id = R.id.tv_meeting_title;
      TextView tvMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_left;
      TextView tvProductLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLeft == null) {
        break missingId;
      }

      id = R.id.tv_task_describe;
      TextView tvTaskDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescribe == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast assumes the layout's root
      // type.
      return new FragmentMeetingDetailBinding((NestedScrollView) rootView, llContent, rlMenber,
          rlSelectProduct, tvCreateName, tvDate, tvInner, tvInnerUser, tvInnerUserCount,
          tvMeetingNum, tvMeetingTitle, tvProduct, tvProductLeft, tvTaskDescribe, tvTime);
    }
    // getResourceName gives the full name, e.g. "com.telredex.linker:id/tv_time" when tv_time is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
