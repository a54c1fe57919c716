/*
 * Binds the activity_feedback layout's many input, container, list, switch and text views to typed
 * fields, so a screen can fill in and read the form without searching the view tree. The inflate
 * overloads create the view tree and pass its root to bind. bind checks every required id in one
 * fixed sequence, converts include_title into its own binding, and builds the instance only once
 * all lookups have succeeded. The first id that cannot be found ends bind with an exception naming
 * that id, so callers never receive an instance with a null field. getRoot exposes the top-level
 * LinearLayout.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.telredex.linker.R;

/**
 * One final field per required view, all set once in the constructor. Reading any field of an
 * instance returned by bind never yields null.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts it to LinearLayout, so the layout's outermost element must
   * be that class or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text inputs et_jinhuo, et_jp_describe, et_jp_name, et_jp_price, et_kucun and et_xiaoshou. This
   * class only exposes them; reading or checking their text happens wherever the binding is used.
   */
  @NonNull
  public final EditText etJinhuo;

  @NonNull
  public final EditText etJpDescribe;

  @NonNull
  public final EditText etJpName;

  @NonNull
  public final EditText etJpPrice;

  @NonNull
  public final EditText etKucun;

  @NonNull
  public final EditText etXiaoshou;

  /**
   * The included title as its own binding object, so the views inside it are not separate fields
   * here.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final LinearLayout llJp;

  /**
   * Typed as LinearLayoutCompat, unlike the other ll_ fields. LinearLayoutCompat does not extend
   * LinearLayout, so the layout must use LinearLayoutCompat at ll_pharmacy_stock or bind fails the
   * cast.
   */
  @NonNull
  public final LinearLayoutCompat llPharmacyStock;

  @NonNull
  public final LinearLayout llStayTime;

  @NonNull
  public final LinearLayout llSupplement;

  @NonNull
  public final LinearLayout llTaskDescribe;

  /**
   * The rl_ fields are RelativeLayout containers; bind requires each one to exist with that type.
   */
  @NonNull
  public final RelativeLayout rlCallDuration;

  @NonNull
  public final RelativeLayout rlCallTime;

  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final RelativeLayout rlFollowPerson;

  @NonNull
  public final RelativeLayout rlIsReserve;

  @NonNull
  public final RelativeLayout rlMainPerson;

  @NonNull
  public final RelativeLayout rlNick;

  @NonNull
  public final RelativeLayout rlPlanTime;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final RelativeLayout rlQuickTime;

  @NonNull
  public final RelativeLayout rlReserve;

  @NonNull
  public final RelativeLayout rlSignTime;

  @NonNull
  public final RelativeLayout rlWriteDuration;

  @NonNull
  public final RelativeLayout rlYibao;

  /**
   * Four RecyclerViews are exposed as found. bind attaches no adapter or layout manager, so they
   * show nothing until a caller sets them up.
   */
  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final RecyclerView rvPicJp;

  @NonNull
  public final RecyclerView rvPicLayout;

  @NonNull
  public final RecyclerView rvSummary;

  /**
   * Both switches are SwitchButton from com.suke.widget, not the framework Switch. The layout must
   * declare that widget at these ids for the cast in bind to succeed.
   */
  @NonNull
  public final SwitchButton switchReserve;

  @NonNull
  public final SwitchButton switchYibao;

  /**
   * The tv_ fields are TextViews. A subclass such as EditText or Button in the layout still
   * satisfies the cast; an unrelated view type does not.
   */
  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFollowPerson;

  @NonNull
  public final TextView tvIsReserve;

  @NonNull
  public final TextView tvJhRequired;

  @NonNull
  public final TextView tvKcRequired;

  @NonNull
  public final TextView tvMainPerson;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvQuickTime;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvStayTime;

  @NonNull
  public final TextView tvStockUpdateDate;

  @NonNull
  public final TextView tvSupplementTime;

  @NonNull
  public final TextView tvTaskDescribe;

  @NonNull
  public final TextView tvTaskSupplement;

  @NonNull
  public final TextView tvVisitType;

  @NonNull
  public final TextView tvWriteDuration;

  /**
   * Private, so the only way to get an instance is bind, which has null-checked every argument
   * first.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etJinhuo,
      @NonNull EditText etJpDescribe,
      @NonNull EditText etJpName,
      @NonNull EditText etJpPrice,
      @NonNull EditText etKucun,
      @NonNull EditText etXiaoshou,
      @NonNull IncludeTitleNewRelativeBinding includeTitle,
      @NonNull ImageView ivAddress,
      @NonNull LinearLayout llJp,
      @NonNull LinearLayoutCompat llPharmacyStock,
      @NonNull LinearLayout llStayTime,
      @NonNull LinearLayout llSupplement,
      @NonNull LinearLayout llTaskDescribe,
      @NonNull RelativeLayout rlCallDuration,
      @NonNull RelativeLayout rlCallTime,
      @NonNull RelativeLayout rlFile,
      @NonNull RelativeLayout rlFollowPerson,
      @NonNull RelativeLayout rlIsReserve,
      @NonNull RelativeLayout rlMainPerson,
      @NonNull RelativeLayout rlNick,
      @NonNull RelativeLayout rlPlanTime,
      @NonNull RelativeLayout rlProduct,
      @NonNull RelativeLayout rlQuickTime,
      @NonNull RelativeLayout rlReserve,
      @NonNull RelativeLayout rlSignTime,
      @NonNull RelativeLayout rlWriteDuration,
      @NonNull RelativeLayout rlYibao,
      @NonNull RecyclerView rvCustomer,
      @NonNull RecyclerView rvPicJp,
      @NonNull RecyclerView rvPicLayout,
      @NonNull RecyclerView rvSummary,
      @NonNull SwitchButton switchReserve,
      @NonNull SwitchButton switchYibao,
      @NonNull TextView tvCallDuration,
      @NonNull TextView tvCallTime,
      @NonNull TextView tvFile,
      @NonNull TextView tvFollowPerson,
      @NonNull TextView tvIsReserve,
      @NonNull TextView tvJhRequired,
      @NonNull TextView tvKcRequired,
      @NonNull TextView tvMainPerson,
      @NonNull TextView tvNick,
      @NonNull TextView tvOrg,
      @NonNull TextView tvPlanTime,
      @NonNull TextView tvProduct,
      @NonNull TextView tvQuickTime,
      @NonNull TextView tvSignTime,
      @NonNull TextView tvStayTime,
      @NonNull TextView tvStockUpdateDate,
      @NonNull TextView tvSupplementTime,
      @NonNull TextView tvTaskDescribe,
      @NonNull TextView tvTaskSupplement,
      @NonNull TextView tvVisitType,
      @NonNull TextView tvWriteDuration) {
    // Plain field assignments in declaration order. Adding a view means adding a field, a
    // parameter, a lookup in bind and an argument in its return, all in matching positions.
    this.rootView = rootView;
    this.etJinhuo = etJinhuo;
    this.etJpDescribe = etJpDescribe;
    this.etJpName = etJpName;
    this.etJpPrice = etJpPrice;
    this.etKucun = etKucun;
    this.etXiaoshou = etXiaoshou;
    this.includeTitle = includeTitle;
    this.ivAddress = ivAddress;
    this.llJp = llJp;
    this.llPharmacyStock = llPharmacyStock;
    this.llStayTime = llStayTime;
    this.llSupplement = llSupplement;
    this.llTaskDescribe = llTaskDescribe;
    this.rlCallDuration = rlCallDuration;
    this.rlCallTime = rlCallTime;
    this.rlFile = rlFile;
    this.rlFollowPerson = rlFollowPerson;
    this.rlIsReserve = rlIsReserve;
    this.rlMainPerson = rlMainPerson;
    this.rlNick = rlNick;
    this.rlPlanTime = rlPlanTime;
    this.rlProduct = rlProduct;
    this.rlQuickTime = rlQuickTime;
    this.rlReserve = rlReserve;
    this.rlSignTime = rlSignTime;
    this.rlWriteDuration = rlWriteDuration;
    this.rlYibao = rlYibao;
    this.rvCustomer = rvCustomer;
    this.rvPicJp = rvPicJp;
    this.rvPicLayout = rvPicLayout;
    this.rvSummary = rvSummary;
    this.switchReserve = switchReserve;
    this.switchYibao = switchYibao;
    this.tvCallDuration = tvCallDuration;
    this.tvCallTime = tvCallTime;
    this.tvFile = tvFile;
    this.tvFollowPerson = tvFollowPerson;
    this.tvIsReserve = tvIsReserve;
    this.tvJhRequired = tvJhRequired;
    this.tvKcRequired = tvKcRequired;
    this.tvMainPerson = tvMainPerson;
    this.tvNick = tvNick;
    this.tvOrg = tvOrg;
    this.tvPlanTime = tvPlanTime;
    this.tvProduct = tvProduct;
    this.tvQuickTime = tvQuickTime;
    this.tvSignTime = tvSignTime;
    this.tvStayTime = tvStayTime;
    this.tvStockUpdateDate = tvStockUpdateDate;
    this.tvSupplementTime = tvSupplementTime;
    this.tvTaskDescribe = tvTaskDescribe;
    this.tvTaskSupplement = tvTaskSupplement;
    this.tvVisitType = tvVisitType;
    this.tvWriteDuration = tvWriteDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is built without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. The parent, when given, only supplies layout params for the
    // root, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the code after the labeled block knows which lookup failed.
    int id;
    // Every failed lookup breaks out of this block, so control skips the return and reaches the
    // throw. Because lookups stop at the first failure, only one missing id is reported per call.
    missingId: {
      id = R.id.et_jinhuo;
      // findChildViewById returns null when no view below the root carries this id. The implicit
      // cast to EditText throws a ClassCastException if the view there has another type.
      EditText etJinhuo = ViewBindings.findChildViewById(rootView, id);
      if (etJinhuo == null) {
        break missingId;
      }

      id = R.id.et_jp_describe;
      EditText etJpDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etJpDescribe == null) {
        break missingId;
      }

      id = R.id.et_jp_name;
      EditText etJpName = ViewBindings.findChildViewById(rootView, id);
      if (etJpName == null) {
        break missingId;
      }

      id = R.id.et_jp_price;
      EditText etJpPrice = ViewBindings.findChildViewById(rootView, id);
      if (etJpPrice == null) {
        break missingId;
      }

      id = R.id.et_kucun;
      EditText etKucun = ViewBindings.findChildViewById(rootView, id);
      if (etKucun == null) {
        break missingId;
      }

      id = R.id.et_xiaoshou;
      EditText etXiaoshou = ViewBindings.findChildViewById(rootView, id);
      if (etXiaoshou == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Hands the included view to its own bind; any exception it raises for views missing inside
      // the include passes straight out of this method.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ll_jp;
      LinearLayout llJp = ViewBindings.findChildViewById(rootView, id);
      if (llJp == null) {
        break missingId;
      }

      id = R.id.ll_pharmacy_stock;
      // Cast to LinearLayoutCompat; a plain LinearLayout at ll_pharmacy_stock would fail here,
      // since the two classes are unrelated.
      LinearLayoutCompat llPharmacyStock = ViewBindings.findChildViewById(rootView, id);
      if (llPharmacyStock == null) {
        break missingId;
      }

      id = R.id.ll_stay_time;
      LinearLayout llStayTime = ViewBindings.findChildViewById(rootView, id);
      if (llStayTime == null) {
        break missingId;
      }

      id = R.id.ll_supplement;
      LinearLayout llSupplement = ViewBindings.findChildViewById(rootView, id);
      if (llSupplement == null) {
        break missingId;
      }

      id = R.id.ll_task_describe;
      LinearLayout llTaskDescribe = ViewBindings.findChildViewById(rootView, id);
      if (llTaskDescribe == null) {
        break missingId;
      }

      // The rl_ lookups run in the order rl_call_duration through rl_yibao. If two of them are
      // missing, only the earlier one is named in the error.
      id = R.id.rl_call_duration;
      RelativeLayout rlCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlCallDuration == null) {
        break missingId;
      }

      id = R.id.rl_call_time;
      RelativeLayout rlCallTime = ViewBindings.findChildViewById(rootView, id);
      if (rlCallTime == null) {
        break missingId;
      }

      id = R.id.rl_file;
      RelativeLayout rlFile = ViewBindings.findChildViewById(rootView, id);
      if (rlFile == null) {
        break missingId;
      }

      id = R.id.rl_follow_person;
      RelativeLayout rlFollowPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowPerson == null) {
        break missingId;
      }

      id = R.id.rl_is_reserve;
      RelativeLayout rlIsReserve = ViewBindings.findChildViewById(rootView, id);
      if (rlIsReserve == null) {
        break missingId;
      }

      id = R.id.rl_main_person;
      RelativeLayout rlMainPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlMainPerson == null) {
        break missingId;
      }

      id = R.id.rl_nick;
      RelativeLayout rlNick = ViewBindings.findChildViewById(rootView, id);
      if (rlNick == null) {
        break missingId;
      }

      id = R.id.rl_plan_time;
      RelativeLayout rlPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (rlPlanTime == null) {
        break missingId;
      }

      id = R.id.rl_product;
      RelativeLayout rlProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlProduct == null) {
        break missingId;
      }

      id = R.id.rl_quick_time;
      RelativeLayout rlQuickTime = ViewBindings.findChildViewById(rootView, id);
      if (rlQuickTime == null) {
        break missingId;
      }

      id = R.id.rl_reserve;
      RelativeLayout rlReserve = ViewBindings.findChildViewById(rootView, id);
      if (rlReserve == null) {
        break missingId;
      }

      id = R.id.rl_sign_time;
      RelativeLayout rlSignTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSignTime == null) {
        break missingId;
      }

      id = R.id.rl_write_duration;
      RelativeLayout rlWriteDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlWriteDuration == null) {
        break missingId;
      }

      id = R.id.rl_yibao;
      RelativeLayout rlYibao = ViewBindings.findChildViewById(rootView, id);
      if (rlYibao == null) {
        break missingId;
      }

      // RecyclerView lookups. The views only have to exist with this type; their content is set up
      // outside bind.
      id = R.id.rv_customer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.rv_pic_jp;
      RecyclerView rvPicJp = ViewBindings.findChildViewById(rootView, id);
      if (rvPicJp == null) {
        break missingId;
      }

      id = R.id.rv_pic_layout;
      RecyclerView rvPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvPicLayout == null) {
        break missingId;
      }

      id = R.id.rv_summary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.switch_reserve;
      // The target type is com.suke.widget.SwitchButton; a framework Switch or CheckBox under
      // switch_reserve or switch_yibao would fail the cast.
      SwitchButton switchReserve = ViewBindings.findChildViewById(rootView, id);
      if (switchReserve == null) {
        break missingId;
      }

      id = R.id.switch_yibao;
      SwitchButton switchYibao = ViewBindings.findChildViewById(rootView, id);
      if (switchYibao == null) {
        break missingId;
      }

      // From here to tv_write_duration every lookup expects a TextView, checked in the order
      // listed.
      id = R.id.tv_call_duration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_follow_person;
      TextView tvFollowPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowPerson == null) {
        break missingId;
      }

      id = R.id.tv_is_reserve;
      TextView tvIsReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvIsReserve == null) {
        break missingId;
      }

      // tv_jh_required and tv_kc_required are separate ids, and each must be present for bind to
      // succeed.
      id = R.id.tv_jh_required;
      TextView tvJhRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvJhRequired == null) {
        break missingId;
      }

      id = R.id.tv_kc_required;
      TextView tvKcRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvKcRequired == null) {
        break missingId;
      }

      id = R.id.tv_main_person;
      TextView tvMainPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPerson == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_quick_time;
      TextView tvQuickTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_stay_time;
      TextView tvStayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStayTime == null) {
        break missingId;
      }

      // tv_stock_update_date is required even though its container, ll_pharmacy_stock, is checked
      // much earlier; the ids are checked independently.
      id = R.id.tv_stock_update_date;
      TextView tvStockUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStockUpdateDate == null) {
        break missingId;
      }

      id = R.id.tv_supplement_time;
      TextView tvSupplementTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementTime == null) {
        break missingId;
      }

      id = R.id.tv_task_describe;
      TextView tvTaskDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescribe == null) {
        break missingId;
      }

      id = R.id.tv_task_supplement;
      TextView tvTaskSupplement = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSupplement == null) {
        break missingId;
      }

      id = R.id.tv_visit_type;
      TextView tvVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitType == null) {
        break missingId;
      }

      // Final lookup. Passing it means every id above was found with the expected type.
      id = R.id.tv_write_duration;
      TextView tvWriteDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteDuration == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; if the layout's outermost element is another class, this
      // throws a ClassCastException even after every child lookup succeeded.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etJinhuo, etJpDescribe, etJpName,
          etJpPrice, etKucun, etXiaoshou, binding_includeTitle, ivAddress, llJp, llPharmacyStock,
          llStayTime, llSupplement, llTaskDescribe, rlCallDuration, rlCallTime, rlFile,
          rlFollowPerson, rlIsReserve, rlMainPerson, rlNick, rlPlanTime, rlProduct, rlQuickTime,
          rlReserve, rlSignTime, rlWriteDuration, rlYibao, rvCustomer, rvPicJp, rvPicLayout,
          rvSummary, switchReserve, switchYibao, tvCallDuration, tvCallTime, tvFile,
          tvFollowPerson, tvIsReserve, tvJhRequired, tvKcRequired, tvMainPerson, tvNick, tvOrg,
          tvPlanTime, tvProduct, tvQuickTime, tvSignTime, tvStayTime, tvStockUpdateDate,
          tvSupplementTime, tvTaskDescribe, tvTaskSupplement, tvVisitType, tvWriteDuration);
    }
    // Worked case: if rl_yibao and tv_nick are both absent, the break happens at rl_yibao first,
    // so id holds R.id.rl_yibao. getResourceName renders it as package:id/rl_yibao for the
    // message. tv_nick is reported only on a later run, once rl_yibao exists.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the missing name, so the failure points at the exact layout
    // id rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
