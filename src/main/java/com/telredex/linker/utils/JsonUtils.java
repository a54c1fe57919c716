/*
 * Reads the server's response envelope, a JSON object with a "meta" block (success flag, message,
 * code) and a "data" payload, through static fastjson helpers that catch every exception and
 * return a fixed fallback value instead. Each static helper parses the raw string again, so
 * reading status, message and data from one response costs one parse per call. A lazily created
 * singleton adds methods that copy named keys from a fastjson JSONObject into the app's bean
 * classes, a page check for paged results, and album serializers built with org.json. The
 * singleton also owns one shared waiting dialog that callers open and close through it.
 */
package com.telredex.linker.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.R;
import com.telredex.linker.diyview.CustomDialog;
import com.telredex.linker.utils.bean.Album;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.bean.SignInUser;
import com.telredex.linker.utils.bean.StudyTest;
import com.telredex.linker.utils.bean.StudyTest_disease;
import com.telredex.linker.utils.bean.Subject;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.List;

import org.json.JSONException;

public class JsonUtils {

    /**
     * Created lazily. It is volatile so that the double-checked lock in getInstance hands other
     * threads a fully constructed instance.
     */
    private static volatile JsonUtils jsonUtils = null;

    // 调用接口后判断错误信息

    /**
     * 获取返回的反馈状态
     *
     * @param feedBackStr
     * @return
     */
    public static boolean getFeedBackStatus(String feedBackStr) {
        // Starts false, so anything short of a true meta.success counts as failure. A parse
        // failure, a missing "meta", or a missing "success" (a null Boolean unboxed into the
        // boolean) all end in the catch and also give false.
        boolean feedBackStatus = false;
        try {
            JSONObject jsonObject = JSONObject.parseObject(feedBackStr);
            feedBackStatus = jsonObject.getJSONObject("meta").getBoolean("success");
        } catch (Exception e) {
            feedBackStatus = false;
            e.printStackTrace();
        }
        return feedBackStatus;
    }

    /**
     * 获取返回的反馈消息
     *
     * @param feedBackStr
     * @return
     */
    public static String getFeedBackMessage(String feedBackStr) {
        // A missing "message" key does not throw in fastjson and returns null. Only a parse
        // failure or a missing "meta" gives the fallback text below.
        String feedBackMessage = "";
        try {
            JSONObject jsonObject = JSONObject.parseObject(feedBackStr);
            feedBackMessage = jsonObject.getJSONObject("meta").getString("message");
        } catch (Exception e) {
            feedBackMessage = "数据解析错误";
            e.printStackTrace();
        }
        return feedBackMessage;
    }

    /**
     * 获取反馈的数据json
     *
     * @param feedBackStr
     * @return
     */
    public static JSONObject getFeedBackData(String feedBackStr) {
        // Null when the text cannot be parsed or has no "data" object, so callers must null-check
        // the result.
        JSONObject jsonDataObject = null;
        try {
            JSONObject jsonObject = JSONObject.parseObject(feedBackStr);
            jsonDataObject = jsonObject.getJSONObject("data");
        } catch (Exception e) {
            jsonDataObject = null;
            e.printStackTrace();
        }
        return jsonDataObject;
    }

    /**
     * 获取data元素为数组的反馈
     *
     * @param feedBackStr
     * @return
     */
    public static JSONArray getDataArray(String feedBackStr) {
        // Null on a parse failure and also when "data" is absent, so callers must null-check
        // before iterating.
        JSONArray dataJsonARR = null;
        try {
            JSONObject jsonObject = JSONObject.parseObject(feedBackStr);
            dataJsonARR = jsonObject.getJSONArray("data");
        } catch (Exception e) {
            dataJsonARR = null;
            e.printStackTrace();
        }
        return dataJsonARR;
    }

