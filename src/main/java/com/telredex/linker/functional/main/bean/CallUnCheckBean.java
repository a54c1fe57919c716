package com.telredex.linker.functional.main.bean;

import java.util.List;

public class CallUnCheckBean {
    private String id;
    private String startTime;
    private String endTime;
    private String orgName;
    private String timeKey;
    private String cusName;
    private String phone;
    private int duration;
    private List<CustomersDTO> customerList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getTimeKey() {
        return timeKey;
    }

    public void setTimeKey(String timeKey) {
        this.timeKey = timeKey;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<CustomersDTO> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomersDTO> customerList) {
        this.customerList = customerList;
    }

    public static class CustomersDTO {
        private String orgId;
        private String orgType;
        private String cusId;
        private String cusName;
        private int authAndAuthOn;
        private String departmentName;
        private String visitTypeId;
        private String orgName;
        private boolean checked;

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

        public String getCusId() {
            return cusId;
        }

        public void setCusId(String cusId) {
            this.cusId = cusId;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public int getAuthAndAuthOn() {
            return authAndAuthOn;
        }

        public void setAuthAndAuthOn(int authAndAuthOn) {
            this.authAndAuthOn = authAndAuthOn;
        }

        public String getVisitTypeId() {
            return visitTypeId;
        }

        public void setVisitTypeId(String visitTypeId) {
            this.visitTypeId = visitTypeId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
