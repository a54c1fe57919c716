/*
 * Reads the same meta/data response envelope as the fastjson helpers, but with the platform's
 * org.json classes. Each static method parses the whole string again and returns a fallback
 * (false, 0, "", null or -1) instead of throwing. getMetaByJson differs: it maps the text with
 * Gson and lets malformed input escape as an unchecked exception. getJsonStatusIsSuccess checks
 * the status by a plain text search without parsing.
 */
package com.telredex.linker.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telredex.linker.rxhttpCusAbout.MetaBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtilsNew {

    // 调用接口后判断错误信息

    /**
     * 获取返回的反馈状态
     *
     * @param feedBackStr
     * @return
     */
    public static boolean getStatusByJson(String feedBackStr) {
        // org.json's getBoolean also accepts the strings "true" and "false". A missing "meta" or
        // "success" throws JSONException, which is caught and gives false.
        boolean feedBackStatus = false;
        try {
            JSONObject jsonObject = new JSONObject(feedBackStr);
            feedBackStatus = jsonObject.getJSONObject("meta").getBoolean("success");
        } catch (Exception e) {
            feedBackStatus = false;
            e.printStackTrace();
        }
        return feedBackStatus;
    }

    /**
     * 根据json判断url请求状态
     */
    public static boolean getJsonStatusIsSuccess(String jsonStr) {
        // True only when the exact sequence "success":true, with no whitespace around the colon,
        // appears anywhere in the text. A null argument throws NullPointerException.
        return jsonStr.contains("\"success\":true");
    }

    /**
     * 获取返回的反馈码
     *
     * @param feedBackStr
     * @return
     */
    public static int getCodeByJson(String feedBackStr) {
        int feedBackCode = 0;
        try {
            JSONObject jsonObject = new JSONObject(feedBackStr);
            // optInt returns 0 when "code" is missing or not numeric, which is the same value the
            // catch produces.
            feedBackCode = jsonObject.getJSONObject("meta").optInt("code");
        } catch (Exception e) {
            feedBackCode = 0;
            e.printStackTrace();
        }
        return feedBackCode;
    }


    /**
     * 获取返回的反馈消息
     *
     * @param feedBackStr
     * @return
     */
    public static String getMessageByJson(String feedBackStr) {
        String feedBackMessage = "";
        try {
            JSONObject jsonObject = new JSONObject(feedBackStr);
            // getString throws when "message" is missing, so such a response gives "" here, where
            // the fastjson version returns null.
            feedBackMessage = jsonObject.getJSONObject("meta").getString("message");
        } catch (Exception e) {
            feedBackMessage = "";
            e.printStackTrace();
        }
        return feedBackMessage;
    }

    /**
     * 获取反馈的版本消息
     *
     * @param feedBackStr
     * @return
     */
    public static String getVersionByJson(String feedBackStr) {
        String feedBackMessage = "";
        try {
            JSONObject jsonObject = new JSONObject(feedBackStr);
            // Reads "version" from the meta block and gives "" when it or "meta" is absent.
            feedBackMessage = jsonObject.getJSONObject("meta").getString("version");
        } catch (Exception e) {
            feedBackMessage = "";
            e.printStackTrace();
        }
        return feedBackMessage;
    }


    /**
     * 获取反馈的数据json对象
     *
     * @param feedBackStr
     * @return
     */
    public static JSONObject getDataByJson(String feedBackStr) {
        JSONObject jsonDataObject = null;
        try {
            JSONObject jsonObject = new JSONObject(feedBackStr);
            // getJSONObject throws when "data" is missing or is not an object, so both cases give
            // null.
            jsonDataObject = jsonObject.getJSONObject("data");
        } catch (Exception e) {
            jsonDataObject = null;
            e.printStackTrace();
        }
        return jsonDataObject;
    }

    /**
     * 获取反馈的数据字符串
     *
     * @param feedBackStr
     * @return
     */
    public static String getDataStrByJson(String feedBackStr) {
        String data = null;
        try {
            JSONObject jsonObject = new JSONObject(feedBackStr);
            // A non-string "data" value, such as an object, comes back as its JSON text. A missing
            // "data" gives null.
            data = jsonObject.getString("data");
        } catch (Exception e) {
            data = null;
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 获取data元素为数组的反馈
     *
     * @param feedBackStr
     * @return
     */
    public static JSONArray getDataArrayByJson(String feedBackStr) {
        JSONArray dataJsonARR = null;
        try {
            JSONObject jsonObject = new JSONObject(feedBackStr);
            // optJSONArray returns null instead of throwing when "data" is missing or is not an
            // array.
            dataJsonARR = jsonObject.optJSONArray("data");
        } catch (Exception e) {
            dataJsonARR = null;
            e.printStackTrace();
        }
        return dataJsonARR;
    }

    /**
     * 获取反馈数据中int类型内容
     *
     * @param feedBackStr
     * @return
     */
    public static int getDataIntegerByJson(String feedBackStr) {
        int datasum = -1;
        try {
            JSONObject jsonObject = new JSONObject(feedBackStr);
            // getInt accepts numbers and numeric strings, truncating any fraction. A missing or
            // non-numeric "data" gives -1.
            datasum = jsonObject.getInt("data");
        } catch (Exception e) {
            datasum = -1;
            e.printStackTrace();
        }
        return datasum;
    }


    public static  MetaBean getMetaByJson(String feedBackStr){
        MetaBean meta = null;
        try {
             // Maps the entire response text onto MetaBean, not just the "meta" block. Gson
             // returns null for null or empty input.
             meta = new Gson().fromJson(feedBackStr, MetaBean.class);
        } catch (JsonSyntaxException e) {
            // Unlike the other helpers, malformed JSON is rethrown unchecked here, so callers must
            // handle it.
            throw new RuntimeException(e);
        }
        return meta;
    }

}