    /**
     * 获取反馈数据中整数内容
     *
     * @param feedBackStr
     * @return
     */
    public static int getFeedBackDataInteger(String feedBackStr) {
        // -1 is the failure sentinel. A missing "data" unboxes null into the int, lands in the
        // catch and also gives -1, so a real value of -1 cannot be told apart from a failure.
        int datasum = -1;
        try {
            JSONObject jsonObject = JSONObject.parseObject(feedBackStr);
            datasum = jsonObject.getInteger("data");
        } catch (Exception e) {
            datasum = -1;
            e.printStackTrace();
        }
        return datasum;
    }

    public static String getFeedBackDataString(String feedBackStr) {
        // A parse failure gives "". A missing "data" key makes getString return null, so callers
        // can see either null or "".
        String dataString = "";
        try {
            JSONObject jsonObject = JSONObject.parseObject(feedBackStr);
            dataString = jsonObject.getString("data");
        } catch (Exception e) {
            dataString = "";
            e.printStackTrace();
        }
        return dataString;
    }
    /**
     * 获取返回的反馈码
     *
     * @param feedBackStr
     * @return
     */
    public static int getFeedBackCode(String feedBackStr) {
        // 0 is the failure value. A missing "meta" or "code" ends in the catch, so a response
        // whose real code is 0 looks the same as a failure.
        int feedBackCode = 0;
        try {
            JSONObject jsonObject = JSONObject.parseObject(feedBackStr);
            feedBackCode = jsonObject.getJSONObject("meta").getInteger("code");
        } catch (Exception e) {
            feedBackCode = 0;
            e.printStackTrace();
        }
        return feedBackCode;
    }

    /**
     * Double-checked locking. The unlocked check skips synchronization once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static JsonUtils getInstance() {
        if (jsonUtils == null) {
            synchronized (JsonUtils.class) {
                if (jsonUtils == null) {
                    jsonUtils = new JsonUtils();
                }
            }
        }
        return jsonUtils;
    }

    /**
     * The one waiting dialog shared by every caller of the singleton, so at most one is open at a
     * time.
     */
    private CustomDialog mDialogWaiting;

    private JsonUtils() {

    }

    /**
     * 显示等待用户对话框
     *
     * @param context
     */
    public Dialog showWaitingDialog(Context context) {
        // Dismisses any dialog still open, so a second call replaces the first instead of stacking
        // another on top.
        hideWaitingDialog();
        View dialogView = View.inflate(context, R.layout.dialog_waiting, null);
        mDialogWaiting = new CustomDialog(context, dialogView, R.style.MyDialog);
        mDialogWaiting.show();
        // Not cancelable, so the back key cannot close it. It stays open until hideWaitingDialog
        // is called.
        mDialogWaiting.setCancelable(false);
        return mDialogWaiting;
    }

    /**
     * 隐藏等待用户对话框
     */
    public void hideWaitingDialog() {
        // Does nothing when no dialog is open, so it can be called repeatedly. Clearing the field
        // lets the dialog and its context be released.
        if (mDialogWaiting != null) {
            mDialogWaiting.dismiss();
            mDialogWaiting = null;
        }
    }

    /**
     * Copies each key as a string. A key the server leaves out passes null to its setter.
     */
    public File getFileFromJSONObject(JSONObject feedBack) {
        File feed = new File();
        feed.setId(feedBack.getString("id"));
        feed.setFileName(feedBack.getString("fileName"));
        feed.setFileType(feedBack.getString("fileType"));
        feed.setStorePath(feedBack.getString("storePath"));
        feed.setStoreMinPath(feedBack.getString("storeMinPath"));
        feed.setFileSuffix(feedBack.getString("fileSuffix"));
        feed.setContentUrl(feedBack.getString("contentUrl"));
        return feed;

    }

    /**
     * subjectType is read as an Integer. The other fields are strings that come through as null
     * when absent.
     */
    public Subject getSubjectFromJSONObject(JSONObject feedBack) {
        Subject subject = new Subject();
        subject.setId(feedBack.getString("id"));
        subject.setSubjectContent(feedBack.getString("subjectContent"));
        subject.setDelMark(feedBack.getString("delMark"));
        subject.setSubjectType(feedBack.getInteger("subjectType"));
        return subject;

    }


