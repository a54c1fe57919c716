/*
 * Holds the data of one task as a serializable bean: its times, sign-in and sign-out state,
 * customer, product, organisation and creator details, a nested User, and lists of people,
 * products, files and videos. Nothing is computed here. Each getter returns its field and each
 * setter stores its argument without checks, and most fields are public, so direct field access
 * and the accessors are interchangeable. Several similar values are kept in separate fields, and
 * writing one never updates another. Serializing a Task requires every object it holds to be
 * serializable, and since no serialVersionUID is declared, adding or removing fields changes the
 * derived one and stops older serialized copies from loading.
 */
package com.telredex.linker.utils.bean;

import com.telredex.linker.functional.main.bean.JingPinBean;
import com.telredex.linker.ui.activity_.task.gson.BoyaTaskCheckBean;

import java.io.Serializable;
import java.util.List;

/**
 * 任务实体类
 */
public class Task implements Serializable {
    /**
     * Being a primitive int, this defaults to 0 until set, so an unset status cannot be told apart
     * from a status of 0. It is separate from the String signState further down.
     */
    public int actStatus;//签到状态
    public int actStatus2;//签退状态
    public String taskGroupid;
    /**
     * Times here and in startDate/endDate are plain strings with no format checked, so any parsing
     * or comparison is left to callers. The overStartTime and overEndTime flags are stored on
     * their own and are not computed from these values.
     */
    public String startTime;//开始时间
    public String endTime;//结束时间
    public String title;//任务标题
    public String content;//任务内容
    /**
     * Kept apart from creatId. getCreateById and getCreatId each read only their own field, so
     * code that fills one leaves the other null.
     */
    public String createById;//创建人ID
    public String id;//任务id
    public String visitUserName;//客户姓名
    public String visitType;//拜访类型
    public String remarks;//备注
    public String status;//任务状态
    public String followUserName;//跟合人姓名
    public String productId;//产品id
    public String productName;//产品名称
    public String visitTypeId;//拜访类型Id
    public String visitTypeName;//拜访类型名称
    public String addressAbbr;
    public String cusName, fileNumber;
    public String creatName;//创建人姓名
    public String creatId;//创建人ID
    public String taskType;//任务类型
    public String planAdd;//计划路径
    public String swfwType;//服务类型

    public int getActStatus2() {
        return actStatus2;
    }

    public void setActStatus2(int actStatus2) {
        this.actStatus2 = actStatus2;
    }

    /**
     * Unlike most fields, this one and the next two are private, so code outside the class reaches
     * them only through their accessors.
     */
    private String nickName;
    private List<JingPinBean> jingpinList;
    private String picTypeList;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this Task's list. The same holds for getProductList and getCustomerList.
     */
    public List<JingPinBean> getJingpinList() {
        return jingpinList;
    }

    public void setJingpinList(List<JingPinBean> jingpinList) {
        this.jingpinList = jingpinList;
    }

    public String getPicTypeList() {
        return picTypeList;
    }

    public void setPicTypeList(String picTypeList) {
        this.picTypeList = picTypeList;
    }


    /**
     * With no java.io import, File here is the type of that name in this package. Its elements
     * must be serializable for a Task to serialize.
     */
    public List<File> enclsourceList;

    /**
     * 签到签退
     */
    private String signOutDate;
    /**
     * Public with no accessors, while signOutDate is private with them. Setting either date leaves
     * the other unchanged.
     */
    public String signInDate;

    public String getSignOutDate() {
        return signOutDate;
    }

    public void setSignOutDate(String signOutDate) {
        this.signOutDate = signOutDate;
    }

    /**
     * 拜访开始结束时间
     */

    public String startDate;
    public String endDate;
    public String scopetype;

    /**
     * This and the next two counters default to 0 when never set, unlike the boxed callsNum below,
     * which defaults to null.
     */
    public int callsTime;//拨打电话时长
    public int shenyuTime;
    public int tingliuTime;
    public boolean overStartTime, overEndTime;

    /**
     * 新建活动
     */
    public int productNum;//产品数量
    /**
     * Kept as raw text, and nothing in this class parses it.
     */
    public String contentJson;
    /**
     * Private with accessors, while innerPersion is public. The single TeamUser in customer is a
     * further separate field, so filling the list does not set customer.
     */
    private List<TeamUser> customerList;
    public List<TeamUser> innerPersion;
    public String manName;
    public String manDes;
    public TeamUser manNameUser;
    private List<Product> productList;
    public List<Product> extendActivityList;//附带活动

    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    public String getVisitTypeName() {
        return visitTypeName;
    }

