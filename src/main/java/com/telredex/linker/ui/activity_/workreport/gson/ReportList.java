/*
 * Wraps one page of work reports. meta holds only a success flag, and data holds now, an int
 * hasNext and the list of WorkReport. It has the same shape as ReportCommentList, with reports in
 * place of comments, and nothing here reads hasNext or now.
 */
package com.telredex.linker.ui.activity_.workreport.gson;

import com.telredex.linker.ui.activity_.workreport.beans.WorkReport;
import java.util.List;

public class ReportList {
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

    public static class MetaBean {
        private boolean success;

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    public static class DataBean {
        private String now;
        private int hasNext;
        /**
         * Null unless set; the getter returns this same list object.
         */
        private List<WorkReport> list;

        public String getNow() {
            return now;
        }

        public void setNow(String now) {
            this.now = now;
        }

        public int getHasNext() {
            return hasNext;
        }

        public void setHasNext(int hasNext) {
            this.hasNext = hasNext;
        }

        public List<WorkReport> getList() {
            return list;
        }

        public void setList(List<WorkReport> list) {
            this.list = list;
        }
    }
}
