/*
 * Routes a workbench menu item to a screen according to the string code in its href field. Codes
 * starting with 9 open an H5 page in a WebView with the user id appended. Fixed codes from 101 to
 * 300 each start one activity, often after logging an analytics event with MobclickAgent. Creation
 * codes first call clearCacheCreateTask to empty selections shared through static AppConst
 * collections, then start the screen for result with request code 1001. Some codes pick the screen
 * by AppConst.ISTEAM or pass extras such as taskType or academic_type.
 */
package com.telredex.linker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mmkv.MMKV;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.WebViewSystemActivity;
import com.telredex.linker.functional.addCusAndOrg.AddCusAndOrgActivity;
import com.telredex.linker.functional.customer.ContactNewActivity;
import com.telredex.linker.functional.dailyQuestion.DailyQuestionRecordsActivity;
import com.telredex.linker.functional.dataVisualization.VisualizationHomeActivity;
import com.telredex.linker.functional.main.ContactActivity;
import com.telredex.linker.functional.main.CreateWXTaskActivity;
import com.telredex.linker.functional.other.PurchasingAnalysisActivity;
import com.telredex.linker.functional.quota.QuotaHomeActivity;
import com.telredex.linker.functional.quota.QuotaHomeDisActivity;
import com.telredex.linker.functional.scenephoto.ScenePicActivity;
import com.telredex.linker.functional.task.MapQuickDoTaskActivity;
import com.telredex.linker.functional.taskVisualization.VisualizationActivity2;
import com.telredex.linker.functional.team.TeamUtils;
import com.telredex.linker.functional.team.bean.TeamBean;
import com.telredex.linker.functional.workflow.WorkFlowHomeActivity;
import com.telredex.linker.ui.activity.AcademicActivity;
import com.telredex.linker.ui.activity.CreateAcademicTaskActivity;
import com.telredex.linker.ui.activity.QuickCreateTaskActivity2;
import com.telredex.linker.ui.activity.SeeProductInforActivity;
import com.telredex.linker.ui.activity_.FinalPayment.FinalPaymentProgressActivity2;
import com.telredex.linker.ui.activity_.authorize.AuthorizeApplyActivity;
import com.telredex.linker.ui.activity_.authorize.AuthorizeNewActivity;
import com.telredex.linker.ui.activity_.knowledge.KnowledgeFieldActivity;
import com.telredex.linker.ui.activity_.meeting.MeetingListAcitivity;
import com.telredex.linker.ui.activity_.online.CustomerAnalysisActivity;
import com.telredex.linker.ui.activity_.online.CustomerInfoActivity;
import com.telredex.linker.ui.activity_.sign.SignActivity;
import com.telredex.linker.ui.activity_.sign.SignCardActivity;
import com.telredex.linker.ui.activity_.sign.SignStatisticsActivity;
import com.telredex.linker.ui.activity_.studytest.CloudClassRoomActivity;
import com.telredex.linker.ui.activity_.studytest.TestListActivity;
import com.telredex.linker.ui.activity_.survey.SurveyListAcitivity;
import com.telredex.linker.ui.activity_.task.CreateTaskActivity;
import com.telredex.linker.ui.activity_.work.FlowStatisicActivity;
import com.telredex.linker.ui.activity_.workreport.WorkReportManagerActivity;
import com.telredex.linker.ui.activity_.workreport.WorkReportPersonalActivity;
import com.telredex.linker.utils.bean.WorkItem;
import com.telredex.linker.utils.utils.ImageUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MenuJump {

    /**
     * 跳转方法
     */
    public static void menuGoTo(Context context, WorkItem bean) {
        // The context must be an Activity: this cast runs before any code check, so a non-Activity
        // context throws here even for codes that only call context.startActivity.
        Activity activity = (Activity) context;
        String goTo = bean.href;
        // A null href does nothing; a non-null code that matches no branch also falls through
        // without navigating.
        if (null == goTo) {
            return;
        }
        // Checked first, so any href beginning with 9 is a web link whatever follows; every fixed
        // code below begins with 1, 2 or 3, so none is shadowed.
        if (goTo.startsWith("9")) {//H5的跳转 同时需要统计
            String url = bean.target;
            // target is resolved through ImageUtils.getUrl before the user id is appended as a
            // query parameter.
            url = ImageUtils.getUrl(url);
            // The separator depends on whether a query already exists: a url ending in page
            // becomes page?userId=7, while page?tab=1 becomes page?tab=1&userId=7.
            if (url.contains("?")) {
                url += "&userId=" + AppConst.USER.getId();
            } else {
                url += "?userId=" + AppConst.USER.getId();
            }
            // The H5 click is logged with the item name as the event label before the page opens.
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "click_page_h5", bean.name);
            Intent intent = new Intent(context, WebViewSystemActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", bean.name);
            context.startActivity(intent);
        } else if ("101".equals(goTo)) {
            goToActivity(context, CustomerInfoActivity.class);
        } else if ("102".equals(goTo)) {
            Intent intent = new Intent(context, SeeProductInforActivity.class);
            intent.putExtra("from", "工作台");
            context.startActivity(intent);
        } else if ("103".equals(goTo)) {
            goToActivity(context, KnowledgeFieldActivity.class);
        } else if ("104".equals(goTo)) {
            MobclickAgent.onEvent(context, "work_report");
            // Team users get the manager view of work reports; everyone else gets their personal
            // report screen.
            if (AppConst.ISTEAM) {
                goToActivity(context, WorkReportManagerActivity.class);
            } else {
                goToActivity(context, WorkReportPersonalActivity.class);
            }
        } else if ("105".equals(goTo)) {
            goToActivity(context, AcademicActivity.class);
        } else if ("106".equals(goTo)) {
            // Unlike the 9 codes, only a from extra is passed to the WebView here, no url extra.
            Intent intent = new Intent(context, WebViewSystemActivity.class);
            intent.putExtra("from", "统计分析");
            context.startActivity(intent);
        } else if ("107".equals(goTo)) {
            MobclickAgent.onEvent(context, "work_questionnaire");
            goToActivity(context, SurveyListAcitivity.class);
        } else if ("108".equals(goTo)) {
            MobclickAgent.onEvent(context, "work_classroom");
            goToActivity(context, CloudClassRoomActivity.class);
        } else if ("109".equals(goTo)) {
            MobclickAgent.onEvent(context, "work_attendance");
            // Team users get attendance statistics; everyone else gets the clock-in card.
            if (AppConst.ISTEAM) {
                goToActivity(context, SignStatisticsActivity.class);
            } else {
                goToActivity(context, SignCardActivity.class);
            }
        } else if ("110".equals(goTo)) {
            MobclickAgent.onEvent(context, "work_online");
            goToActivity(context, CustomerAnalysisActivity.class);
        } else if ("111".equals(goTo)) {
            goToActivity(context, MeetingListAcitivity.class);
        } else if ("112".equals(goTo)) {
            goToActivity(context, AuthorizeNewActivity.class);
        } else if ("113".equals(goTo)) {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "work_sales_target");

            goToActivity(context, QuotaHomeActivity.class);
        } else if ("114".equals(goTo)) {
            // The raw cast requires bean.chilelist to really be an ArrayList, and because it
            // travels as a Serializable extra its items must serialise.
            ArrayList<WorkItem> childList = (ArrayList) bean.chilelist;
            Intent intent = new Intent(context, FlowStatisicActivity.class);
            intent.putExtra("list", childList);
            context.startActivity(intent);
        } else if ("115".equals(goTo)) {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "work_settlement_progress");
            goToActivity(context, FinalPaymentProgressActivity2.class);
        } else if ("116".equals(goTo)) {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "work_distribution_target");
            goToActivity(context, QuotaHomeDisActivity.class);
        } else if ("117".equals(goTo)) {
            goToActivity(context, ContactNewActivity.class);
        } else if ("118".equals(goTo)) {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "work_examination");
            goToActivity(context, TestListActivity.class);
        } else if ("119".equals(goTo)) {
            //"授权申请"
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "work_apply_authorization");
            goToActivity(context, AuthorizeApplyActivity.class);
        } else if ("120".equals(goTo)) {
            //新增客户
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "work_addcustomer");
            goToActivity(context, AddCusAndOrgActivity.class);
        } else if ("121".equals(goTo)) {
            // When team mode is on but GlobalVar.allMember is empty, the team tree cached in MMKV
            // under the user id plus teamBean is handed to TeamUtils before the visualization
            // screen opens.
            if (AppConst.ISTEAM && GlobalVar.allMember.size() == 0) {
                try {
                    TeamBean teamBean = MMKV.defaultMMKV().decodeParcelable(
                            AppConst.USER.getId() + "teamBean", TeamBean.class);
                    TeamUtils.INSTANCE.teamListAnalysis(teamBean.getChildList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            goToActivity(context, VisualizationActivity2.class);
        } else if ("122".equals(goTo)) {
            //每日一题
            goToActivity(context, DailyQuestionRecordsActivity.class);
        } else if ("200".equals(goTo)) {
            //创建任务
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_task", "创建任务");
            // Leftover selections are cleared so the creation screen starts empty; 1001 is the
            // request code the calling activity's onActivityResult receives.
            clearCacheCreateTask();
            activity.startActivityForResult(new Intent(context, CreateTaskActivity.class), 1001);
        } else if ("201".equals(goTo)) {
            //快捷拜访
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_task", "快捷拜访");
            clearCacheCreateTask();
            activity.startActivityForResult(new Intent(context, QuickCreateTaskActivity2.class), 1001);
        } else if ("202".equals(goTo)) {
            //创建医院任务
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_task", "医院任务");
            clearCacheCreateTask();
            Intent intent = new Intent(context, CreateTaskActivity.class);
            // taskType tells CreateTaskActivity which organisation type the task is for; these
            // values are the same org type keys MapUtils switches on.
            intent.putExtra("taskType", "hospital");
            activity.startActivityForResult(intent, 1001);
        } else if ("203".equals(goTo)) {
            //创建药店任务
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_task", "药店任务");
            clearCacheCreateTask();
            Intent intent = new Intent(context, CreateTaskActivity.class);
            intent.putExtra("taskType", "pharmacy");
            activity.startActivityForResult(intent, 1001);
        } else if ("204".equals(goTo)) {
            //创建商业任务，也就是分销商
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_task", "商业任务");
            clearCacheCreateTask();
            Intent intent = new Intent(context, CreateTaskActivity.class);
            intent.putExtra("taskType", "distributor");
            activity.startActivityForResult(intent, 1001);
        } else if ("205".equals(goTo)) {
            //创建分销商任务
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_task", "分销商任务");
            clearCacheCreateTask();
            Intent intent = new Intent(context, CreateTaskActivity.class);
            intent.putExtra("taskType", "individual");
            activity.startActivityForResult(intent, 1001);
        } else if ("206".equals(goTo)) {
            //创建诊所任务
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_task", "诊所任务");
            clearCacheCreateTask();
            Intent intent = new Intent(context, CreateTaskActivity.class);
            intent.putExtra("taskType", "clinic");
            activity.startActivityForResult(intent, 1001);
        } else if ("208".equals(goTo)) {
            //创建商超任务
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_task", "商超任务");
            clearCacheCreateTask();
            Intent intent = new Intent(context, CreateTaskActivity.class);
            intent.putExtra("taskType", "market");
            activity.startActivityForResult(intent, 1001);

        } else if ("210".equals(goTo)) {//创建新的学术会议
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_activity", "新建-学术活动");
            clearCacheCreateTask();
            activity.startActivityForResult(new Intent(context, CreateAcademicTaskActivity.class), 1001);
        } else if ("211".equals(goTo)) {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_activity", "新建-科室会");

            clearCacheCreateTask();
            Intent intent = new Intent(context, CreateAcademicTaskActivity.class);
            // academic_type selects the meeting kind; the plain 210 entry sends none, and 211 to
            // 214 send 6, 104, 5 and 107.
            intent.putExtra("academic_type", "6");
            activity.startActivityForResult(intent, 1001);
        } else if ("212".equals(goTo)) {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_activity", "新建-城市会");

            clearCacheCreateTask();
            Intent intent = new Intent(context, CreateAcademicTaskActivity.class);
            intent.putExtra("academic_type", "104");
            activity.startActivityForResult(intent, 1001);
        } else if ("213".equals(goTo)) {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_activity", "新建-培训会");

            clearCacheCreateTask();
            Intent intent = new Intent(context, CreateAcademicTaskActivity.class);
            intent.putExtra("academic_type", "5");
            activity.startActivityForResult(intent, 1001);
        } else if ("214".equals(goTo)) {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_activity", "新建-宣贯会");

            clearCacheCreateTask();
            Intent intent = new Intent(context, CreateAcademicTaskActivity.class);
            intent.putExtra("academic_type", "107");
            activity.startActivityForResult(intent, 1001);
        } else if ("223".equals(goTo)) {//手动打卡
            // Manual clock-in opens with show set to false; from this code on, every screen is
            // started without a result.
            clearCacheCreateTask();
            Intent intent = new Intent(context, SignActivity.class);
            intent.putExtra("show", false);
            activity.startActivity(intent);
        } else if ("230".equals(goTo)) {//品牌展示
            clearCacheCreateTask();
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_task", "品牌展示");
            Intent intent = new Intent(context, CreateTaskActivity.class);
            // Brand display reuses CreateTaskActivity with taskType BRAND, but unlike the other
            // task codes it is not started for result.
            intent.putExtra("taskType", "BRAND");
            activity.startActivity(intent);
        } else if ("231".equals(goTo)) {
            clearCacheCreateTask();
            // Clears the creation cache, as 223, 230 and 233 do; 232 and the photo, analysis and
            // workflow codes leave it untouched.
            activity.startActivity(new Intent(context, MapQuickDoTaskActivity.class));
        } else if ("232".equals(goTo)) {
            activity.startActivity(new Intent(context, ContactActivity.class));
        } else if ("233".equals(goTo)) {//新建微信任务
            clearCacheCreateTask();
            activity.startActivity(new Intent(context, CreateWXTaskActivity.class));
        } else if ("240".equals(goTo)) {//现场照片
            // Both photo codes open the same screen and differ only in the from extra, work or
            // menu.
            activity.startActivity(new Intent(context, ScenePicActivity.class)
                    .putExtra("from", "work"));
        } else if ("241".equals(goTo)) {//增加照片，同“现场照片”
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "add_photograph");
            activity.startActivity(new Intent(context, ScenePicActivity.class)
                    .putExtra("from", "menu"));
        } else if ("250".equals(goTo)) {//数据可视化
            activity.startActivity(new Intent(context, VisualizationHomeActivity.class));
        } else if ("260".equals(goTo)) {//采购分析
            activity.startActivity(new Intent(context, PurchasingAnalysisActivity.class));
        } else if ("300".equals(goTo)) {//流程审批首页
            activity.startActivity(new Intent(context, WorkFlowHomeActivity.class));
        }
    }

    /**
     * 跳转不携带参数
     */
    private static void goToActivity(Context context, Class clazz) {
        // Starts the target from the given context with no extras and no request code.
        context.startActivity(new Intent(context, clazz));
    }

    /**
     * 清除缓存的数据
     */
    public static void clearCacheCreateTask() {
        // Empties every creation-related static collection in AppConst, then resets DEVICE to null
        // and QUICKTASK to false, so a new task does not inherit a previous one's products, files
        // or visit choices. Each collection must already exist, since clear() is called on it
        // directly.
        AppConst.EXPAND_PRODUCT_LIST.clear();
        AppConst.FILE_SELECTED_MAP.clear();
        AppConst.VISIT_SELETE.clear();

        AppConst.SELECT_PRODUCT_LIST.clear();
        AppConst.FILE_SELECTED_NUMBERS.clear();
        AppConst.FileAllList.clear();
        AppConst.PRODUCT_FLIELIST.clear();
        AppConst.ALL_DATA_LIST.clear();
        AppConst.SELECT_PRODUCT_LIST_BYFILE.clear();
        AppConst.DEVICE = null;
        AppConst.QUICKTASK = false;
    }
}
