/*
 * Wraps the views of the activity_task_progress layout so callers reach each one through a typed
 * final field instead of repeated lookups. Callers either inflate the layout through one of the
 * inflate methods, which always end in bind, or hand an already inflated root straight to bind.
 * bind looks up every required child by id in a fixed order, and only when all are found does it
 * call the private constructor, so a built instance never holds a null view. The first child that
 * is absent stops the lookups and becomes an exception naming its resource id.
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

public final class ActivityTaskProgressBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
     * RelativeLayout, so the layout's top element must be a RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Each public field below is a view found by bind under the matching layout id; bind has
     * already checked every one for null, so callers can use them without checks.
     */
    public final TextView dhbfDetail;

    public final LinearLayout ll30;

    public final LinearLayout ll60;

    public final LinearLayout ll90;

    public final LinearLayout llBhcp;

    public final LinearLayout llCompany;

    public final LinearLayout llGuige;

    public final LinearLayout llName;

    public final NestedScrollView sv;

    public final TextView tvCallDoctorNum;

    public final TextView tvCallDuration;

    public final TextView tvCallTimes;

    public final TextView tvCoverNum;

    public final TextView tvDoctorNum;

    public final TextView tvFactory;

    public final TextView tvGuige;

    public final TextView tvName;

    public final TextView tvNum;

    public final TextView tvOfficeName;

    public final TextView tvOpenNum;

    public final TextView tvOpenPeopleNum;

    public final TextView tvShareNum;

    public final TextView tvTime30;

    public final TextView tvTime60;

    public final TextView tvTime90;

    public final TextView tvTimeLine30;

    public final TextView tvTimeLine60;

    public final TextView tvTimeLine90;

    public final TextView tvXxDays;

    public final TextView tvXxDuration;

    public final TextView tvXxFirstContent;

    public final TextView tvXxTimes;

    public final TextView vipDoctorDetail;

    public final TextView xsbfDetail;

    public final TextView xxbfDetail;

    /**
     * Private so the only way to build an instance is through bind, which has ruled out null for
     * every argument; it only stores the references and does no lookups of its own.
     */
    private ActivityTaskProgressBinding(RelativeLayout rootView, TextView dhbfDetail,
            LinearLayout ll30, LinearLayout ll60, LinearLayout ll90, LinearLayout llBhcp,
            LinearLayout llCompany, LinearLayout llGuige, LinearLayout llName, NestedScrollView sv,
            TextView tvCallDoctorNum, TextView tvCallDuration, TextView tvCallTimes,
            TextView tvCoverNum, TextView tvDoctorNum, TextView tvFactory, TextView tvGuige,
            TextView tvName, TextView tvNum, TextView tvOfficeName, TextView tvOpenNum,
            TextView tvOpenPeopleNum, TextView tvShareNum, TextView tvTime30, TextView tvTime60,
            TextView tvTime90, TextView tvTimeLine30, TextView tvTimeLine60, TextView tvTimeLine90,
            TextView tvXxDays, TextView tvXxDuration, TextView tvXxFirstContent, TextView tvXxTimes,
            TextView vipDoctorDetail, TextView xsbfDetail, TextView xxbfDetail) {
        this.rootView = rootView;
        this.dhbfDetail = dhbfDetail;
        this.ll30 = ll30;
        this.ll60 = ll60;
        this.ll90 = ll90;
        this.llBhcp = llBhcp;
        this.llCompany = llCompany;
        this.llGuige = llGuige;
        this.llName = llName;
        this.sv = sv;
        this.tvCallDoctorNum = tvCallDoctorNum;
        this.tvCallDuration = tvCallDuration;
        this.tvCallTimes = tvCallTimes;
        this.tvCoverNum = tvCoverNum;
        this.tvDoctorNum = tvDoctorNum;
        this.tvFactory = tvFactory;
        this.tvGuige = tvGuige;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvOfficeName = tvOfficeName;
        this.tvOpenNum = tvOpenNum;
        this.tvOpenPeopleNum = tvOpenPeopleNum;
        this.tvShareNum = tvShareNum;
        this.tvTime30 = tvTime30;
        this.tvTime60 = tvTime60;
        this.tvTime90 = tvTime90;
        this.tvTimeLine30 = tvTimeLine30;
        this.tvTimeLine60 = tvTimeLine60;
        this.tvTimeLine90 = tvTimeLine90;
        this.tvXxDays = tvXxDays;
        this.tvXxDuration = tvXxDuration;
        this.tvXxFirstContent = tvXxFirstContent;
        this.tvXxTimes = tvXxTimes;
        this.vipDoctorDetail = vipDoctorDetail;
        this.xsbfDetail = xsbfDetail;
        this.xxbfDetail = xxbfDetail;
    }

    /**
     * Returns the same RelativeLayout that bind was given, typed narrower than the View the
     * ViewBinding interface declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root stays detached until the caller adds
     * getRoot somewhere, for example through setContentView.
     */
    @NonNull
    public static ActivityTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // from parent without adding the view; adding happens separately below so bind always
        // receives the inflated layout root rather than parent, which is what inflate returns when
        // it attaches by itself.
        View root = inflater.inflate(R.layout.activity_task_progress, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException; with false, a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from activity_task_progress, not only on one from
     * inflate; all lookups search within rootView's hierarchy.
     */
    @NonNull
    public static ActivityTaskProgressBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after any break it still holds the id of the
        // view that was not found, for the error message below.
        int id;
        // Every lookup follows the same pattern of storing the id, searching for it and breaking
        // out on null; leaving the block therefore always means a missing view, while success
        // returns from inside it.
        missingId: {
            // Lookups run in the same order as the constructor parameters, so the exception
            // reports the first missing id in that order; for example if dhbf_detail and ll_30 are
            // found but ll_60 is not, id is R.id.ll_60 when the block is left and ll_90 onward are
            // never searched.
            id = R.id.dhbf_detail;
            TextView dhbfDetail = ViewBindings.findChildViewById(rootView, id);
            if (dhbfDetail == null) {
                break missingId;
            }

            id = R.id.ll_30;
            // findChildViewById is generic, so the result is assigned without a written cast; a
            // view of another class under this id fails with a ClassCastException here instead of
            // being reported as missing.
            LinearLayout ll30 = ViewBindings.findChildViewById(rootView, id);
            if (ll30 == null) {
                break missingId;
            }

            id = R.id.ll_60;
            LinearLayout ll60 = ViewBindings.findChildViewById(rootView, id);
            if (ll60 == null) {
                break missingId;
            }

            id = R.id.ll_90;
            LinearLayout ll90 = ViewBindings.findChildViewById(rootView, id);
            if (ll90 == null) {
                break missingId;
            }

            id = R.id.ll_bhcp;
            LinearLayout llBhcp = ViewBindings.findChildViewById(rootView, id);
            if (llBhcp == null) {
                break missingId;
            }

            id = R.id.ll_company;
            LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
            if (llCompany == null) {
                break missingId;
            }

            id = R.id.ll_guige;
            LinearLayout llGuige = ViewBindings.findChildViewById(rootView, id);
            if (llGuige == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.sv;
            // sv is required like the rest; a layout without the scroll view fails binding even
            // when every other id is present.
            NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            id = R.id.tv_call_doctor_num;
            TextView tvCallDoctorNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCallDoctorNum == null) {
                break missingId;
            }

            id = R.id.tv_call_duration;
            TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvCallDuration == null) {
                break missingId;
            }

            id = R.id.tv_call_times;
            TextView tvCallTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTimes == null) {
                break missingId;
            }

            id = R.id.tv_cover_num;
            TextView tvCoverNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCoverNum == null) {
                break missingId;
            }

            id = R.id.tv_doctor_num;
            TextView tvDoctorNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctorNum == null) {
                break missingId;
            }

            id = R.id.tv_factory;
            TextView tvFactory = ViewBindings.findChildViewById(rootView, id);
            if (tvFactory == null) {
                break missingId;
            }

            id = R.id.tv_guige;
            TextView tvGuige = ViewBindings.findChildViewById(rootView, id);
            if (tvGuige == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_office_name;
            TextView tvOfficeName = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficeName == null) {
                break missingId;
            }

            id = R.id.tv_open_num;
            TextView tvOpenNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenNum == null) {
                break missingId;
            }

            id = R.id.tv_open_people_num;
            TextView tvOpenPeopleNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenPeopleNum == null) {
                break missingId;
            }

            id = R.id.tv_share_num;
            TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
            if (tvShareNum == null) {
                break missingId;
            }

            id = R.id.tv_time_30;
            TextView tvTime30 = ViewBindings.findChildViewById(rootView, id);
            if (tvTime30 == null) {
                break missingId;
            }

            id = R.id.tv_time_60;
            TextView tvTime60 = ViewBindings.findChildViewById(rootView, id);
            if (tvTime60 == null) {
                break missingId;
            }

            id = R.id.tv_time_90;
            TextView tvTime90 = ViewBindings.findChildViewById(rootView, id);
            if (tvTime90 == null) {
                break missingId;
            }

            id = R.id.tv_time_line_30;
            TextView tvTimeLine30 = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLine30 == null) {
                break missingId;
            }

            id = R.id.tv_time_line_60;
            TextView tvTimeLine60 = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLine60 == null) {
                break missingId;
            }

            id = R.id.tv_time_line_90;
            TextView tvTimeLine90 = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLine90 == null) {
                break missingId;
            }

            id = R.id.tv_xx_days;
            TextView tvXxDays = ViewBindings.findChildViewById(rootView, id);
            if (tvXxDays == null) {
                break missingId;
            }

            id = R.id.tv_xx_duration;
            TextView tvXxDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvXxDuration == null) {
                break missingId;
            }

            // Unlike its neighbours this id is spelled tvXxFirstContent in camel case, so the
            // layout must declare exactly that name; an id spelled tv_xx_first_content would count
            // as missing and binding would stop here.
            id = R.id.tvXxFirstContent;
            TextView tvXxFirstContent = ViewBindings.findChildViewById(rootView, id);
            if (tvXxFirstContent == null) {
                break missingId;
            }

            id = R.id.tv_xx_times;
            TextView tvXxTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvXxTimes == null) {
                break missingId;
            }

            id = R.id.vip_doctor_detail;
            TextView vipDoctorDetail = ViewBindings.findChildViewById(rootView, id);
            if (vipDoctorDetail == null) {
                break missingId;
            }

            id = R.id.xsbf_detail;
            TextView xsbfDetail = ViewBindings.findChildViewById(rootView, id);
            if (xsbfDetail == null) {
                break missingId;
            }

            id = R.id.xxbf_detail;
            // Last required lookup; getting past this check means every listed view exists.
            TextView xxbfDetail = ViewBindings.findChildViewById(rootView, id);
            if (xxbfDetail == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; a root of another type throws
            // ClassCastException here even after every child was found.
            return new ActivityTaskProgressBinding((RelativeLayout) rootView, dhbfDetail, ll30,
                    ll60, ll90, llBhcp, llCompany, llGuige, llName, sv, tvCallDoctorNum,
                    tvCallDuration, tvCallTimes, tvCoverNum, tvDoctorNum, tvFactory, tvGuige,
                    tvName, tvNum, tvOfficeName, tvOpenNum, tvOpenPeopleNum, tvShareNum, tvTime30,
                    tvTime60, tvTime90, tvTimeLine30, tvTimeLine60, tvTimeLine90, tvXxDays,
                    tvXxDuration, tvXxFirstContent, tvXxTimes, vipDoctorDetail, xsbfDetail,
                    xxbfDetail);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // package:type/entry name, so the message shows the layout id instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate get either a
        // complete binding or an exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
