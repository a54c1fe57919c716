/*
 * Customer-side breakdown for task statistics: customer counts by task state, plus a per-type list
 * whose shares arrive as preformatted percentage text. The values are only stored, as in the
 * sample JSON on the class, and are never checked against each other.
 */
package com.telredex.linker.functional.taskVisualization.bean;

import java.util.List;

public class TaskStatisticsCusDBean {
    /**
     * cusNum : 3
     * taskCompleteCusNum : 3
     * taskNotCompleteCusNum : 0
     * taskDoingCusNum : 0
     * cusByTypeList : [{"cusTypeName":"公立医院","cusType":401,"cusNum":2,"rate":"66.67%"},{"cusTypeName":"私立医院","cusType":402,"cusNum":0,"rate":"0.00%"},{"cusTypeName":"政府机关","cusType":403,"cusNum":0,"rate":"0.00%"},{"cusTypeName":"事业单位","cusType":404,"cusNum":0,"rate":"0.00%"},{"cusTypeName":"市场医院","cusType":405,"cusNum":0,"rate":"0.00%"},{"cusTypeName":"连锁医院","cusType":406,"cusNum":0,"rate":"0.00%"},{"cusTypeName":"其他单位","cusType":407,"cusNum":1,"rate":"33.33%"},{"cusTypeName":"未知类型","cusType":499,"cusNum":0,"rate":"0.00%"}]
     */

    private int cusNum;
    /**
     * In the sample, complete 3, not complete 0 and doing 0 add up to cusNum 3, but no code here
     * enforces that sum.
     */
    private int taskCompleteCusNum;
    private int taskNotCompleteCusNum;
    private int taskDoingCusNum;
    /**
     * Null until set. In the sample it holds one entry per customer type, including types with
     * zero customers.
     */
    private List<CusByTypeListBean> cusByTypeList;

    public int getCusNum() {
        return cusNum;
    }

    public void setCusNum(int cusNum) {
        this.cusNum = cusNum;
    }

    public int getTaskCompleteCusNum() {
        return taskCompleteCusNum;
    }

    public void setTaskCompleteCusNum(int taskCompleteCusNum) {
        this.taskCompleteCusNum = taskCompleteCusNum;
    }

    public int getTaskNotCompleteCusNum() {
        return taskNotCompleteCusNum;
    }

    public void setTaskNotCompleteCusNum(int taskNotCompleteCusNum) {
        this.taskNotCompleteCusNum = taskNotCompleteCusNum;
    }

    public int getTaskDoingCusNum() {
        return taskDoingCusNum;
    }

    public void setTaskDoingCusNum(int taskDoingCusNum) {
        this.taskDoingCusNum = taskDoingCusNum;
    }

    public List<CusByTypeListBean> getCusByTypeList() {
        return cusByTypeList;
    }

    public void setCusByTypeList(List<CusByTypeListBean> cusByTypeList) {
        this.cusByTypeList = cusByTypeList;
    }

    public static class CusByTypeListBean {
        /**
         * cusTypeName : 公立医院
         * cusType : 401
         * cusNum : 2
         * rate : 66.67%
         */

        private String cusTypeName;
        /**
         * A numeric type code, while TaskStatisticsOrgDBean keeps orgType as a String. Code
         * handling both lists must convert between the two forms.
         */
        private int cusType;
        private int cusNum;
        /**
         * The share as display text with two decimals and a percent sign: in the sample, 2 of
         * cusNum 3 becomes "66.67%" and 1 of 3 becomes "33.33%". Using it as a number means
         * stripping the trailing "%" and parsing the rest.
         */
        private String rate;

        public String getCusTypeName() {
            return cusTypeName;
        }

        public void setCusTypeName(String cusTypeName) {
            this.cusTypeName = cusTypeName;
        }

        public int getCusType() {
            return cusType;
        }

        public void setCusType(int cusType) {
            this.cusType = cusType;
        }

        public int getCusNum() {
            return cusNum;
        }

        public void setCusNum(int cusNum) {
            this.cusNum = cusNum;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
