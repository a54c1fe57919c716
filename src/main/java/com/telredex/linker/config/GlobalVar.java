package com.telredex.linker.config;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telredex.linker.functional.team.bean.TeamBean;
import com.telredex.linker.functional.workflow.bean.FormBean;
import com.telredex.linker.functional.workflow.bean.ProcessParentUserBean;
import com.telredex.linker.functional.workflow.bean.SignPersonBean;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.bean.WorkItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide state shared between screens.
 */
public class GlobalVar {

    /** whether a login has completed in this process */
    public static boolean IS_LOGIN = false;
    /** the new home screen (MainActivityNew2) instead of MainActivityNew */
    public static boolean IS_NEW_EDITION = true;

    /** set when the matching third-party SDK init has been started */
    public static boolean initUM = false;
    public static boolean initMap = false;
    public static boolean initX5 = false;

    /** 1 when the device is rooted or an emulator, sent as jailbreakFlag */
    public static int isRoot = 0;

    /** company settings: 0 lets customer phone numbers be edited; 0 leaves product progress off */
    public static int appCustomerUpdate = 0;
    public static int taskProductsProgressOn = 0;

    /** unread counts */
    public static int todoTaskCount = 0;
    public static int copyUnReadCount = 0;
    public static int expenseDeclareUnRead = 0;
    public static Map<String, Integer> unreadNumByMenu = new HashMap<>();

    /** team members by user id: the own team, and the whole company */
    public static Map<String, TeamBean> allMember = new LinkedHashMap<>();
    public static Map<String, TeamBean> allCompanyMember = new LinkedHashMap<>();

    /** screens of the quick task flow, closed together when it ends */
    public static List<Activity> kuaijieUseActivity = new ArrayList<>();

    /** the flow-statistics menu entries */
    public static ArrayList<WorkItem> lltjList = new ArrayList<>();

    /** notification type code -> WeChat mini program appid */
    public static Map<String, String> showWxMpTypeMap = new HashMap<>();

    /** the workflow form item being edited and where it is shown */
    public static FormBean currentFormBean;
    public static String currentFormName;
    public static RecyclerView.Adapter<?> currentAdapter;
    public static BaseViewHolder currentViewHolder;
    public static ProcessParentUserBean currentProcessParentUserBean;
    public static List<TeamUser> selectedInnerUserList_process = new ArrayList<>();
    /** "userName=phone" -> sign-in person added or removed on the form */
    public static Map<String, SignPersonBean> operaPersonMap = new LinkedHashMap<>();
}
