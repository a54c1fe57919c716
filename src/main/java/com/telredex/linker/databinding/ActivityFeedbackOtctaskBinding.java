/*
 * Gives typed, ready-made references to every view in the activity_feedback_otctask layout, so
 * callers never repeat id lookups themselves. Control enters through one of the two inflate
 * methods, which inflate the layout and hand its root to bind, or through bind directly when a
 * view tree already exists. bind looks up each required id below the root in a fixed order and
 * stops at the first id it cannot find, reporting that id's resource name in a
 * NullPointerException. If every view is found, it passes them all to the private constructor,
 * which only stores them in final fields. getRoot then returns the top view, cast to
 * RelativeLayout.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.telredex.linker.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so instances only come from bind, and every field has therefore passed the null check
 * there before the object exists.
 */
public final class ActivityFeedbackOtctaskBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the view it receives to RelativeLayout, so a tree whose
     * top view is some other class fails with ClassCastException, and no binding is returned. It
     * is private and reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every field here, it is final and set once. If the view at R.id.et_jh_num is later
     * removed or replaced in the tree, this reference still points at the original view object.
     */
    @NonNull
    public final EditText etJhNum;

    @NonNull
    public final EditText etJingpinDescrible;

    /**
     * Typed as TextView even though its name starts with et like the EditText fields around it.
     * bind looks it up as a TextView, so only TextView methods are available without a further
     * cast; getText returns a CharSequence here, not an Editable.
     */
    @NonNull
    public final TextView etJingpinDescrible1;

    @NonNull
    public final EditText etName;

    /**
     * Also a TextView despite the et prefix, bound from R.id.et_name_1. It is a separate view from
     * etName and is not linked to it by this class.
     */
    @NonNull
    public final TextView etName1;

    /**
     * An EditText, so getText returns an Editable. This class only stores the view and does no
     * reading, parsing or validation of what is typed into it.
     */
    @NonNull
    public final EditText etPrice;

    /**
     * A TextView bound from R.id.et_price_1, kept apart from the EditText etPrice. Writing to one
     * leaves the other unchanged, because this class links no fields to each other.
     */
    @NonNull
    public final TextView etPrice1;

    @NonNull
    public final EditText etProductNum;

    @NonNull
    public final EditText etSalesNum;

    @NonNull
    public final EditText etTaskDescrible;

    @NonNull
    public final ImageView ivAddress;

    @NonNull
    public final ImageView ivBeizhuClose;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final ImageView ivJingpinClose;

    @NonNull
    public final ImageView ivPaimianClose;

    @NonNull
    public final ImageView ivPopClose;

    @NonNull
    public final LinearLayout llBrandGone;

    @NonNull
    public final LinearLayout llDhbf;

    @NonNull
    public final LinearLayout llEndTime;

    @NonNull
    public final LinearLayout llJingpinpic;

    @NonNull
    public final LinearLayout llJingpinpic1;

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
    public final LinearLayout llScroll;

    @NonNull
    public final LinearLayout llSelectTime;

    @NonNull
    public final LinearLayout llStartTime;

    @NonNull
    public final LinearLayout llStayTime;

    @NonNull
    public final LinearLayout llTaskDescribe;

    /**
     * One of the RecyclerView fields. This class sets no adapter and no layout manager on any of
     * them, so each arrives exactly as the layout inflated it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlBeizhu;

    @NonNull
    public final RelativeLayout rlBeizhuPlus;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlBottom2;

    @NonNull
    public final RelativeLayout rlBottomTop;

    @NonNull
    public final RelativeLayout rlCallNum;

    @NonNull
    public final RelativeLayout rlDescribe;

    @NonNull
    public final RelativeLayout rlJiage;

    @NonNull
    public final RelativeLayout rlJiage1;

    @NonNull
    public final RelativeLayout rlJingpin;

    @NonNull
    public final RelativeLayout rlJingpin1;

    @NonNull
    public final RelativeLayout rlJingpinPlus;

    @NonNull
    public final RelativeLayout rlKehu;

    @NonNull
    public final RelativeLayout rlMingcheng;

    @NonNull
    public final RelativeLayout rlMingcheng1;

    @NonNull
    public final RelativeLayout rlPaimian;

    @NonNull
    public final RelativeLayout rlPaimianPlus;

    @NonNull
    public final RelativeLayout rlPlaneTime;

    @NonNull
    public final RelativeLayout rlPop;

    @NonNull
    public final RelativeLayout rlPopPlus;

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
     * Declared as LinearLayout, while the neighbouring rl fields are RelativeLayout. Code that
     * adjusts its children or layout params must use LinearLayout rules for this one.
     */
    @NonNull
    public final LinearLayout rlTaskFeedback;

    @NonNull
    public final RelativeLayout rlYbyd;

    @NonNull
    public final RecyclerView rvBeizhu;

    @NonNull
    public final RecyclerView rvBottom;

    @NonNull
    public final RecyclerView rvBottom2;

    @NonNull
    public final RecyclerView rvCustomer;

    @NonNull
    public final RecyclerView rvJingpin;

    @NonNull
    public final RecyclerView rvJingpin1;

    @NonNull
    public final RecyclerView rvPaimian;

    @NonNull
    public final RecyclerView rvPic;

    @NonNull
    public final RecyclerView rvPic2;

    @NonNull
    public final RecyclerView rvPop;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The one view type here from com.suke.widget rather than the Android platform or AndroidX.
     * bind finds it with the same generic lookup as the others.
     */
    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final TextView tvAllCallTime;

    @NonNull
    public final TextView tvBeizhuTop;

    @NonNull
    public final TextView tvBottom;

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
    public final TextView tvJingpinTop1;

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
    public final TextView tvSure;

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
    public final TextView tvUpdateTime;

    @NonNull
    public final TextView tvVisitName;

    @NonNull
    public final TextView tvVisitType;

    /**
     * Plain View type, like the six View fields after it. bind accepts any view class at these
     * ids, so they can only fail by being absent, never by type, and only View methods are
     * available on them.
     */
    @NonNull
    public final View vDark;

    @NonNull
    public final View vName;

    @NonNull
    public final View vSignTime;

    @NonNull
    public final View vStayTime;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewName;

    @NonNull
    public final View viewPrice;

    /**
     * Stores each argument in the field of the same name and does nothing else: no checks, no
     * listeners, no state. Many neighbouring parameters share a type, for example the long run of
     * TextViews. Swapping two arguments at the call in bind would still compile but would bind the
     * wrong views, so the parameter list and that call must change together.
     */
    private ActivityFeedbackOtctaskBinding(@NonNull RelativeLayout rootView, @NonNull EditText etJhNum, @NonNull EditText etJingpinDescrible, @NonNull TextView etJingpinDescrible1, @NonNull EditText etName, @NonNull TextView etName1, @NonNull EditText etPrice, @NonNull TextView etPrice1,
            @NonNull EditText etProductNum, @NonNull EditText etSalesNum, @NonNull EditText etTaskDescrible, @NonNull ImageView ivAddress, @NonNull ImageView ivBeizhuClose, @NonNull ImageView ivBottom, @NonNull ImageView ivJingpinClose, @NonNull ImageView ivPaimianClose,
            @NonNull ImageView ivPopClose, @NonNull LinearLayout llBrandGone, @NonNull LinearLayout llDhbf, @NonNull LinearLayout llEndTime, @NonNull LinearLayout llJingpinpic, @NonNull LinearLayout llJingpinpic1, @NonNull LinearLayout llLinkerPic, @NonNull LinearLayout llNewTime,
            @NonNull LinearLayout llNum, @NonNull LinearLayout llOrg, @NonNull LinearLayout llPlan, @NonNull LinearLayout llQuickTime, @NonNull LinearLayout llScroll, @NonNull LinearLayout llSelectTime, @NonNull LinearLayout llStartTime, @NonNull LinearLayout llStayTime,
            @NonNull LinearLayout llTaskDescribe, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBeizhu, @NonNull RelativeLayout rlBeizhuPlus, @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlBottom2, @NonNull RelativeLayout rlBottomTop,
            @NonNull RelativeLayout rlCallNum, @NonNull RelativeLayout rlDescribe, @NonNull RelativeLayout rlJiage, @NonNull RelativeLayout rlJiage1, @NonNull RelativeLayout rlJingpin, @NonNull RelativeLayout rlJingpin1, @NonNull RelativeLayout rlJingpinPlus,
            @NonNull RelativeLayout rlKehu, @NonNull RelativeLayout rlMingcheng, @NonNull RelativeLayout rlMingcheng1, @NonNull RelativeLayout rlPaimian, @NonNull RelativeLayout rlPaimianPlus, @NonNull RelativeLayout rlPlaneTime, @NonNull RelativeLayout rlPop,
            @NonNull RelativeLayout rlPopPlus, @NonNull RelativeLayout rlSelectFile, @NonNull RelativeLayout rlSelectFollowuser, @NonNull RelativeLayout rlSelectMainuser, @NonNull RelativeLayout rlSelectProduct, @NonNull RelativeLayout rlSignTime,
            @NonNull LinearLayout rlTaskFeedback, @NonNull RelativeLayout rlYbyd, @NonNull RecyclerView rvBeizhu, @NonNull RecyclerView rvBottom, @NonNull RecyclerView rvBottom2, @NonNull RecyclerView rvCustomer, @NonNull RecyclerView rvJingpin,
            @NonNull RecyclerView rvJingpin1, @NonNull RecyclerView rvPaimian, @NonNull RecyclerView rvPic, @NonNull RecyclerView rvPic2, @NonNull RecyclerView rvPop, @NonNull ScrollView scrollView, @NonNull SwitchButton switchButton, @NonNull TextView tvAllCallTime,
            @NonNull TextView tvBeizhuTop, @NonNull TextView tvBottom, @NonNull TextView tvCallNum, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceType, @NonNull TextView tvEndTimeDay, @NonNull TextView tvEndTimeHour, @NonNull TextView tvFile,
            @NonNull TextView tvFollowUsrName, @NonNull TextView tvJingpinLeft, @NonNull TextView tvJingpinTop, @NonNull TextView tvJingpinTop1, @NonNull TextView tvMainUsrName, @NonNull TextView tvPaimianTop, @NonNull TextView tvPlanTime, @NonNull TextView tvPopTop,
            @NonNull TextView tvProduct, @NonNull TextView tvQuickTime, @NonNull TextView tvSelectFollowuser, @NonNull TextView tvSelectMainuser, @NonNull TextView tvSignTime, @NonNull TextView tvStartTimeDay, @NonNull TextView tvStartTimeHour,
            @NonNull TextView tvStayTime, @NonNull TextView tvSure, @NonNull TextView tvSustomerName, @NonNull TextView tvTaskDescribe, @NonNull TextView tvTaskFeedback, @NonNull TextView tvTaskName, @NonNull TextView tvTaskType,
            @NonNull TextView tvUpdateTime, @NonNull TextView tvVisitName, @NonNull TextView tvVisitType, @NonNull View vDark, @NonNull View vName, @NonNull View vSignTime, @NonNull View vStayTime, @NonNull View viewBottom,
            @NonNull View viewName, @NonNull View viewPrice) {
        // No null check happens here. The @NonNull promise on each field rests entirely on bind
        // having rejected every null lookup before calling.
        this.rootView = rootView;
        this.etJhNum = etJhNum;
        this.etJingpinDescrible = etJingpinDescrible;
        this.etJingpinDescrible1 = etJingpinDescrible1;
        this.etName = etName;
        this.etName1 = etName1;
        this.etPrice = etPrice;
        this.etPrice1 = etPrice1;
        this.etProductNum = etProductNum;
        this.etSalesNum = etSalesNum;
        this.etTaskDescrible = etTaskDescrible;
        this.ivAddress = ivAddress;
        this.ivBeizhuClose = ivBeizhuClose;
        this.ivBottom = ivBottom;
        this.ivJingpinClose = ivJingpinClose;
        this.ivPaimianClose = ivPaimianClose;
        this.ivPopClose = ivPopClose;
        this.llBrandGone = llBrandGone;
        this.llDhbf = llDhbf;
        this.llEndTime = llEndTime;
        this.llJingpinpic = llJingpinpic;
        this.llJingpinpic1 = llJingpinpic1;
        this.llLinkerPic = llLinkerPic;
        this.llNewTime = llNewTime;
        this.llNum = llNum;
        this.llOrg = llOrg;
        this.llPlan = llPlan;
        this.llQuickTime = llQuickTime;
        this.llScroll = llScroll;
        this.llSelectTime = llSelectTime;
        this.llStartTime = llStartTime;
        this.llStayTime = llStayTime;
        this.llTaskDescribe = llTaskDescribe;
        this.recyclerView = recyclerView;
        this.rlBeizhu = rlBeizhu;
        this.rlBeizhuPlus = rlBeizhuPlus;
        this.rlBottom = rlBottom;
        this.rlBottom2 = rlBottom2;
        this.rlBottomTop = rlBottomTop;
        this.rlCallNum = rlCallNum;
        this.rlDescribe = rlDescribe;
        this.rlJiage = rlJiage;
        this.rlJiage1 = rlJiage1;
        this.rlJingpin = rlJingpin;
        this.rlJingpin1 = rlJingpin1;
        this.rlJingpinPlus = rlJingpinPlus;
        this.rlKehu = rlKehu;
        this.rlMingcheng = rlMingcheng;
        this.rlMingcheng1 = rlMingcheng1;
        this.rlPaimian = rlPaimian;
        this.rlPaimianPlus = rlPaimianPlus;
        this.rlPlaneTime = rlPlaneTime;
        this.rlPop = rlPop;
        this.rlPopPlus = rlPopPlus;
        this.rlSelectFile = rlSelectFile;
        this.rlSelectFollowuser = rlSelectFollowuser;
        this.rlSelectMainuser = rlSelectMainuser;
        this.rlSelectProduct = rlSelectProduct;
        this.rlSignTime = rlSignTime;
        this.rlTaskFeedback = rlTaskFeedback;
        this.rlYbyd = rlYbyd;
        this.rvBeizhu = rvBeizhu;
        this.rvBottom = rvBottom;
        this.rvBottom2 = rvBottom2;
        this.rvCustomer = rvCustomer;
        this.rvJingpin = rvJingpin;
        this.rvJingpin1 = rvJingpin1;
        this.rvPaimian = rvPaimian;
        this.rvPic = rvPic;
        this.rvPic2 = rvPic2;
        this.rvPop = rvPop;
        this.scrollView = scrollView;
        this.switchButton = switchButton;
        this.tvAllCallTime = tvAllCallTime;
        this.tvBeizhuTop = tvBeizhuTop;
        this.tvBottom = tvBottom;
        this.tvCallNum = tvCallNum;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceType = tvDeviceType;
        this.tvEndTimeDay = tvEndTimeDay;
        this.tvEndTimeHour = tvEndTimeHour;
        this.tvFile = tvFile;
        this.tvFollowUsrName = tvFollowUsrName;
        this.tvJingpinLeft = tvJingpinLeft;
        this.tvJingpinTop = tvJingpinTop;
        this.tvJingpinTop1 = tvJingpinTop1;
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
        this.tvSure = tvSure;
        this.tvSustomerName = tvSustomerName;
        this.tvTaskDescribe = tvTaskDescribe;
        this.tvTaskFeedback = tvTaskFeedback;
        this.tvTaskName = tvTaskName;
        this.tvTaskType = tvTaskType;
        this.tvUpdateTime = tvUpdateTime;
        this.tvVisitName = tvVisitName;
        this.tvVisitType = tvVisitType;
        this.vDark = vDark;
        this.vName = vName;
        this.vSignTime = vSignTime;
        this.vStayTime = vStayTime;
        this.viewBottom = viewBottom;
        this.viewName = viewName;
        // The last assignment. Apart from getRoot returning rootView, nothing in this class reads
        // the fields back; they exist for callers to use directly.
        this.viewPrice = viewPrice;
    }

    /**
     * Satisfies ViewBinding with a narrower RelativeLayout return type, so callers get the
     * concrete root class without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the very object bind received, cast but not copied, and the same instance on
        // every call.
        return rootView;
    }

    /**
     * Convenience form for when no parent is known. With a null parent, LayoutInflater does not
     * turn the layout_ attributes of the layout's top view into LayoutParams, so the root starts
     * with none.
     */
    @NonNull
    public static ActivityFeedbackOtctaskBinding inflate(@NonNull LayoutInflater inflater) {
        // attachToParent has to be false here. The three-argument method calls addView on the
        // parent when the flag is true, which would throw NullPointerException with a null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_feedback_otctask and binds it in one call. The parent, when
     * given, supplies matching LayoutParams and, if attachToParent is true, becomes the container
     * the root is added to. A true flag requires a non-null parent.
     */
    @NonNull
    public static ActivityFeedbackOtctaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when the caller asked to attach. With true,
        // LayoutInflater returns the parent instead of the new root, and bind needs the root
        // itself. Supplying the parent anyway still lets the inflater build LayoutParams of the
        // parent's type for the root.
        View root = inflater.inflate(R.layout.activity_feedback_otctask, parent, false);
        // The attach the caller asked for happens here, after inflation. This gives the same tree
        // as attaching in the inflater, but keeps root as the value passed on to bind.
        if (attachToParent) {
            // addView with one argument appends the root after the parent's existing children and
            // reuses the LayoutParams created during inflation.
            parent.addView(root);
        }
        // Binding runs after the attach. If bind throws for a missing view, the root has already
        // been added to the parent and stays there.
        return bind(root);
    }

    /**
     * Works on any view tree whose top view is a RelativeLayout holding all the ids below, whether
     * it came from inflate or elsewhere. findChildViewById is generic, so each type is checked
     * only by the implicit cast at the assignment. An id that resolves to a view of another class
     * throws ClassCastException on that line, not the NullPointerException used for absent views.
     */
    @NonNull
    public static ActivityFeedbackOtctaskBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then names it in the exception below.
        int id;
        // A labeled block is used instead of a loop, because each lookup has its own type and
        // local variable and so is written out one by one, while a single break target serves them
        // all. The success path leaves through the return inside, so the statements after the
        // block run only after a break.
        missingId: {
            // id is reassigned before every lookup, so at any break it holds exactly the id that
            // failed. Lookups run top to bottom, so when two views are absent only the earlier one
            // is reported. For example, if et_jh_num and et_name are both missing, the message
            // names et_jh_num.
            id = R.id.et_jh_num;
            // findChildViewById searches the descendants of rootView, not rootView itself, so
            // giving the top view one of these ids would not satisfy the lookup. If several
            // descendants share an id, only the first match found is bound.
            EditText etJhNum = ViewBindings.findChildViewById(rootView, id);
            if (etJhNum == null) {
                break missingId;
            }

            id = R.id.et_jingpin_describle;
            EditText etJingpinDescrible = ViewBindings.findChildViewById(rootView, id);
            if (etJingpinDescrible == null) {
                break missingId;
            }

            // Looked up as TextView. An EditText at this id also passes, since EditText extends
            // TextView, but the binding then exposes it only through its TextView type.
            id = R.id.et_jingpin_describle_1;
            TextView etJingpinDescrible1 = ViewBindings.findChildViewById(rootView, id);
            if (etJingpinDescrible1 == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_name_1;
            TextView etName1 = ViewBindings.findChildViewById(rootView, id);
            if (etName1 == null) {
                break missingId;
            }

            id = R.id.et_price;
            EditText etPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.et_price_1;
            TextView etPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (etPrice1 == null) {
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

            id = R.id.et_task_describle;
            EditText etTaskDescrible = ViewBindings.findChildViewById(rootView, id);
            if (etTaskDescrible == null) {
                break missingId;
            }

            id = R.id.iv_address;
            ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivAddress == null) {
                break missingId;
            }

            id = R.id.iv_beizhu_close;
            ImageView ivBeizhuClose = ViewBindings.findChildViewById(rootView, id);
            if (ivBeizhuClose == null) {
                break missingId;
            }

            id = R.id.iv_bottom;
            ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.iv_jingpin_close;
            ImageView ivJingpinClose = ViewBindings.findChildViewById(rootView, id);
            if (ivJingpinClose == null) {
                break missingId;
            }

            id = R.id.iv_paimian_close;
            ImageView ivPaimianClose = ViewBindings.findChildViewById(rootView, id);
            if (ivPaimianClose == null) {
                break missingId;
            }

            id = R.id.iv_pop_close;
            ImageView ivPopClose = ViewBindings.findChildViewById(rootView, id);
            if (ivPopClose == null) {
                break missingId;
            }

            // From here through ll_task_describe every lookup expects a LinearLayout. A
            // RelativeLayout or other container at one of these ids fails the cast at its
            // assignment.
            id = R.id.ll_brand_gone;
            LinearLayout llBrandGone = ViewBindings.findChildViewById(rootView, id);
            if (llBrandGone == null) {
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

            id = R.id.ll_jingpinpic_1;
            LinearLayout llJingpinpic1 = ViewBindings.findChildViewById(rootView, id);
            if (llJingpinpic1 == null) {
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

            id = R.id.ll_scroll;
            LinearLayout llScroll = ViewBindings.findChildViewById(rootView, id);
            if (llScroll == null) {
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

            // The id is written recyclerView, without underscores, and is resolved like any other
            // id. If it appears more than once in the tree, the first match below the root is the
            // one bound.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The rl lookups expect RelativeLayout. A view of a different layout class at one of
            // these ids throws ClassCastException here.
            id = R.id.rl_beizhu;
            RelativeLayout rlBeizhu = ViewBindings.findChildViewById(rootView, id);
            if (rlBeizhu == null) {
                break missingId;
            }

            id = R.id.rl_beizhu_plus;
            RelativeLayout rlBeizhuPlus = ViewBindings.findChildViewById(rootView, id);
            if (rlBeizhuPlus == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_bottom2;
            RelativeLayout rlBottom2 = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom2 == null) {
                break missingId;
            }

            id = R.id.rl_bottom_top;
            RelativeLayout rlBottomTop = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomTop == null) {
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

            id = R.id.rl_jiage;
            RelativeLayout rlJiage = ViewBindings.findChildViewById(rootView, id);
            if (rlJiage == null) {
                break missingId;
            }

            id = R.id.rl_jiage_1;
            RelativeLayout rlJiage1 = ViewBindings.findChildViewById(rootView, id);
            if (rlJiage1 == null) {
                break missingId;
            }

            id = R.id.rl_jingpin;
            RelativeLayout rlJingpin = ViewBindings.findChildViewById(rootView, id);
            if (rlJingpin == null) {
                break missingId;
            }

            id = R.id.rl_jingpin_1;
            RelativeLayout rlJingpin1 = ViewBindings.findChildViewById(rootView, id);
            if (rlJingpin1 == null) {
                break missingId;
            }

            id = R.id.rl_jingpin_plus;
            RelativeLayout rlJingpinPlus = ViewBindings.findChildViewById(rootView, id);
            if (rlJingpinPlus == null) {
                break missingId;
            }

            id = R.id.rl_kehu;
            RelativeLayout rlKehu = ViewBindings.findChildViewById(rootView, id);
            if (rlKehu == null) {
                break missingId;
            }

            id = R.id.rl_mingcheng;
            RelativeLayout rlMingcheng = ViewBindings.findChildViewById(rootView, id);
            if (rlMingcheng == null) {
                break missingId;
            }

            id = R.id.rl_mingcheng_1;
            RelativeLayout rlMingcheng1 = ViewBindings.findChildViewById(rootView, id);
            if (rlMingcheng1 == null) {
                break missingId;
            }

            id = R.id.rl_paimian;
            RelativeLayout rlPaimian = ViewBindings.findChildViewById(rootView, id);
            if (rlPaimian == null) {
                break missingId;
            }

            id = R.id.rl_paimian_plus;
            RelativeLayout rlPaimianPlus = ViewBindings.findChildViewById(rootView, id);
            if (rlPaimianPlus == null) {
                break missingId;
            }

            id = R.id.rl_plane_time;
            RelativeLayout rlPlaneTime = ViewBindings.findChildViewById(rootView, id);
            if (rlPlaneTime == null) {
                break missingId;
            }

            id = R.id.rl_pop;
            RelativeLayout rlPop = ViewBindings.findChildViewById(rootView, id);
            if (rlPop == null) {
                break missingId;
            }

            id = R.id.rl_pop_plus;
            RelativeLayout rlPopPlus = ViewBindings.findChildViewById(rootView, id);
            if (rlPopPlus == null) {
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

            // Despite the rl prefix, this id is read as a LinearLayout. A RelativeLayout at
            // R.id.rl_task_feedback would fail the cast here, even though the lookups around it
            // expect RelativeLayout.
            id = R.id.rl_task_feedback;
            LinearLayout rlTaskFeedback = ViewBindings.findChildViewById(rootView, id);
            if (rlTaskFeedback == null) {
                break missingId;
            }

            id = R.id.rl_ybyd;
            RelativeLayout rlYbyd = ViewBindings.findChildViewById(rootView, id);
            if (rlYbyd == null) {
                break missingId;
            }

            // The rv lookups expect RecyclerView or a subclass. A plain ListView or other view at
            // these ids fails the cast.
            id = R.id.rv_beizhu;
            RecyclerView rvBeizhu = ViewBindings.findChildViewById(rootView, id);
            if (rvBeizhu == null) {
                break missingId;
            }

            id = R.id.rv_bottom;
            RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
            if (rvBottom == null) {
                break missingId;
            }

            id = R.id.rv_bottom2;
            RecyclerView rvBottom2 = ViewBindings.findChildViewById(rootView, id);
            if (rvBottom2 == null) {
                break missingId;
            }

            id = R.id.rv_customer;
            RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomer == null) {
                break missingId;
            }

            id = R.id.rv_jingpin;
            RecyclerView rvJingpin = ViewBindings.findChildViewById(rootView, id);
            if (rvJingpin == null) {
                break missingId;
            }

            id = R.id.rv_jingpin_1;
            RecyclerView rvJingpin1 = ViewBindings.findChildViewById(rootView, id);
            if (rvJingpin1 == null) {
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

            id = R.id.rv_pic2;
            RecyclerView rvPic2 = ViewBindings.findChildViewById(rootView, id);
            if (rvPic2 == null) {
                break missingId;
            }

            id = R.id.rv_pop;
            RecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
            if (rvPop == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The only lookup whose type comes from com.suke.widget. The view inflated at
            // R.id.switch_button must be that SwitchButton class or a subclass, or the assignment
            // throws ClassCastException.
            id = R.id.switch_button;
            SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            // Every tv lookup accepts a TextView or any subclass, such as a Button or EditText,
            // because the assignment casts only to TextView.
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

            id = R.id.tv_bottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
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

            id = R.id.tv_jingpin_top_1;
            TextView tvJingpinTop1 = ViewBindings.findChildViewById(rootView, id);
            if (tvJingpinTop1 == null) {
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

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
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

            id = R.id.tv_update_time;
            TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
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

            // The last seven lookups use plain View. They test only that the id is present and
            // cannot fail through a type mismatch.
            id = R.id.v_dark;
            View vDark = ViewBindings.findChildViewById(rootView, id);
            if (vDark == null) {
                break missingId;
            }

            id = R.id.v_name;
            View vName = ViewBindings.findChildViewById(rootView, id);
            if (vName == null) {
                break missingId;
            }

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

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_name;
            View viewName = ViewBindings.findChildViewById(rootView, id);
            if (viewName == null) {
                break missingId;
            }

            // The last check. Reaching the return below means every lookup above found a view of
            // an acceptable type.
            id = R.id.view_price;
            View viewPrice = ViewBindings.findChildViewById(rootView, id);
            if (viewPrice == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only after all the children are found. A missing
            // child is therefore reported before a wrong root type, which only surfaces as
            // ClassCastException once every child is present. The arguments must stay in the
            // constructor's parameter order.
            return new ActivityFeedbackOtctaskBinding((RelativeLayout) rootView, etJhNum, etJingpinDescrible,
                    etJingpinDescrible1, etName, etName1, etPrice, etPrice1, etProductNum, etSalesNum,
                    etTaskDescrible, ivAddress, ivBeizhuClose, ivBottom, ivJingpinClose, ivPaimianClose,
                    ivPopClose, llBrandGone, llDhbf, llEndTime, llJingpinpic, llJingpinpic1, llLinkerPic,
                    llNewTime, llNum, llOrg, llPlan, llQuickTime, llScroll, llSelectTime, llStartTime,
                    llStayTime, llTaskDescribe, recyclerView, rlBeizhu, rlBeizhuPlus, rlBottom, rlBottom2,
                    rlBottomTop, rlCallNum, rlDescribe, rlJiage, rlJiage1, rlJingpin, rlJingpin1, rlJingpinPlus,
                    rlKehu, rlMingcheng, rlMingcheng1, rlPaimian, rlPaimianPlus, rlPlaneTime, rlPop, rlPopPlus,
                    rlSelectFile, rlSelectFollowuser, rlSelectMainuser, rlSelectProduct, rlSignTime, rlTaskFeedback,
                    rlYbyd, rvBeizhu, rvBottom, rvBottom2, rvCustomer, rvJingpin, rvJingpin1, rvPaimian, rvPic, rvPic2,
                    rvPop, scrollView, switchButton, tvAllCallTime, tvBeizhuTop, tvBottom, tvCallNum, tvDeviceName,
                    tvDeviceType, tvEndTimeDay, tvEndTimeHour, tvFile, tvFollowUsrName, tvJingpinLeft, tvJingpinTop, tvJingpinTop1,
                    tvMainUsrName, tvPaimianTop, tvPlanTime, tvPopTop, tvProduct, tvQuickTime, tvSelectFollowuser,
                    tvSelectMainuser, tvSignTime, tvStartTimeDay, tvStartTimeHour, tvStayTime, tvSure,
                    tvSustomerName, tvTaskDescribe, tvTaskFeedback, tvTaskName, tvTaskType, tvUpdateTime, tvVisitName,
                    tvVisitType,vDark, vName, vSignTime, vStayTime, viewBottom, viewName, viewPrice);
        }
        // Reached only through a break, with id holding the first absent view's id.
        // getResourceName turns it into the full package:type/entry form, so a missing et_name
        // shows a name ending in id/et_name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return of bind and both inflate
        // methods. A caller gets either a complete binding or an exception, never a partly filled
        // one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
