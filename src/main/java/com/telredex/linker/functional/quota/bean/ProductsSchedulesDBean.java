/*
 * Holds four lists of OrgAreaUserGroup items, named for area, user name, org id and partner
 * groupings, beside the inherited totals and a nested QuotaBean. The bean only stores references,
 * so each list and residualQuota is null until its setter runs.
 */
package com.telredex.linker.functional.quota.bean;

import java.util.List;

public class ProductsSchedulesDBean extends QuotaBean {
    private List<OrgAreaUserGroup> orgAreaGroup;
    private List<OrgAreaUserGroup> userNameGroup;
    private List<OrgAreaUserGroup> orgIdGroup;
    private List<OrgAreaUserGroup> partnerGroup;
    /**
     * Separate from the inherited monthQuota and salesCount, so callers read two distinct quota
     * and sales pairs from one object.
     */
    private QuotaBean residualQuota;

    public List<OrgAreaUserGroup> getOrgAreaGroup() {
        return orgAreaGroup;
    }

    public void setOrgAreaGroup(List<OrgAreaUserGroup> orgAreaGroup) {
        this.orgAreaGroup = orgAreaGroup;
    }

    public List<OrgAreaUserGroup> getUserNameGroup() {
        return userNameGroup;
    }

    public void setUserNameGroup(List<OrgAreaUserGroup> userNameGroup) {
        this.userNameGroup = userNameGroup;
    }

    public List<OrgAreaUserGroup> getOrgIdGroup() {
        return orgIdGroup;
    }

    public void setOrgIdGroup(List<OrgAreaUserGroup> orgIdGroup) {
        this.orgIdGroup = orgIdGroup;
    }

    public List<OrgAreaUserGroup> getPartnerGroup() {
        return partnerGroup;
    }

    public void setPartnerGroup(List<OrgAreaUserGroup> partnerGroup) {
        this.partnerGroup = partnerGroup;
    }

    public QuotaBean getResidualQuota() {
        return residualQuota;
    }

    public void setResidualQuota(QuotaBean residualQuota) {
        this.residualQuota = residualQuota;
    }
}
