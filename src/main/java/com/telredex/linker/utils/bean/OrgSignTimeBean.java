/*
 * Holds an organisation id and type, a user id and a sign time, each behind a plain getter and
 * setter.
 */
package com.telredex.linker.utils.bean;

public class OrgSignTimeBean {
    private String orgId;
    private String orgType;
    private String userId;
    /**
     * signTime is a primitive long, 0 until set. No unit conversion happens here, so the getter
     * returns exactly what was stored.
     */
    private long signTime;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getSignTime() {
        return signTime;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }
}
