/*
 * Holds a MetaBean whose only field is a success string, and a Data object with departmentName and
 * label strings. Callers reach the data through getData() and then its getters; getData() returns
 * null until setData runs, so that chain needs a null check.
 */
package com.telredex.linker.model.response;

public class CustomerByIdResponse {
    private MetaBean meta;
    private Data data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String departmentName;
        private String label;

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * Unlike CreatOrgResponse.MetaBean, this one has no message field.
     */
    public static class MetaBean {
        private String success;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }
    }
}
