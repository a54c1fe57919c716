/*
 * Binds R.layout.fragment_cloud_article_list, holding its RelativeLayout root and 18 child views
 * in final public fields. inflate produces the tree and passes it to bind, and bind can also take
 * a tree inflated elsewhere. Lookups run in a fixed order and the object is built only once all 18
 * succeed, so every field is non-null; the first missing ID aborts with a NullPointerException
 * carrying that ID's resource name.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class FragmentCloudArticleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View darkPopTag;

  /**
   * Typed as CenteredEditText from the diyview package, so the element at R.id.et_search must be
   * that class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CenteredEditText etSearch;

  /**
   * Both include fields are typed as LinearLayout, so bind expects LinearLayout instances at those
   * IDs; no views inside them are bound as fields here, so their children must be reached through
   * these views.
   */
  @NonNull
  public final LinearLayout includeCloudMarkType;

  @NonNull
  public final LinearLayout includeCloudProduct;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * Held as a LinearLayout despite its rl prefix, matching the type bind casts the view at
   * R.id.rl_top to.
   */
  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Bound as a plain View, so bind applies no narrower cast and any view type at R.id.view is
   * accepted.
   */
  @NonNull
  public final View view;

  /**
   * Called only from bind; several parameters share a type, so swapping two same-typed arguments
   * would still compile and bind the wrong views.
   */
  private FragmentCloudArticleListBinding(@NonNull RelativeLayout rootView,
      @NonNull View darkPopTag, @NonNull CenteredEditText etSearch,
      @NonNull LinearLayout includeCloudMarkType, @NonNull LinearLayout includeCloudProduct,
      @NonNull ImageView ivError, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayout llEmpty, @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight,
      @NonNull LinearLayout rlTop, @NonNull RecyclerView rv, @NonNull RecyclerView rvTag,
      @NonNull SmartRefreshLayout sr, @NonNull TextView tvError, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull View view) {
    this.rootView = rootView;
    this.darkPopTag = darkPopTag;
    this.etSearch = etSearch;
    this.includeCloudMarkType = includeCloudMarkType;
    this.includeCloudProduct = includeCloudProduct;
    this.ivError = ivError;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llEmpty = llEmpty;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.rlTop = rlTop;
    this.rv = rv;
    this.rvTag = rvTag;
    this.sr = sr;
    this.tvError = tvError;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, but parent still supplies the root's layout
    // params; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_cloud_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudArticleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the constructor call to the throw below. For example, with rl_top absent,
    // ten lookups succeed, id becomes R.id.rl_top, its lookup returns null and that ID is the one
    // reported.
    missingId: {
      id = R.id.dark_pop_tag;
      View darkPopTag = ViewBindings.findChildViewById(rootView, id);
      if (darkPopTag == null) {
        break missingId;
      }

      id = R.id.et_search;
      CenteredEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_cloud_mark_type;
      LinearLayout includeCloudMarkType = ViewBindings.findChildViewById(rootView, id);
      if (includeCloudMarkType == null) {
        break missingId;
      }

      id = R.id.include_cloud_product;
      LinearLayout includeCloudProduct = ViewBindings.findChildViewById(rootView, id);
      if (includeCloudProduct == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // The looked-up IDs iv_right_ and tv_right_ end in an underscore that the field names
      // ivRight and tvRight drop, so renaming either ID in the layout means editing these two
      // lookups as well.
      id = R.id.iv_right_;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right_;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all 18 lookups, so a wrong root type
      // surfaces as ClassCastException and never as a missing-ID error.
      return new FragmentCloudArticleListBinding((RelativeLayout) rootView, darkPopTag, etSearch,
          includeCloudMarkType, includeCloudProduct, ivError, ivLeft, ivRight, llEmpty, rlLeft,
          rlRight, rlTop, rv, rvTag, sr, tvError, tvLeft, tvRight, view);
    }
    // getResourceName turns the stored numeric ID into its package:type/entry name for the message
    // and can itself throw Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
