/*
 * Page of task rows with typed fields: a page number, a count and a list of ListBean entries. Each
 * row holds a user name, a list of customer names, an organisation name, a list of products, the
 * time used as a double, a finish flag as an int, a sign-in date and a task type as a nullable
 * Integer. Products are nested ProductListBean objects that hold only a name, so showing them
 * means reading getProductName() from each entry.
 */
package com.telredex.linker.functional.taskVisualization.bean;

import java.util.List;

public class TaskListBean {
    private int pageNo;
    /**
     * count is held apart from list, and nothing here ties it to list.size().
     */
    private int count;
    private List<ListBean> list;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String userName;
        private List<String> cusNameList;
        private String orgName;
        private List<ProductListBean> productList;
        /**
         * actTimeUse is a double with no unit fixed here; finishFlag is an int that defaults to 0.
         */
        private double actTimeUse;
        private int finishFlag;
        private String signInDate;
        /**
         * A boxed Integer, unlike the other numbers, so an absent type stays null rather than 0;
         * unboxing it into an int throws a NullPointerException when it is null.
         */
        private Integer taskType;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public List<String> getCusNameList() {
            return cusNameList;
        }

        public void setCusNameList(List<String> cusNameList) {
            this.cusNameList = cusNameList;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        public double getActTimeUse() {
            return actTimeUse;
        }

        public void setActTimeUse(double actTimeUse) {
            this.actTimeUse = actTimeUse;
        }

        public int getFinishFlag() {
            return finishFlag;
        }

        public void setFinishFlag(int finishFlag) {
            this.finishFlag = finishFlag;
        }

        public String getSignInDate() {
            return signInDate;
        }

        public void setSignInDate(String signInDate) {
            this.signInDate = signInDate;
        }

        public Integer getTaskType() {
            return taskType;
        }

        public void setTaskType(Integer taskType) {
            this.taskType = taskType;
        }

        public static class ProductListBean {
            private String productName;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }
    }
}
