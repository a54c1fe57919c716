/*
 * Gives typed, final references to the child views of the activity_seefeedback_otctask layout, so
 * callers can reach them without their own findViewById calls. Callers enter through one of the
 * two inflate methods, which inflate the layout and pass its root to bind, or call bind directly
 * when the view tree already exists. bind looks up 84 child ids under the root in a fixed order
 * and throws at the first one that is absent. If all are found, it passes them and the root, cast
 * to RelativeLayout, to the private constructor. Instances never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.telredex.linker.R;

/**
 * OTC任务详情
 */
public final class ActivitySeefeedbackOtctaskBinding implements ViewBinding {
  /**
   * The root of the bound tree, private and exposed only through getRoot. bind casts the view it
   * receives to this type, so a root that is not a RelativeLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is an EditText, as are etProductNum and etSalesNum. etJingpinDescrible, etName and
   * etPrice share the et prefix but are typed as TextView, so code that needs editing calls can
   * rely on the type only for these three fields.
   */
  @NonNull
  public final EditText etJhNum;

  /**
   * Declared as TextView even though its name carries the et prefix. Any TextView subclass under
   * this id satisfies bind, so treating it as an EditText needs a cast that holds only if the
   * layout really places one there.
   */
  @NonNull
  public final TextView etJingpinDescrible;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etPrice;

  @NonNull
  public final EditText etProductNum;

  @NonNull
  public final EditText etSalesNum;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final LinearLayout llBrandGone;

  @NonNull
  public final LinearLayout llBrandGone2;

  @NonNull
  public final LinearLayout llDhbf;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llJingpinpic;

  @NonNull
  public final LinearLayout llLinkerPic;

  @NonNull
  public final LinearLayout llNewTime;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llOrg;

  @NonNull
  public final LinearLayout llPlan;

  @NonNull
  public final LinearLayout llQuickTime;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llStayTime;

  @NonNull
  public final LinearLayout llTaskDescribe;

  @NonNull
  public final LinearLayout llTaskType;

  @NonNull
  public final LinearLayout llTaskTypeBrand;

  @NonNull
  public final RelativeLayout rlBeizhu;

  @NonNull
  public final RelativeLayout rlCallNum;

  @NonNull
  public final RelativeLayout rlDescribe;

  @NonNull
  public final RelativeLayout rlJhl;

  @NonNull
  public final RelativeLayout rlJiage;

  @NonNull
  public final RelativeLayout rlJingpin;

  @NonNull
  public final RelativeLayout rlMingcheng;

  @NonNull
  public final RelativeLayout rlPaimian;

  @NonNull
  public final RelativeLayout rlPlanTime;

  @NonNull
  public final RelativeLayout rlPop;

  @NonNull
  public final RelativeLayout rlProductNum;

  @NonNull
  public final RelativeLayout rlSales;

  @NonNull
  public final RelativeLayout rlSelectFile;

  @NonNull
  public final RelativeLayout rlSelectFollowuser;

  @NonNull
  public final RelativeLayout rlSelectMainuser;

  @NonNull
  public final RelativeLayout rlSelectProduct;

  @NonNull
  public final RelativeLayout rlSignTime;

  /**
   * Named with the rl prefix like the RelativeLayout fields around it, but typed and looked up as
   * LinearLayout. The element with id rl_task_feedback must therefore be a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlTaskFeedback;

  @NonNull
  public final RelativeLayout rlVisitName;

  @NonNull
  public final RelativeLayout rlYibao;

  /**
   * The five RecyclerView fields are plain references. No adapter is attached here, so each list
   * shows no items until the calling code sets one.
   */
  @NonNull
  public final RecyclerView rvBeizhu;

  @NonNull
  public final RecyclerView rvJingpin;

  @NonNull
  public final RecyclerView rvPaimian;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RecyclerView rvPop;