    public Album getAlbumFromJSONObject(JSONObject feedBack) {
        Album album = new Album();
        album.setName(feedBack.getString("name"));
        album.setId(feedBack.getString("id"));
        // The key "adress" is spelled as the server sends it, and getalbumJson writes the same
        // spelling back.
        album.setAdress(feedBack.getString("adress"));
        return album;
    }

    public TeamUser getTeamUserFromJSONObject(JSONObject user) {
        TeamUser teamUser = new TeamUser();
        teamUser.setId(user.getString("id"));
        teamUser.setLoginName(user.getString("loginName"));
        teamUser.setName(user.getString("name"));
        teamUser.setLoginFlag(user.getString("loginFlag"));
        teamUser.setOfficeId(user.getString("officeId"));
        // The admin flag comes from fastjson's getBoolean, which returns null when the key is
        // missing.
        teamUser.setAdmin(user.getBoolean("admin"));
        teamUser.setRoleNames(user.getString("roleNames"));
        return teamUser;
    }

    public SignInUser getSignInUserFromJSONObject(JSONObject user) {
        SignInUser teamUser = new SignInUser();
        teamUser.setName(user.getString("name"));
        teamUser.setSignInDate(user.getString("signInDate"));
        teamUser.setPersionType(user.getString("persionType"));
        return teamUser;
    }

