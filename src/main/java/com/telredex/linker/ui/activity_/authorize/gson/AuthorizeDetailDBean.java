/*
 * Bundles the detail of one authorization: an AuthorizeAreaInfo, lists of AuthorizeOperaLogs and
 * ShipmentBean entries, and a clinical status with its label.
 */
package com.telredex.linker.ui.activity_.authorize.gson;

import java.util.List;

public class AuthorizeDetailDBean {
    private AuthorizeAreaInfo areaInfor;
    private List<AuthorizeOperaLogs> logs;
    private List<ShipmentBean> shipments;

    /**
     * The status and its label are independent strings; setting one does not update the other.
     */
    private String clinicalStatus;
    private String clinicalStatusLabel;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object. It
     * is null until set.
     */
    public List<ShipmentBean> getShipments() {
        return shipments;
    }

    public void setShipments(List<ShipmentBean> shipments) {
        this.shipments = shipments;
    }

    public String getClinicalStatus() {
        return clinicalStatus;
    }

    public void setClinicalStatus(String clinicalStatus) {
        this.clinicalStatus = clinicalStatus;
    }

    public String getClinicalStatusLabel() {
        return clinicalStatusLabel;
    }

    public void setClinicalStatusLabel(String clinicalStatusLabel) {
        this.clinicalStatusLabel = clinicalStatusLabel;
    }

    public AuthorizeAreaInfo getAreaInfor() {
        return areaInfor;
    }

    public void setAreaInfor(AuthorizeAreaInfo areaInfor) {
        this.areaInfor = areaInfor;
    }

    public List<AuthorizeOperaLogs> getLogs() {
        return logs;
    }

    public void setLogs(List<AuthorizeOperaLogs> logs) {
        this.logs = logs;
    }
}
