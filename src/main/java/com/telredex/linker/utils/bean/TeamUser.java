package com.telredex.linker.utils.bean;

import com.telredex.linker.ui.activity_.customer.bean.TelNumberBean;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class TeamUser implements Serializable {
    private String quanpinName;
    private String id;
    private String cusName;
    private String pinyin;
    private String firstLetter;
    private String orgType;
    private int authStatus;
    private String avatarUrl;
    private String orgName;
    private String hosLevelName;
    private String department;
    private String distributorPost;
    private String posit;
    private int keyCustomer;
    public List<CusTag> cusTagList;
    private String departmentName;
    private String cusId;
    private String accessUrl;
    private List<TelNumberBean> boyaCusPhoneList;
    private String certificateCode;
    private int binding;
    private String nickName;
    private String remarks;
    private String orgId;
    private int isPhone;
    private String sex;
    private String sendAddress;
    private String birthDate;
    private String sociologyPost;
    private String adminPost;
    private String major;
    private String contactName;
    private String cooperation;
    private String hobby;
    private String region;
    private String school;
    private String cusPicAddress;
    private String remarksNew;
    private String tagName;
    private String sysUserName;
    public String signOutDate;
    private String name;
    private String phone;
    private String loginName;
    private String loginFlag;
    private String officeId;
    private boolean admin;
    private String roleNames;
    private String userId;
    private String index;
    private String pharmacists;
    private String workAddress;
    public CompanyBean company;
    public String officeName;
    private String parentId;
    private String createDate;
    private boolean checked;


    public TeamUser() {
    }

    public TeamUser(String id) {
        this.id = id;
    }

    /**
     * A full copy made by serializing and reading back, so later changes to either do not touch the other.
     */
    public TeamUser deepCopy() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(this);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (TeamUser) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getHosLevelName() {
        return hosLevelName;
    }

    public void setHosLevelName(String hosLevelName) {
        this.hosLevelName = hosLevelName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDistributorPost() {
        return distributorPost;
    }

    public void setDistributorPost(String distributorPost) {
        this.distributorPost = distributorPost;
    }

    public String getPosit() {
        return posit;
    }

    public void setPosit(String posit) {
        this.posit = posit;
    }

    public int getKeyCustomer() {
        return keyCustomer;
    }

    public void setKeyCustomer(int keyCustomer) {
        this.keyCustomer = keyCustomer;
    }

    public List<CusTag> getCusTagList() {
        return cusTagList;
    }

    public void setCusTagList(List<CusTag> cusTagList) {
        this.cusTagList = cusTagList;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public String getAccessUrl() {
        return accessUrl;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public List<TelNumberBean> getBoyaCusPhoneList() {
        return boyaCusPhoneList;
    }

    public void setBoyaCusPhoneList(List<TelNumberBean> boyaCusPhoneList) {
        this.boyaCusPhoneList = boyaCusPhoneList;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public int getBinding() {
        return binding;
    }

    public void setBinding(int binding) {
        this.binding = binding;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getIsPhone() {
        return isPhone;
    }

    public void setIsPhone(int isPhone) {
        this.isPhone = isPhone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getSociologyPost() {
        return sociologyPost;
    }

    public void setSociologyPost(String sociologyPost) {
        this.sociologyPost = sociologyPost;
    }

    public String getAdminPost() {
        return adminPost;
    }

    public void setAdminPost(String adminPost) {
        this.adminPost = adminPost;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCooperation() {
        return cooperation;
    }

    public void setCooperation(String cooperation) {
        this.cooperation = cooperation;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getCusPicAddress() {
        return cusPicAddress;
    }

    public void setCusPicAddress(String cusPicAddress) {
        this.cusPicAddress = cusPicAddress;
    }

    public String getRemarksNew() {
        return remarksNew;
    }

    public void setRemarksNew(String remarksNew) {
        this.remarksNew = remarksNew;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getSysUserName() {
        return sysUserName;
    }

    public void setSysUserName(String sysUserName) {
        this.sysUserName = sysUserName;
    }

    public String getSignOutDate() {
        return signOutDate;
    }

    public void setSignOutDate(String signOutDate) {
        this.signOutDate = signOutDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(String loginFlag) {
        this.loginFlag = loginFlag;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public String getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(String roleNames) {
        this.roleNames = roleNames;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIndex() {
        return index;
    }

    public String getQuanpinName() {
        return quanpinName;
    }

    public void setQuanpinName(String quanpinName) {
        this.quanpinName = quanpinName;
    }

    public void setIndex(String index) {
        this.index = index;
    }


    public String getPharmacists() {
        return pharmacists;
    }

    public void setPharmacists(String pharmacists) {
        this.pharmacists = pharmacists;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static class CompanyBean implements Serializable {
        public String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
