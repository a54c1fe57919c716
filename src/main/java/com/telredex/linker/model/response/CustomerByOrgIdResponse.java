/*
 * Holds a MetaBean with a success string and a DataBean whose list contains DepartmentList
 * entries, each carrying only a cusName. Reading one name takes
 * getData().getList().get(i).getCusName(), and each step can be null until its setter runs, so the
 * whole chain needs guarding.
 */
package com.telredex.linker.model.response;

import java.util.List;

public class CustomerByOrgIdResponse {
    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DepartmentList {
        private String cusName;

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }
    }

    public static class MetaBean {
        private String success;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }
    }

    public static class DataBean {
        /**
         * The list reference is stored and returned as given, so changes made through either side
         * show in both.
         */
        private List<DepartmentList> list;

        public List<DepartmentList> getList() {
            return list;
        }

        public void setList(List<DepartmentList> list) {
            this.list = list;
        }
    }
}
