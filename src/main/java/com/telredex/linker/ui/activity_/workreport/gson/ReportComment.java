/*
 * Wraps a reply with two parts: meta holds a success flag and a message, and data is a flat list
 * of Comment objects. Each Comment may still hold nested replies in its own comments field.
 */
package com.telredex.linker.ui.activity_.workreport.gson;

import com.telredex.linker.ui.activity_.workreport.beans.Comment;
import java.util.List;

public class ReportComment {
    private MetaBean meta;
    private List<Comment> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<Comment> getData() {
        return data;
    }

    public void setData(List<Comment> data) {
        this.data = data;
    }

    public static class MetaBean {
        /**
         * Primitive, so it reads false when never set.
         */
        private boolean success;
        /**
         * Null unless set.
         */
        private String message;

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
