/*
 * Callbacks a customer screen implements to receive department lists, visitors grouped per key,
 * dictionary entries, full and newly added customer lists, a creation notice and an empty-search
 * notice.
 */
package com.telredex.linker.ui.view;

import com.telredex.linker.model.response.CustomerByOrgIdAndNewlyCusListResopnse;
import com.telredex.linker.model.response.CustomerByOrgIdResponse;
import com.telredex.linker.model.response.DictByKeyResponse;
import com.telredex.linker.model.response.NewlyOrgListResponse;
import com.telredex.linker.model.response.OrganizationResopnse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Visitors arrive as a HashMap from String keys to child lists plus a separate newly added list,
 * and customer data arrives as concrete ArrayLists rather than List, so implementations receive
 * these exact mutable collection types.
 */
public interface CustomerView {
    /**
     * 获取科室列表的回调
     *
     * @param departmentList
     */
    void setDepartment(List<CustomerByOrgIdResponse.DepartmentList> departmentList);

    /**
     * 获取医生拜访人员成功的回调
     *
     * @param cusList
     * @param newlyCusList
     */
    void setDepartVisitor(HashMap<String, List<CustomerByOrgIdAndNewlyCusListResopnse.CusListChild>> cusList, List<CustomerByOrgIdAndNewlyCusListResopnse.NewlyCusList> newlyCusList);

    /**
     * 新增客户字典列表的回调
     *
     * @param dictList
     */
    void setDictByKey(List<DictByKeyResponse.Data> dictList);

    /**
     * 创建客户成功的回调
     */
    void createCustomer();

    /**
     * 设置客户数据的回调
     *
     * @param allList
     * @param newlyList
     */
    void setCustomeData(ArrayList<OrganizationResopnse.DocDetailInfoList> allList, ArrayList<NewlyOrgListResponse.Data> newlyList);

    /**
     * 搜索数据为空的回调
     */
    void setEmpty();

}
