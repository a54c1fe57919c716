package com.telredex.linker.ui.activity_.main.gson;

/**
 * A company the account belongs to (api/getCompanyByCode, api/getCompanyList): its ids, code and
 * the server it is served from.
 */
public class CompanyDBean {
    public String id;
    public String companyId;
    public String name;
    public String officeCode;
    public String userId;
    public String serverDomain;
}