    public void setVisitTypeName(String visitTypeName) {
        this.visitTypeName = visitTypeName;
    }

    public String getManName() {
        return manName;
    }

    public void setManName(String manName) {
        this.manName = manName;
    }

    public List<TeamUser> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<TeamUser> customerList) {
        this.customerList = customerList;
    }

    private TeamUser customer;

    public TeamUser getCustomer() {
        return customer;
    }

    public void setCustomer(TeamUser customer) {
        this.customer = customer;
    }

    public String getPlanAdd() {
        return planAdd;
    }

    public void setPlanAdd(String planAdd) {
        this.planAdd = planAdd;
    }

    public String getSwfwType() {
        return swfwType;
    }

    public void setSwfwType(String swfwType) {
        this.swfwType = swfwType;
    }

    public String getVisitTypeId() {
        return visitTypeId;
    }

    public void setVisitTypeId(String visitTypeId) {
        this.visitTypeId = visitTypeId;
    }

    /**
     * transferActivity is a String kept apart from the boolean tranferFlage, and setting either
     * leaves the other as it was.
     */
    public String activityId, transferActivity, pubDate;

    public String cusId, chatRoomId;

    /**
     * Coordinates are strings, so callers must parse them before any numeric use, and a null or
     * non-numeric value makes that parse fail.
     */
    public String lon, lat;//经度,纬度
    public String signState;//签到状态
    public String mainHead;//主要负责人
    public String mainTaskId;

    /**
     * This and the next two fields are boxed, so they are null when absent. Unboxing a null into a
     * long or int throws NullPointerException.
     */
    public Long meetingRoomNo;
    public Integer roomNo;
    public Integer meetStatus;
    public String meetStatusName;

    public Integer callsNum;

    /**
     * May return null when the count was never set. Assigning the result straight to an int then
     * throws NullPointerException.
     */
    public Integer getCallsNum() {
        return callsNum;
    }

    public void setCallsNum(Integer callsNum) {
        this.callsNum = callsNum;
    }

    public String getQuickFlag() {
        return quickFlag;
    }

    public void setQuickFlag(String quickFlag) {
        this.quickFlag = quickFlag;
    }

    public String quickFlag;//是否快速填写

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public boolean isTranferFlage() {
        return tranferFlage;
    }

    public void setTranferFlage(boolean tranferFlage) {
        this.tranferFlage = tranferFlage;
    }

    public String getCreatName() {
        return creatName;
    }

    public void setCreatName(String creatName) {
        this.creatName = creatName;
    }

    public String getCreatId() {
        return creatId;
    }

    public void setCreatId(String creatId) {
        this.creatId = creatId;
    }

    //提交状态
    public String submitStatus;

    public String getSubmitStatus() {
        return submitStatus;
    }

    public void setSubmitStatus(String submitStatus) {
        this.submitStatus = submitStatus;
    }

    public boolean tranferFlage;//用于标记是否可转化为活动

    public String getTransferActivity() {
        return transferActivity;
    }

    public void setTransferActivity(String transferActivity) {
        this.transferActivity = transferActivity;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMainHead() {
        return mainHead;
    }

    public void setMainHead(String mainHead) {
        this.mainHead = mainHead;
    }

    /**
     * Reads only feedbackId with a lowercase b. The feedBackId field declared next to it has no
     * accessor.
     */
    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    /**
     * Returns the task's own id. The creator's id is held separately in user.id, createById and
     * creatId.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getQrstr() {
        return qrstr;
    }

    public void setQrstr(String qrstr) {
        this.qrstr = qrstr;
    }

    public String getTaskGroupid() {
        return taskGroupid;
    }

    public void setTaskGroupid(String taskGroupid) {
        this.taskGroupid = taskGroupid;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * Reads taskTitle, which is a different field from the title returned by getTitle, so each
     * must be set on its own.
     */
    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isOverStartTime() {
        return overStartTime;
    }

    public void setOverStartTime(boolean overStartTime) {
        this.overStartTime = overStartTime;
    }

    public boolean isOverEndTime() {
        return overEndTime;
    }

    public void setOverEndTime(boolean overEndTime) {
        this.overEndTime = overEndTime;
    }

    public String getFileNumber() {
        return fileNumber;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }

    public String getTimeKey() {
        return timeKey;
    }

    public void setTimeKey(String timeKey) {
        this.timeKey = timeKey;
    }

    public String getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(String finishFlag) {
        this.finishFlag = finishFlag;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isNoteTask() {
        return noteTask;
    }

    public void setNoteTask(boolean noteTask) {
        this.noteTask = noteTask;
    }

    public boolean isCreatUserTask() {
        return creatUserTask;
    }

    public void setCreatUserTask(boolean creatUserTask) {
        this.creatUserTask = creatUserTask;
    }

    public boolean isOverFeek() {
        return overFeek;
    }

    public void setOverFeek(boolean overFeek) {
        this.overFeek = overFeek;
    }

    public boolean isChaoChe() {
        return chaoChe;
    }

    public void setChaoChe(boolean chaoChe) {
        this.chaoChe = chaoChe;
    }

    public boolean isFeekFlage() {
        return feekFlage;
    }

    public void setFeekFlage(boolean feekFlage) {
        this.feekFlage = feekFlage;
    }

    public boolean isFllowTask() {
        return fllowTask;
    }

    public void setFllowTask(boolean fllowTask) {
        this.fllowTask = fllowTask;
    }

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }

    public String getActTimeUse() {
        return actTimeUse;
    }

    public void setActTimeUse(String actTimeUse) {
        this.actTimeUse = actTimeUse;
    }

    public String getCreateById() {
        return createById;
    }

    public void setCreateById(String createById) {
        this.createById = createById;
    }

    public String getFollowUserName() {
        return followUserName;
    }

    public void setFollowUserName(String followUserName) {
        this.followUserName = followUserName;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getVisitUserName() {
        return visitUserName;
    }

    public void setVisitUserName(String visitUserName) {
        this.visitUserName = visitUserName;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getActStatus() {
        return actStatus;
    }

    public void setActStatus(int actStatus) {
        this.actStatus = actStatus;
    }

    public String getMainTaskId() {
        return mainTaskId;
    }

    public void setMainTaskId(String mainTaskId) {
        this.mainTaskId = mainTaskId;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Differs from feedbackId on the next line only by letter case. It is reachable only as a
     * public field.
     */
    public String feedBackId;
    public String feedbackId;

    public String finishFlag;

    /**
     * Null until set. getUser hands back this same object, so changes made through it show in the
     * Task.
     */
    public User user;

    public String timeKey;//时间标识轴
    public String activityType;//拜访类型值
    public String actTimeUse;//耗时
    public BoyaTaskCheckBean boyaTaskCheck;

    public String pullAddr;
    public String notificationType;

    /**
     * As a static nested class it keeps no hidden reference to an enclosing Task, so a User can be
     * created and serialized on its own.
     */
    public static class User implements Serializable {
        public String id;//创建人ID
        public String name;//创建人姓名
        public String loginFlag;
        public String roleNames;//角色
        /**
         * Defaults to false when never set.
         */
        public boolean admin;//是否管理员


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLoginFlag() {
            return loginFlag;
        }

        public void setLoginFlag(String loginFlag) {
            this.loginFlag = loginFlag;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }
    }


    public String taskTitle;//任务标题

    /**
     * A list, while followUserName is a single String. No code here keeps the two consistent.
     */
    public List<String> followUserId;
    public String isshow;
    /**
     * An int rather than a boolean, defaulting to 0, while isshow beside it is a String.
     */
    public int isMedical;
    public String qrstr;

    public String orgId; //机构id
    public String orgName; //机构名称
    public String orgType; //机构类型

    public String createDate;
    public String updateDate;

    public String accessUrl; //头像地址

    public String visitValue;

    /**
     * All six flags default to false, and each is read through its is-prefixed getter.
     */
    public boolean overFeek, chaoChe, feekFlage, noteTask, creatUserTask, fllowTask;

    public String readStatus;

    public String contentUrl;
    /**
     * Holds VideoItem entries, which are serializable, so this list does not block serializing a
     * Task.
     */
    public List<VideoItem> videoList;
    /**
     * These summary values are plain public strings with no accessors.
     */
    public String internalTotal, suppletDate, suppletNotes, actualInternalTotal,
            sumUp;


}
