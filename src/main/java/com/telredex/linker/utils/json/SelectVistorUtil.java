/*
 * Parses customer search responses into Pharmacy or Individual lists through one shared instance
 * obtained from getInstance. All Pharmacy results go into the single field list and all Individual
 * results into individualList. Each parse method clears its list first and returns that same
 * object, so a list returned earlier is emptied and refilled by the next call to any method that
 * shares it. The methods differ only in where they find the array (data.list, data.cusList.list or
 * data.newlyCusList) and in which fields they copy. A caller that keeps a result across calls must
 * copy it.
 */
package com.telredex.linker.utils.json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.utils.bean.Individual;
import com.telredex.linker.utils.bean.Pharmacy;

import java.util.ArrayList;

/**
 * 选择对象类
 *
 */
public class SelectVistorUtil {
    /**
     * Set on the first getInstance call; the two list fields belong to this one instance and are
     * shared by every caller.
     */
    private static SelectVistorUtil selectVistorUtil;

    // 药店数据
    ArrayList<Pharmacy> list = new ArrayList<Pharmacy>();
    /**
     * Shared output for getIndividualList and getIndividualNewliList; its contents are replaced on
     * every call to either method.
     */
    ArrayList<Individual> individualList = new ArrayList<>();

    private SelectVistorUtil() {
    }

    public static SelectVistorUtil getInstance() {
        if (selectVistorUtil == null) {
            selectVistorUtil = new SelectVistorUtil();
        }
        return selectVistorUtil;
    }

    /**
     * 我的客户列表(包括个人客户)
     */
    public ArrayList<Pharmacy> getCustomerList(String json) {
        // Because the list is cleared before parsing, a failure partway through leaves the shared
        // list empty or holding only the items read so far.
        list.clear();
        // The path is data.list: a missing data object throws NullPointerException, while a
        // missing list returns the emptied list.
        JSONArray jsonArray = JSONObject.parseObject(json).getJSONObject("data")
                .getJSONArray("list");
        if (jsonArray != null) {
            for (Object obj : jsonArray) {
                Pharmacy bean = new Pharmacy();
                // A non-object array entry throws ClassCastException here.
                JSONObject jsonObj = (JSONObject) obj;
                String id = jsonObj.getString("id");
                String dianCreateDate = jsonObj.getString("createDate");
                String dianUpdateDate = jsonObj.getString("updateDate");
                String dianQuanpinName = jsonObj.getString("quanpinName");
                String dianOrgId = jsonObj.getString("orgId");
                String dianCusType = jsonObj.getString("cusType");
                String dianCusName = jsonObj.getString("cusName");
                String dianPhone = jsonObj.getString("phone");
                String dianHospital = jsonObj.getString("hospital");
                // Both flags are unboxed from Boolean to boolean, so an item lacking isNewRecord
                // or cusInter throws NullPointerException.
                boolean dianIsNewRecord = jsonObj.getBoolean("isNewRecord");
                boolean dianCusInter = jsonObj.getBoolean("cusInter");

                // setWechatName is not called on this path, unlike in getCustomerNewliList and
                // getCustomerOtherList.
                bean.setCreateDate(dianCreateDate);
                bean.setId(id);
                bean.setQuanpinName(dianQuanpinName);
                bean.setUpdateDate(dianUpdateDate);
                bean.setOrgId(dianOrgId);
                bean.setCusType(dianCusType);
                bean.setCusName(dianCusName);
                bean.setPhone(dianPhone);
                bean.setHospital(dianHospital);
                bean.setCusInter(dianCusInter);

                list.add(bean);
            }
        }
        // Returns the shared field itself, not a copy.
        return list;
    }

