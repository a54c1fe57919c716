/*
 * Wraps one page of comments. meta holds only a success flag, and data holds the page's list of
 * Comment, an int hasNext and a now string. Fields are private with a getter and setter each, and
 * nothing in this file reads hasNext or now; using them is left to callers.
 */
package com.telredex.linker.ui.activity_.workreport.gson;

import com.telredex.linker.ui.activity_.workreport.beans.Comment;
import java.util.List;

public class ReportCommentList {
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
        /**
         * An int, not a boolean, and 0 when never set, so a missing value reads the same as 0.
         */
        private int hasNext;
        private String now;
        private List<Comment> list;

        public int getHasNext() {
            return hasNext;
        }

        public void setHasNext(int hasNext) {
            this.hasNext = hasNext;
        }

        public String getNow() {
            return now;
        }

        public void setNow(String now) {
            this.now = now;
        }

        public List<Comment> getList() {
            return list;
        }

        public void setList(List<Comment> list) {
            this.list = list;
        }
    }
}
