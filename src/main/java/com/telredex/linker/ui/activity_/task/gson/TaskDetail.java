/*
 * Response wrapper for one task's detail: a Meta status plus a Data object whose public fields
 * hold task times, locations, customer and user info, products and flags, with no logic.
 */
package com.telredex.linker.ui.activity_.task.gson;

import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.gson.Meta;

import java.util.List;

/**
 * 类描述: 任务详情
 */
public class TaskDetail {

    public Data data;
    public Meta meta;


    /**
     * Non-static inner class, so each Data needs an enclosing TaskDetail instance.
     */
    public class Data {
        /**
         * taskId : 20191231152226
         * swfwType : 1
         * startTime : 2019-12-25
         * endTime : 2020-01-06
         * timeUse : 0.65小时
         * visitType : 首次拜访
         * visitValue : sh
         * fileNumber : SH20191231152226
         * signState : 1
         * feekFlage : N
         * orgType : 03
         * productNum : 1
         * callsNum : 5
         * callsTime : 0
         * fllowTask : true
         * distanceState : true
         */

        public String taskId;
        public String taskType;
        public String swfwType;
        public String startTime;
        public String endTime;
        public String timeUse;
        /**
         * Coordinates, including the sign-out ones, are Strings, so parsing them to numbers and
         * handling empty values is up to the reader.
         */
        public String lon;
        public String lat;
        public String signOutLon;
        public String signOutLat;
        public String orgId;
        public String orgName;
        public String visitType;
        public String visitValue;
        public String fileNumber;
        public String followUserName;
        public String visitUserName;
        public String visitTypeId;
        public String signState;
        public String feekFlage;
        public String remarks;
        public String orgType;
        public TeamUser user;
        public int productNum;
        /**
         * callsNum and callsTime are Integer, unlike productNum, so they can be null; unboxing
         * them to int without a check throws NullPointerException.
         */
        public Integer callsNum;
        public Integer callsTime;
        public TeamUser customer;
        //产品集合
        public List<Product> productList;
        public boolean fllowTask;
        public boolean distanceState;
        public BoyaTaskCheckBean boyaTaskCheck;
        public String cusId;
        public String cusName;
        public String planAdd;

        /**
         * actTimeUse : 6.0小时
         * signStateDesc : null
         */
        public String signStateDesc;
        /**
         * Like timeUse, this is kept as a String, so the value may carry unit text rather than a
         * bare number.
         */
        public String actTimeUse;

        /**
         * finishFlag : 1
         */

        public String finishFlag;

    }
}