    /**
     * 搜索个人
     */
    public ArrayList<Individual> getIndividualList(String json) {
        // Clears the list shared with getIndividualNewliList, so a result from either method that
        // a caller still holds is emptied here.
        individualList.clear();
        // Unlike the other methods, this one tolerates a missing data object and returns an empty
        // list.
        JSONObject jsonObject = JSONObject.parseObject(json).getJSONObject("data");
        if (jsonObject != null) {
            // Once data exists, cusList is required: without it getJSONObject returns null and the
            // getJSONArray call throws NullPointerException.
            JSONArray jsonArray = jsonObject.getJSONObject("cusList")
                    .getJSONArray("list");
            // The size check only skips the loop early; an empty array would add nothing anyway.
            if (jsonArray != null && jsonArray.size() > 0) {
                for (Object obj : jsonArray) {
                    Individual bean = new Individual();
                    JSONObject jsonObj = (JSONObject) obj;

                    String id = jsonObj.getString("id");
                    String peopRemarks = jsonObj.getString("remarks");
                    String peopCreateDate = jsonObj.getString("createDate");
                    String peopUpdateDate = jsonObj.getString("updateDate");
                    String peopQuanpinName = jsonObj.getString("quanpinName");
                    String peopOrgId = jsonObj.getString("orgId");
                    String peopCusType = jsonObj.getString("cusType");
                    String peopCusLevel = jsonObj.getString("cusLevel");
                    String peopCusName = jsonObj.getString("cusName");
                    String peopAge = jsonObj.getString("age");
                    String peopSex = jsonObj.getString("sex");
                    String peopRegion = jsonObj.getString("region");
                    String peopPhone = jsonObj.getString("phone");
                    String peopEducation = jsonObj.getString("education");
                    String peopMajor = jsonObj.getString("major");
                    String peopSchool = jsonObj.getString("school");
                    String peopHospital = jsonObj.getString("hospital");
                    // Unboxed to primitives, so an item lacking isNewRecord or cusInter throws
                    // NullPointerException.
                    boolean peopIsNewRecord = jsonObj
                            .getBoolean("isNewRecord");
                    boolean peopCusInter = jsonObj.getBoolean("cusInter");

                    // The personal fields are set first, then the same common fields that
                    // getCustomerList sets on Pharmacy.
                    bean.setRemarks(peopRemarks);
                    bean.setCusLevel(peopCusLevel);
                    bean.setAge(peopAge);
                    bean.setSex(peopSex);
                    bean.setRegion(peopRegion);
                    bean.setSchool(peopSchool);
                    bean.setMajor(peopMajor);
                    bean.setEducation(peopEducation);

                    bean.setCreateDate(peopCreateDate);
                    bean.setId(id);
                    bean.setQuanpinName(peopQuanpinName);
                    bean.setUpdateDate(peopUpdateDate);
                    bean.setOrgId(peopOrgId);
                    bean.setCusType(peopCusType);
                    bean.setCusName(peopCusName);
                    bean.setPhone(peopPhone);
                    bean.setHospital(peopHospital);
                    bean.setCusInter(peopCusInter);

                    individualList.add(bean);
                }
            }
        }
        // Returns the shared field, not a copy.
        return individualList;
    }

    /**
     * 搜索个人最近数据
     */
    public ArrayList<Individual> getIndividualNewliList(String json) {
        // Clears the same list that getIndividualList fills and returns.
        individualList.clear();
        // The path is data.newlyCusList, without the data null check that getIndividualList makes,
        // so a missing data object throws NullPointerException; a missing array returns the
        // emptied list.
        JSONArray jsonArray = JSONObject.parseObject(json).getJSONObject("data").getJSONArray("newlyCusList");
        if (jsonArray != null) {
            for (Object obj : jsonArray) {
                Individual bean = new Individual();
                // A non-object array entry throws ClassCastException here.
                JSONObject jsonObj = (JSONObject) obj;

                String id = jsonObj.getString("id");
                String peopRemarks = jsonObj.getString("remarks");
                String peopCreateDate = jsonObj.getString("createDate");
                String peopUpdateDate = jsonObj.getString("updateDate");
                String peopQuanpinName = jsonObj.getString("quanpinName");
                String peopOrgId = jsonObj.getString("orgId");
                String peopCusType = jsonObj.getString("cusType");
                String peopCusLevel = jsonObj.getString("cusLevel");
                String peopCusName = jsonObj.getString("cusName");
                String peopAge = jsonObj.getString("age");
                String peopSex = jsonObj.getString("sex");
                String peopRegion = jsonObj.getString("region");
                String peopPhone = jsonObj.getString("phone");
                String peopEducation = jsonObj.getString("education");
                String peopMajor = jsonObj.getString("major");
                String peopSchool = jsonObj.getString("school");
                String peopHospital = jsonObj.getString("hospital");
                // Unboxed to primitives, so an item lacking isNewRecord or cusInter throws
                // NullPointerException.
                boolean peopIsNewRecord = jsonObj
                        .getBoolean("isNewRecord");
                boolean peopCusInter = jsonObj.getBoolean("cusInter");

                // Copies the same fields as getIndividualList, so both methods return Individual
                // beans of the same shape.
                bean.setRemarks(peopRemarks);
                bean.setCusLevel(peopCusLevel);
                bean.setAge(peopAge);
                bean.setSex(peopSex);
                bean.setRegion(peopRegion);
                bean.setSchool(peopSchool);
                bean.setMajor(peopMajor);
                bean.setEducation(peopEducation);

                bean.setCreateDate(peopCreateDate);
                bean.setId(id);
                bean.setQuanpinName(peopQuanpinName);
                bean.setUpdateDate(peopUpdateDate);
                bean.setOrgId(peopOrgId);
                bean.setCusType(peopCusType);
                bean.setCusName(peopCusName);
                bean.setPhone(peopPhone);
                bean.setHospital(peopHospital);
                bean.setCusInter(peopCusInter);

                individualList.add(bean);
            }

        }
        // Returns the shared field, not a copy.
        return individualList;
    }

