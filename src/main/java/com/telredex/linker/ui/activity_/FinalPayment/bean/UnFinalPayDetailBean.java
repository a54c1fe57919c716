/*
 * Wraps one FinalPaySalesDetailBean record with a meta status in a serializable envelope. Both it
 * and the record it holds are Serializable, so the whole reply can be passed between screens.
 */
package com.telredex.linker.ui.activity_.FinalPayment.bean;

import java.io.Serializable;

public class UnFinalPayDetailBean implements Serializable {
    private MetaBean meta;
    private FinalPaySalesDetailBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public FinalPaySalesDetailBean getData() {
        return data;
    }

    public void setData(FinalPaySalesDetailBean data) {
        this.data = data;
    }

    /**
     * Has the same fields as FinalPaySalesDetailBean.MetaBean but is a separate type, so an
     * instance of one cannot be assigned to the other.
     */
    public static class MetaBean implements Serializable {
        private boolean success;
        private String message;

        public boolean isSuccess() {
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