  /**
   * Typed as the SwitchButton class from com.suke.widget rather than a platform switch, so
   * checked-state and listener calls go through that library's own API.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvAllCallTime;

  @NonNull
  public final TextView tvBeizhuTop;

  @NonNull
  public final TextView tvCallNum;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvEndTimeDay;

  @NonNull
  public final TextView tvEndTimeHour;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFollowUsrName;

  @NonNull
  public final TextView tvJingpinLeft;

  @NonNull
  public final TextView tvJingpinTop;

  @NonNull
  public final TextView tvMainUsrName;

  @NonNull
  public final TextView tvPaimianTop;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvPopTop;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvQuickTime;

  @NonNull
  public final TextView tvSelectFollowuser;

  @NonNull
  public final TextView tvSelectMainuser;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvStartTimeDay;

  @NonNull
  public final TextView tvStartTimeHour;

  @NonNull
  public final TextView tvStayTime;

  @NonNull
  public final TextView tvSustomerName;

  @NonNull
  public final TextView tvTaskDescribe;

  @NonNull
  public final TextView tvTaskFeedback;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvVisitName;

  @NonNull
  public final TextView tvVisitType;

  /**
   * This field and vStayTime, viewName and viewPrice are typed as plain View. Only View-level
   * operations, such as changing visibility, are available on them without a cast.
   */
  @NonNull
  public final View vSignTime;

  @NonNull
  public final View vStayTime;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewPrice;

