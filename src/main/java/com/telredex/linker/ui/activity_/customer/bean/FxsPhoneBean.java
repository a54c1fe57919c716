/*
 * Response holder for a name lookup of customers: meta carries the call status and data the
 * matching TeamUser entries. Both stay null when the response lacks them, so callers check them
 * before use.
 */
package com.telredex.linker.ui.activity_.customer.bean;

import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.gson.Meta;

import java.util.List;

/**
 * Individual customers found by name (api/customer/getIndividualByCusNameList).
 */
public class FxsPhoneBean {
    private Meta meta;
    private List<TeamUser> data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<TeamUser> getData() {
        return data;
    }

    public void setData(List<TeamUser> data) {
        this.data = data;
    }

    /**
     * Nested status type with only a success flag. The meta field above is typed Meta, not this
     * class.
     */
    public static class MetaBean {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