    /**
     * 最近搜索的数据（包含个人）
     */
    public ArrayList<Pharmacy> getCustomerNewliList(String json) {
        // Clears the list shared with getCustomerList and getCustomerOtherList.
        list.clear();

        // The path is data.newlyCusList: a missing data object throws NullPointerException, while
        // a missing array returns the emptied list.
        JSONArray jsonArray = JSONObject.parseObject(json).getJSONObject("data")
                .getJSONArray("newlyCusList");
        if (jsonArray != null) {
            for (Object obj : jsonArray) {
                Pharmacy bean = new Pharmacy();
                JSONObject jsonObj = (JSONObject) obj;

                String id = jsonObj.getString("id");
                String dianCreateDate = jsonObj.getString("createDate");
                String dianUpdateDate = jsonObj.getString("updateDate");
                String dianQuanpinName = jsonObj.getString("quanpinName");
                String dianOrgId = jsonObj.getString("orgId");
                String dianCusType = jsonObj.getString("cusType");
                String dianCusName = jsonObj.getString("cusName");
                String dianPhone = jsonObj.getString("phone");
                String dianHospital = jsonObj.getString("hospital");
                // wechatName is read here and in getCustomerOtherList but not in getCustomerList.
                String wechatName = jsonObj.getString("wechatName");
                // Unboxed to primitives, so an item lacking isNewRecord or cusInter throws
                // NullPointerException.
                boolean dianIsNewRecord = jsonObj.getBoolean("isNewRecord");
                boolean dianCusInter = jsonObj.getBoolean("cusInter");

                bean.setCreateDate(dianCreateDate);
                bean.setId(id);
                bean.setQuanpinName(dianQuanpinName);
                bean.setUpdateDate(dianUpdateDate);
                bean.setOrgId(dianOrgId);
                bean.setCusType(dianCusType);
                bean.setCusName(dianCusName);
                bean.setPhone(dianPhone);
                bean.setHospital(dianHospital);
                bean.setCusInter(dianCusInter);
                bean.setWechatName(wechatName);

                list.add(bean);
            }
        }

        return list;
    }

    /**
     * 客户列表（cusList 分页数据）
     */
    public ArrayList<Pharmacy> getCustomerOtherList(String json) {
        // Clears the list shared with getCustomerList and getCustomerNewliList.
        list.clear();

        // Both data and data.cusList must exist, and either one missing throws
        // NullPointerException; a missing list inside cusList returns the emptied list.
        JSONArray jsonArray = JSONObject.parseObject(json).getJSONObject("data").getJSONObject("cusList")
                .getJSONArray("list");
        if (jsonArray != null) {
            for (Object obj : jsonArray) {
                Pharmacy bean = new Pharmacy();
                // A non-object array entry throws ClassCastException here.
                JSONObject jsonObj = (JSONObject) obj;

                String id = jsonObj.getString("id");
                String dianCreateDate = jsonObj.getString("createDate");
                String dianUpdateDate = jsonObj.getString("updateDate");
                String dianQuanpinName = jsonObj.getString("quanpinName");
                String dianOrgId = jsonObj.getString("orgId");
                String dianCusType = jsonObj.getString("cusType");
                String dianCusName = jsonObj.getString("cusName");
                String dianPhone = jsonObj.getString("phone");
                String dianHospital = jsonObj.getString("hospital");
                String wechatName = jsonObj.getString("wechatName");
                // Unboxed to primitives, so an item lacking isNewRecord or cusInter throws
                // NullPointerException.
                boolean dianIsNewRecord = jsonObj.getBoolean("isNewRecord");
                boolean dianCusInter = jsonObj.getBoolean("cusInter");

                // The field mapping matches getCustomerNewliList; only the source path differs.
                bean.setCreateDate(dianCreateDate);
                bean.setId(id);
                bean.setQuanpinName(dianQuanpinName);
                bean.setUpdateDate(dianUpdateDate);
                bean.setOrgId(dianOrgId);
                bean.setCusType(dianCusType);
                bean.setCusName(dianCusName);
                bean.setPhone(dianPhone);
                bean.setHospital(dianHospital);
                bean.setCusInter(dianCusInter);
                bean.setWechatName(wechatName);

                list.add(bean);
            }
        }

        // Returns the shared field, not a copy.
        return list;
    }
}