  /**
   * Private, so bind is the only way to build an instance, and every argument is a view bind
   * actually found. The parameters follow the same order as the call in bind. A new view must be
   * added at the matching position in both places.
   */
  private ActivitySeefeedbackOtctaskBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etJhNum, @NonNull TextView etJingpinDescrible, @NonNull TextView etName,
      @NonNull TextView etPrice, @NonNull EditText etProductNum, @NonNull EditText etSalesNum,
      @NonNull ImageView ivAddress, @NonNull LinearLayout llBrandGone,
      @NonNull LinearLayout llBrandGone2, @NonNull LinearLayout llDhbf,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llJingpinpic,
      @NonNull LinearLayout llLinkerPic, @NonNull LinearLayout llNewTime, @NonNull LinearLayout llNum,
      @NonNull LinearLayout llOrg, @NonNull LinearLayout llPlan, @NonNull LinearLayout llQuickTime,
      @NonNull LinearLayout llSelectTime, @NonNull LinearLayout llStartTime,
      @NonNull LinearLayout llStayTime, @NonNull LinearLayout llTaskDescribe,
      @NonNull LinearLayout llTaskType, @NonNull LinearLayout llTaskTypeBrand,
      @NonNull RelativeLayout rlBeizhu, @NonNull RelativeLayout rlCallNum,
      @NonNull RelativeLayout rlDescribe, @NonNull RelativeLayout rlJhl,
      @NonNull RelativeLayout rlJiage, @NonNull RelativeLayout rlJingpin,
      @NonNull RelativeLayout rlMingcheng, @NonNull RelativeLayout rlPaimian,
      @NonNull RelativeLayout rlPlanTime, @NonNull RelativeLayout rlPop,
      @NonNull RelativeLayout rlProductNum, @NonNull RelativeLayout rlSales,
      @NonNull RelativeLayout rlSelectFile, @NonNull RelativeLayout rlSelectFollowuser,
      @NonNull RelativeLayout rlSelectMainuser, @NonNull RelativeLayout rlSelectProduct,
      @NonNull RelativeLayout rlSignTime, @NonNull LinearLayout rlTaskFeedback,
      @NonNull RelativeLayout rlVisitName, @NonNull RelativeLayout rlYibao,
      @NonNull RecyclerView rvBeizhu, @NonNull RecyclerView rvJingpin,
      @NonNull RecyclerView rvPaimian, @NonNull RecyclerView rvPic, @NonNull RecyclerView rvPop,
      @NonNull SwitchButton switchButton, @NonNull TextView tvAllCallTime,
      @NonNull TextView tvBeizhuTop, @NonNull TextView tvCallNum, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceType, @NonNull TextView tvEndTimeDay, @NonNull TextView tvEndTimeHour,
      @NonNull TextView tvFile, @NonNull TextView tvFollowUsrName, @NonNull TextView tvJingpinLeft,
      @NonNull TextView tvJingpinTop, @NonNull TextView tvMainUsrName, @NonNull TextView tvPaimianTop,
      @NonNull TextView tvPlanTime, @NonNull TextView tvPopTop, @NonNull TextView tvProduct,
      @NonNull TextView tvQuickTime, @NonNull TextView tvSelectFollowuser,
      @NonNull TextView tvSelectMainuser, @NonNull TextView tvSignTime,
      @NonNull TextView tvStartTimeDay, @NonNull TextView tvStartTimeHour,
      @NonNull TextView tvStayTime, @NonNull TextView tvSustomerName,
      @NonNull TextView tvTaskDescribe, @NonNull TextView tvTaskFeedback, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskType, @NonNull TextView tvVisitName, @NonNull TextView tvVisitType,
      @NonNull View vSignTime, @NonNull View vStayTime, @NonNull View viewName,
      @NonNull View viewPrice) {
    // Each argument is stored unchanged in its matching final field. Callers read the public
    // fields directly, and no reference can be replaced after construction.
    this.rootView = rootView;
    this.etJhNum = etJhNum;
    this.etJingpinDescrible = etJingpinDescrible;
    this.etName = etName;
    this.etPrice = etPrice;
    this.etProductNum = etProductNum;
    this.etSalesNum = etSalesNum;
    this.ivAddress = ivAddress;
    this.llBrandGone = llBrandGone;
    this.llBrandGone2 = llBrandGone2;
    this.llDhbf = llDhbf;
    this.llEndTime = llEndTime;
    this.llJingpinpic = llJingpinpic;
    this.llLinkerPic = llLinkerPic;
    this.llNewTime = llNewTime;
    this.llNum = llNum;
    this.llOrg = llOrg;
    this.llPlan = llPlan;
    this.llQuickTime = llQuickTime;
    this.llSelectTime = llSelectTime;
    this.llStartTime = llStartTime;
    this.llStayTime = llStayTime;
    this.llTaskDescribe = llTaskDescribe;
    this.llTaskType = llTaskType;
    this.llTaskTypeBrand = llTaskTypeBrand;
    this.rlBeizhu = rlBeizhu;
    this.rlCallNum = rlCallNum;
    this.rlDescribe = rlDescribe;
    this.rlJhl = rlJhl;
    this.rlJiage = rlJiage;
    this.rlJingpin = rlJingpin;
    this.rlMingcheng = rlMingcheng;
    this.rlPaimian = rlPaimian;
    this.rlPlanTime = rlPlanTime;
    this.rlPop = rlPop;
    this.rlProductNum = rlProductNum;
    this.rlSales = rlSales;
    this.rlSelectFile = rlSelectFile;
    this.rlSelectFollowuser = rlSelectFollowuser;
    this.rlSelectMainuser = rlSelectMainuser;
    this.rlSelectProduct = rlSelectProduct;
    this.rlSignTime = rlSignTime;
    this.rlTaskFeedback = rlTaskFeedback;
    this.rlVisitName = rlVisitName;
    this.rlYibao = rlYibao;
    this.rvBeizhu = rvBeizhu;
    this.rvJingpin = rvJingpin;
    this.rvPaimian = rvPaimian;
    this.rvPic = rvPic;
    this.rvPop = rvPop;
    this.switchButton = switchButton;
    this.tvAllCallTime = tvAllCallTime;
    this.tvBeizhuTop = tvBeizhuTop;
    this.tvCallNum = tvCallNum;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvEndTimeDay = tvEndTimeDay;
    this.tvEndTimeHour = tvEndTimeHour;
    this.tvFile = tvFile;
    this.tvFollowUsrName = tvFollowUsrName;
    this.tvJingpinLeft = tvJingpinLeft;
    this.tvJingpinTop = tvJingpinTop;
    this.tvMainUsrName = tvMainUsrName;
    this.tvPaimianTop = tvPaimianTop;
    this.tvPlanTime = tvPlanTime;
    this.tvPopTop = tvPopTop;
    this.tvProduct = tvProduct;
    this.tvQuickTime = tvQuickTime;
    this.tvSelectFollowuser = tvSelectFollowuser;
    this.tvSelectMainuser = tvSelectMainuser;
    this.tvSignTime = tvSignTime;
    this.tvStartTimeDay = tvStartTimeDay;
    this.tvStartTimeHour = tvStartTimeHour;
    this.tvStayTime = tvStayTime;
    this.tvSustomerName = tvSustomerName;
    this.tvTaskDescribe = tvTaskDescribe;
    this.tvTaskFeedback = tvTaskFeedback;
    this.tvTaskName = tvTaskName;
    this.tvTaskType = tvTaskType;
    this.tvVisitName = tvVisitName;
    this.tvVisitType = tvVisitType;
    this.vSignTime = vSignTime;
    this.vStayTime = vStayTime;
    this.viewName = viewName;
    this.viewPrice = viewPrice;
  }

  /**
   * Meets the ViewBinding contract by returning the exact view that was given to bind. After
   * inflate, this is the inflated layout root, never the parent passed in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the attach branch is never taken.
   * With a null parent, LayoutInflater builds no LayoutParams for the root from its layout_
   * attributes; the root gets params only when it is later added to a container.
   */
  @NonNull
  public static ActivitySeefeedbackOtctaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's LayoutParams are generated from it.
   * attachToRoot is always false in that call, and attaching happens afterwards, only when
   * requested.
   */
  @NonNull
  public static ActivitySeefeedbackOtctaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here matters: with attachToRoot true, LayoutInflater returns the parent rather
    // than the new view. bind would then receive the parent, search from it and try to cast it to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_seefeedback_otctask, parent, false);
    // Attaches after inflation with addView, which appends root as the last child of parent. A
    // caller that passes true with a null parent reaches addView on null and gets a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached. A missing child id therefore surfaces here
    // as the NullPointerException thrown in bind, and by then the root may already be a child of
    // parent.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and builds the binding, or throws
   * NullPointerException naming the first id not found. It works on any existing tree whose root
   * is a RelativeLayout holding all the ids with matching view types, not only on trees inflated
   * by this class.
   */
  @NonNull
  public static ActivitySeefeedbackOtctaskBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, and the error path below can name it.
    int id;
    // A labeled block used as a forward jump. Each failed lookup breaks out to the error path,
    // while the success path returns from inside the block, so the statements after it run only on
    // failure. The label shares its name with a String local below; Java keeps labels and
    // variables in separate namespaces, so the two do not clash.
    missingId: {
      // Each step stores the id in id before the lookup. That order is what lets the error path
      // report the right resource when the lookup returns null.
      id = R.id.et_jh_num;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. The generic result is cast to the declared local type on assignment, so a view of
      // another type under this id throws ClassCastException here instead of yielding null.
      EditText etJhNum = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the whole bind, and no later ids are tried. If the layout lacked both
      // et_price and rl_pop, for example, the break at et_price fires first and only et_price is
      // reported.
      if (etJhNum == null) {
        break missingId;
      }

      id = R.id.et_jingpin_describle;
      TextView etJingpinDescrible = ViewBindings.findChildViewById(rootView, id);
      if (etJingpinDescrible == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_price;
      TextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_product_num;
      EditText etProductNum = ViewBindings.findChildViewById(rootView, id);
      if (etProductNum == null) {
        break missingId;
      }

      id = R.id.et_sales_num;
      EditText etSalesNum = ViewBindings.findChildViewById(rootView, id);
      if (etSalesNum == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ll_brand_gone;
      LinearLayout llBrandGone = ViewBindings.findChildViewById(rootView, id);
      if (llBrandGone == null) {
        break missingId;
      }

      id = R.id.ll_brand_gone2;
      LinearLayout llBrandGone2 = ViewBindings.findChildViewById(rootView, id);
      if (llBrandGone2 == null) {
        break missingId;
      }

      id = R.id.ll_dhbf;
      LinearLayout llDhbf = ViewBindings.findChildViewById(rootView, id);
      if (llDhbf == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_jingpinpic;
      LinearLayout llJingpinpic = ViewBindings.findChildViewById(rootView, id);
      if (llJingpinpic == null) {
        break missingId;
      }

      id = R.id.ll_linker_pic;
      LinearLayout llLinkerPic = ViewBindings.findChildViewById(rootView, id);
      if (llLinkerPic == null) {
        break missingId;
      }

      id = R.id.ll_new_time;
      LinearLayout llNewTime = ViewBindings.findChildViewById(rootView, id);
      if (llNewTime == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_org;
      LinearLayout llOrg = ViewBindings.findChildViewById(rootView, id);
      if (llOrg == null) {
        break missingId;
      }

      id = R.id.ll_plan;
      LinearLayout llPlan = ViewBindings.findChildViewById(rootView, id);
      if (llPlan == null) {
        break missingId;
      }

      id = R.id.ll_quick_time;
      LinearLayout llQuickTime = ViewBindings.findChildViewById(rootView, id);
      if (llQuickTime == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.ll_stay_time;
      LinearLayout llStayTime = ViewBindings.findChildViewById(rootView, id);
      if (llStayTime == null) {
        break missingId;
      }

      id = R.id.ll_task_describe;
      LinearLayout llTaskDescribe = ViewBindings.findChildViewById(rootView, id);
      if (llTaskDescribe == null) {
        break missingId;
      }

      id = R.id.ll_task_type;
      LinearLayout llTaskType = ViewBindings.findChildViewById(rootView, id);
      if (llTaskType == null) {
        break missingId;
      }

      id = R.id.ll_task_type_brand;
      LinearLayout llTaskTypeBrand = ViewBindings.findChildViewById(rootView, id);
      if (llTaskTypeBrand == null) {
        break missingId;
      }

      id = R.id.rl_beizhu;
      RelativeLayout rlBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (rlBeizhu == null) {
        break missingId;
      }

      id = R.id.rl_call_num;
      RelativeLayout rlCallNum = ViewBindings.findChildViewById(rootView, id);
      if (rlCallNum == null) {
        break missingId;
      }

      id = R.id.rl_describe;
      RelativeLayout rlDescribe = ViewBindings.findChildViewById(rootView, id);
      if (rlDescribe == null) {
        break missingId;
      }

      id = R.id.rl_jhl;
      RelativeLayout rlJhl = ViewBindings.findChildViewById(rootView, id);
      if (rlJhl == null) {
        break missingId;
      }

      id = R.id.rl_jiage;
      RelativeLayout rlJiage = ViewBindings.findChildViewById(rootView, id);
      if (rlJiage == null) {
        break missingId;
      }

      id = R.id.rl_jingpin;
      RelativeLayout rlJingpin = ViewBindings.findChildViewById(rootView, id);
      if (rlJingpin == null) {
        break missingId;
      }

      id = R.id.rl_mingcheng;
      RelativeLayout rlMingcheng = ViewBindings.findChildViewById(rootView, id);
      if (rlMingcheng == null) {
        break missingId;
      }

      id = R.id.rl_paimian;
      RelativeLayout rlPaimian = ViewBindings.findChildViewById(rootView, id);
      if (rlPaimian == null) {
        break missingId;
      }

      id = R.id.rl_plan_time;
      RelativeLayout rlPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (rlPlanTime == null) {
        break missingId;
      }

      id = R.id.rl_pop;
      RelativeLayout rlPop = ViewBindings.findChildViewById(rootView, id);
      if (rlPop == null) {
        break missingId;
      }

      id = R.id.rl_product_num;
      RelativeLayout rlProductNum = ViewBindings.findChildViewById(rootView, id);
      if (rlProductNum == null) {
        break missingId;
      }

      id = R.id.rl_sales;
      RelativeLayout rlSales = ViewBindings.findChildViewById(rootView, id);
      if (rlSales == null) {
        break missingId;
      }

      id = R.id.rl_select_file;
      RelativeLayout rlSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectFile == null) {
        break missingId;
      }

      id = R.id.rl_select_followuser;
      RelativeLayout rlSelectFollowuser = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectFollowuser == null) {
        break missingId;
      }

      id = R.id.rl_select_mainuser;
      RelativeLayout rlSelectMainuser = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectMainuser == null) {
        break missingId;
      }

      id = R.id.rl_select_product;
      RelativeLayout rlSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectProduct == null) {
        break missingId;
      }

      id = R.id.rl_sign_time;
      RelativeLayout rlSignTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSignTime == null) {
        break missingId;
      }

      // Looked up as LinearLayout while its rl_ neighbours are RelativeLayout, matching the
      // declared type of the rlTaskFeedback field and constructor parameter.
      id = R.id.rl_task_feedback;
      LinearLayout rlTaskFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskFeedback == null) {
        break missingId;
      }

      id = R.id.rl_visit_name;
      RelativeLayout rlVisitName = ViewBindings.findChildViewById(rootView, id);
      if (rlVisitName == null) {
        break missingId;
      }

      id = R.id.rl_yibao;
      RelativeLayout rlYibao = ViewBindings.findChildViewById(rootView, id);
      if (rlYibao == null) {
        break missingId;
      }

      id = R.id.rv_beizhu;
      RecyclerView rvBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (rvBeizhu == null) {
        break missingId;
      }

      id = R.id.rv_jingpin;
      RecyclerView rvJingpin = ViewBindings.findChildViewById(rootView, id);
      if (rvJingpin == null) {
        break missingId;
      }

      id = R.id.rv_paimian;
      RecyclerView rvPaimian = ViewBindings.findChildViewById(rootView, id);
      if (rvPaimian == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.rv_pop;
      RecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
      if (rvPop == null) {
        break missingId;
      }

      // The view under switch_button must be the com.suke.widget SwitchButton or a subclass. A
      // different switch class with this id fails the cast on this assignment.
      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_all_call_time;
      TextView tvAllCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCallTime == null) {
        break missingId;
      }

      id = R.id.tv_beizhu_top;
      TextView tvBeizhuTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBeizhuTop == null) {
        break missingId;
      }

      id = R.id.tv_call_num;
      TextView tvCallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNum == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_end_time_day;
      TextView tvEndTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_end_time_hour;
      TextView tvEndTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_follow_usr_name;
      TextView tvFollowUsrName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUsrName == null) {
        break missingId;
      }

      id = R.id.tv_jingpin_left;
      TextView tvJingpinLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvJingpinLeft == null) {
        break missingId;
      }

      id = R.id.tv_jingpin_top;
      TextView tvJingpinTop = ViewBindings.findChildViewById(rootView, id);
      if (tvJingpinTop == null) {
        break missingId;
      }

      id = R.id.tv_main_usr_name;
      TextView tvMainUsrName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainUsrName == null) {
        break missingId;
      }

      id = R.id.tv_paimian_top;
      TextView tvPaimianTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPaimianTop == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_pop_top;
      TextView tvPopTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTop == null) {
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

      id = R.id.tv_select_followuser;
      TextView tvSelectFollowuser = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFollowuser == null) {
        break missingId;
      }

      id = R.id.tv_select_mainuser;
      TextView tvSelectMainuser = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMainuser == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_day;
      TextView tvStartTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_start_time_hour;
      TextView tvStartTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_stay_time;
      TextView tvStayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStayTime == null) {
        break missingId;
      }

      id = R.id.tv_sustomer_name;
      TextView tvSustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSustomerName == null) {
        break missingId;
      }

      id = R.id.tv_task_describe;
      TextView tvTaskDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescribe == null) {
        break missingId;
      }

      id = R.id.tv_task_feedback;
      TextView tvTaskFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFeedback == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tv_visit_name;
      TextView tvVisitName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitName == null) {
        break missingId;
      }

      id = R.id.tv_visit_type;
      TextView tvVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitType == null) {
        break missingId;
      }

      // A lookup typed as plain View accepts any view under the id. Unlike the typed lookups
      // above, it can fail only through a missing id, never through ClassCastException.
      id = R.id.v_sign_time;
      View vSignTime = ViewBindings.findChildViewById(rootView, id);
      if (vSignTime == null) {
        break missingId;
      }

      id = R.id.v_stay_time;
      View vStayTime = ViewBindings.findChildViewById(rootView, id);
      if (vStayTime == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // The last lookup. Getting past this check means all 84 children were found.
      id = R.id.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that contains every id but is
      // not a RelativeLayout fails here with ClassCastException, not with the missing-view
      // message. The arguments follow the constructor's parameter order exactly; swapping two
      // neighbours of the same type would still compile but would store the wrong views in those
      // fields.
      return new ActivitySeefeedbackOtctaskBinding((RelativeLayout) rootView, etJhNum,
          etJingpinDescrible, etName, etPrice, etProductNum, etSalesNum, ivAddress, llBrandGone,
          llBrandGone2, llDhbf, llEndTime, llJingpinpic, llLinkerPic, llNewTime, llNum, llOrg,
          llPlan, llQuickTime, llSelectTime, llStartTime, llStayTime, llTaskDescribe, llTaskType,
          llTaskTypeBrand, rlBeizhu, rlCallNum, rlDescribe, rlJhl, rlJiage, rlJingpin, rlMingcheng,
          rlPaimian, rlPlanTime, rlPop, rlProductNum, rlSales, rlSelectFile, rlSelectFollowuser,
          rlSelectMainuser, rlSelectProduct, rlSignTime, rlTaskFeedback, rlVisitName, rlYibao,
          rvBeizhu, rvJingpin, rvPaimian, rvPic, rvPop, switchButton, tvAllCallTime, tvBeizhuTop,
          tvCallNum, tvDeviceName, tvDeviceType, tvEndTimeDay, tvEndTimeHour, tvFile,
          tvFollowUsrName, tvJingpinLeft, tvJingpinTop, tvMainUsrName, tvPaimianTop, tvPlanTime,
          tvPopTop, tvProduct, tvQuickTime, tvSelectFollowuser, tvSelectMainuser, tvSignTime,
          tvStartTimeDay, tvStartTimeHour, tvStayTime, tvSustomerName, tvTaskDescribe,
          tvTaskFeedback, tvTaskName, tvTaskType, tvVisitName, tvVisitType, vSignTime, vStayTime,
          viewName, viewPrice);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // full name in package:type/entry form, so a missing rl_pop yields a name ending in id/rl_pop,
    // preceded by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate methods see this NullPointerException for a layout
    // missing a required view. No partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
