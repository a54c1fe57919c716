/*
 * Inflates or binds the pop_product_org_direction_detail layout and exposes its LinearLayout root
 * plus fifteen required children: one close ImageView and fourteen TextViews. inflate always ends
 * in bind. bind resolves the children one by one in a fixed order, builds the binding only when
 * all fifteen are present, and otherwise throws with the name of the first missing id. The public
 * fields are final and set once, so a binding stays tied to the views of the single root it was
 * built from.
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

public final class PopProductOrgDirectionDetailBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the incoming root to LinearLayout, so the layout must
   * use one at its top level.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvChengqu;

  @NonNull
  public final TextView tvDaibiao;

  @NonNull
  public final TextView tvDifangshequ;

  @NonNull
  public final TextView tvFenxiaojingli;

  @NonNull
  public final TextView tvFenxiaozu;

  @NonNull
  public final TextView tvGongsizhuguan;

  @NonNull
  public final TextView tvKaifazhe;

  @NonNull
  public final TextView tvOrgDaibiaoguishu;

  @NonNull
  public final TextView tvOrgFenlei;

  @NonNull
  public final TextView tvOrgLevel;

  @NonNull
  public final TextView tvPihao;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShangye;

  @NonNull
  public final TextView tvTop;

  /**
   * Only bind calls this, and only after every argument has passed its null check, so callers need
   * not null-check the fields.
   */
  private PopProductOrgDirectionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvChengqu, @NonNull TextView tvDaibiao,
      @NonNull TextView tvDifangshequ, @NonNull TextView tvFenxiaojingli,
      @NonNull TextView tvFenxiaozu, @NonNull TextView tvGongsizhuguan,
      @NonNull TextView tvKaifazhe, @NonNull TextView tvOrgDaibiaoguishu,
      @NonNull TextView tvOrgFenlei, @NonNull TextView tvOrgLevel, @NonNull TextView tvPihao,
      @NonNull TextView tvPrice, @NonNull TextView tvShangye, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvChengqu = tvChengqu;
    this.tvDaibiao = tvDaibiao;
    this.tvDifangshequ = tvDifangshequ;
    this.tvFenxiaojingli = tvFenxiaojingli;
    this.tvFenxiaozu = tvFenxiaozu;
    this.tvGongsizhuguan = tvGongsizhuguan;
    this.tvKaifazhe = tvKaifazhe;
    this.tvOrgDaibiaoguishu = tvOrgDaibiaoguishu;
    this.tvOrgFenlei = tvOrgFenlei;
    this.tvOrgLevel = tvOrgLevel;
    this.tvPihao = tvPihao;
    this.tvPrice = tvPrice;
    this.tvShangye = tvShangye;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProductOrgDirectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching. The caller places getRoot
    // into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProductOrgDirectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. The parent, if any, is used by the inflater only to generate
    // layout params for the root.
    View root = inflater.inflate(R.layout.pop_product_org_direction_detail, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false. Otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProductOrgDirectionDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. The error path below reads it, so each assignment must come
    // before its lookup.
    int id;
    // Each failed lookup breaks out of this labeled block. Falling off its end never happens,
    // because the block's last statement returns the binding.
    missingId: {
      id = R.id.iv_close;
      // The lookup searches within rootView. The generic result is cast to the variable's type, so
      // a view with this id but a different class throws ClassCastException rather than reaching
      // the null check.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_chengqu;
      TextView tvChengqu = ViewBindings.findChildViewById(rootView, id);
      if (tvChengqu == null) {
        break missingId;
      }

      id = R.id.tv_daibiao;
      TextView tvDaibiao = ViewBindings.findChildViewById(rootView, id);
      if (tvDaibiao == null) {
        break missingId;
      }

      id = R.id.tv_difangshequ;
      TextView tvDifangshequ = ViewBindings.findChildViewById(rootView, id);
      if (tvDifangshequ == null) {
        break missingId;
      }

      id = R.id.tv_fenxiaojingli;
      TextView tvFenxiaojingli = ViewBindings.findChildViewById(rootView, id);
      if (tvFenxiaojingli == null) {
        break missingId;
      }

      id = R.id.tv_fenxiaozu;
      TextView tvFenxiaozu = ViewBindings.findChildViewById(rootView, id);
      if (tvFenxiaozu == null) {
        break missingId;
      }

      id = R.id.tv_gongsizhuguan;
      TextView tvGongsizhuguan = ViewBindings.findChildViewById(rootView, id);
      if (tvGongsizhuguan == null) {
        break missingId;
      }

      id = R.id.tv_kaifazhe;
      TextView tvKaifazhe = ViewBindings.findChildViewById(rootView, id);
      if (tvKaifazhe == null) {
        break missingId;
      }

      id = R.id.tv_org_daibiaoguishu;
      TextView tvOrgDaibiaoguishu = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgDaibiaoguishu == null) {
        break missingId;
      }

      id = R.id.tv_org_fenlei;
      TextView tvOrgFenlei = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgFenlei == null) {
        break missingId;
      }

      id = R.id.tv_org_level;
      TextView tvOrgLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgLevel == null) {
        break missingId;
      }

      id = R.id.tv_pihao;
      TextView tvPihao = ViewBindings.findChildViewById(rootView, id);
      if (tvPihao == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_shangye;
      TextView tvShangye = ViewBindings.findChildViewById(rootView, id);
      if (tvShangye == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Every argument here is a
      // TextView except ivClose, so swapping two of them would still compile but fill the wrong
      // fields.
      return new PopProductOrgDirectionDetailBinding((LinearLayout) rootView, ivClose, tvChengqu,
          tvDaibiao, tvDifangshequ, tvFenxiaojingli, tvFenxiaozu, tvGongsizhuguan, tvKaifazhe,
          tvOrgDaibiaoguishu, tvOrgFenlei, tvOrgLevel, tvPihao, tvPrice, tvShangye, tvTop);
    }
    // Example: if tv_daibiao is absent, the break after the third lookup lands here with id equal
    // to R.id.tv_daibiao, and the lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the number, goes into the message, so the failure points straight at
    // the layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