    /**
     * Builds one album as JSON text with "eSize" fixed at "0" and an empty "descript". An upType
     * of -1 leaves the "upType" key out, and any other value is added, so upType 2 appends
     * "upType":2.
     */
    public String getalbumJson(Album album, int upType) {
        StringBuilder stringBuilder = new StringBuilder();
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            if (upType == -1) {
                stringBuilder = stringBuilder.append(jsonObject.put("eSize", "0").put("name", album.getName())
                        .put("adress", album.getAdress()).put("descript", "").toString());
            } else {
                stringBuilder = stringBuilder.append(jsonObject.put("eSize", "0").put("name", album.getName())
                        .put("adress", album.getAdress()).put("descript", "").put("upType", upType).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException nothing has been appended yet, so the result is "".
        return stringBuilder.toString();
    }

    /**
     * Joins the album objects with commas but adds no brackets. Two albums give {...},{...} and an
     * empty list gives "", so the caller must wrap the result to form a JSON array.
     */
    public String getAlbumListJson(List<Album> list, int upType) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                builder.append(getalbumJson(list.get(i), upType));
            } else {
                builder.append(",").append(getalbumJson(list.get(i), upType));
            }
        }
        return builder.toString();
    }

    /**
     * The server's "id" becomes the task group id and "title" becomes the task title. The other
     * keys map one to one.
     */
    public Task getAcademicFromJSONObject(JSONObject feedBack) {
        Task academicGroup = new Task();
        academicGroup.setTaskGroupid(feedBack.getString("id"));
        academicGroup.setVisitTypeId(feedBack.getString("visitTypeId"));
        academicGroup.setCreateDate(feedBack.getString("createDate"));
        academicGroup.setUpdateDate(feedBack.getString("updateDate"));
        academicGroup.setTaskTitle(feedBack.getString("title"));
        academicGroup.setActivityType(feedBack.getString("activityType"));
        academicGroup.setTranferFlage(feedBack.getBoolean("tranferFlage"));
        academicGroup.setCreatName(feedBack.getString("creatName"));
        academicGroup.setCreatId(feedBack.getString("creatId"));
        academicGroup.setSubmitStatus(feedBack.getString("submitStatus"));//报备状态
        academicGroup.setTransferActivity(feedBack.getString("transferActivity"));
        academicGroup.setMainHead(feedBack.getString("mainHead"));
        academicGroup.setStartTime(feedBack.getString("startTime"));
        academicGroup.setEndTime(feedBack.getString("endTime"));
        academicGroup.setActStatus(feedBack.getInteger("actStatus"));
        // actStatus2 is set only when present, so the Task keeps its own default when the server
        // omits it.
        if (feedBack.getInteger("actStatus2") != null) {
            academicGroup.setActStatus2(feedBack.getInteger("actStatus2"));
        }
        return academicGroup;
    }

    /**
     * pageNo, pageSize and count must all be present, since each unboxes into an int. Example:
     * pageNo 2, pageSize 10, count 25 gives 20 < 25, so true. pageNo 3 gives 30 < 25, so false.
     */
    public boolean hasMore(JSONObject feedBack) {
        int pageNo1 = feedBack.getInteger("pageNo");
        int pageSize1 = feedBack.getInteger("pageSize");
        int count = feedBack.getInteger("count");
        if (count > 0) {
            return pageNo1 * pageSize1 < count;
        } else {
            // Without a positive count, more pages exist unless the server's "lastPage" flag is
            // set. A missing flag gives true.
            return !feedBack.getBooleanValue("lastPage");
        }

    }

    public Product getProductFromJSONObject(JSONObject feedBack) {
        Product product=new Product();
        product.setId(feedBack.getString("id"));
        // Falls back to the "productId" key when "id" is missing, so both response shapes fill the
        // same id.
        if (product.getId()==null){
            product.setId(feedBack.getString("productId"));
        }
        product.setProductName(feedBack.getString("productName"));
        product.setProductGuige(feedBack.getString("productGuige"));
        product.setProductFactory(feedBack.getString("productFactory"));
        return product;
    }


    public StudyTest getStudyTestFromJSONObject(JSONObject feedBack) {
        StudyTest test=new StudyTest();
        test.setId(feedBack.getString("id"));
        test.setUpdateDate(feedBack.getString("updateDate"));
        test.setExamId(feedBack.getString("examId"));
        test.setStartTime(feedBack.getString("startTime"));
        test.setEndTime(feedBack.getString("endTime"));
        test.setExamState(feedBack.getString("examState"));
        test.setExamStateLabel(feedBack.getString("examStateLabel"));
        test.setExamType(feedBack.getString("examType"));
        test.setExamTypeLabel(feedBack.getString("examTypeLabel"));
        test.setEndAnswerTime(feedBack.getString("endAnswerTime"));
        test.setStartAnswerTime(feedBack.getString("startAnswerTime"));
        test.setCreateByName(feedBack.getString("createByName"));
        test.setExamName(feedBack.getString("examName"));
        test.setExamQrcodeAddr(feedBack.getString("examQrcodeAddr"));
        test.setExamQrcodeAddrAPP(feedBack.getString("examQrcodeAddrAPP"));
        test.setUserRecordId(feedBack.getString("userRecordId"));
        test.setIsCreateUser(feedBack.getString("isCreateUser"));
        test.setIsTerminate(feedBack.getString("isTerminate"));
        test.setIsProgress(feedBack.getString("isProgress"));
        test.setFieldNum(feedBack.getInteger("fieldNum"));
        test.setQuizNum(feedBack.getInteger("quizNum"));
        // Read as an Integer and set only when present, so a missing score keeps the bean's
        // default instead of unboxing null.
        Integer userScore=feedBack.getInteger("userScore");
        if (userScore!=null){
            test.setUserScore(userScore);
        }
        return test;
    }
    /**
     * Maps a tag entry: id and tagName as strings, tagType as an Integer.
     */
    public StudyTest_disease getStudyTest_diseaseFromJSONObject(JSONObject feedBack) {
        StudyTest_disease test=new StudyTest_disease();
        test.setId(feedBack.getString("id"));
        test.setTagName(feedBack.getString("tagName"));
        test.setTagType(feedBack.getInteger("tagType"));
        return test;
    }


}
