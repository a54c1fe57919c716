/*
 * Holds the data-visualization filter as process-wide state: a date range kept both as Date and as
 * a formatted string, an optional product, and the organization choice that lives in OrgData.
 * copyFilter snapshots all of it into the Copy fields and recoveryCopy writes the snapshot back,
 * so a screen can call copyFilter before the user edits and recoveryCopy to discard the edits.
 * setParam turns the live state into request parameters, while isDefaultFilter and
 * resetDefaultFilter test for and restore the current month with no product or organization.
 */
package com.telredex.linker.functional.dataVisualization

import com.google.gson.Gson
import com.telredex.linker.functional.dataVisualization.bean.UserSimpleBean
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.functional.utils.ObjCloneBySerializable
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.bean.Product

import java.util.Date

/**
 * describe : 筛选(数据可视化筛选缓存数据)
 */
object FilterUtils {

    /**
     * 时间和产品
     */
    var startTimeDate: Date = CreateTimeUtils.getCurrentMonthFirstDayTime().time// 默认是本月第一天
    /**
     * These defaults are computed once, when the object is first used, so they stay on that month
     * until resetDefaultFilter runs.
     */
    var endTimeDate: Date = CreateTimeUtils.getCurrentMonthLastDayTime().time// 默认是本月最后一天
    var endTime: String? = AndroidUtils.getYMDTime(endTimeDate.time)
    var startTime: String? = AndroidUtils.getYMDTime(startTimeDate.time)
    var product: Product? = null

    var startTimeDateCopy: Date = CreateTimeUtils.getCurrentMonthFirstDayTime().time// 默认是本月第一天
    var endTimeDateCopy: Date = CreateTimeUtils.getCurrentMonthLastDayTime().time// 默认是本月最后一天
    /**
     * The string copies start null, so calling recoveryCopy before any copyFilter clears both time
     * strings, which setParam then omits and isDefaultFilter rebuilds from the dates.
     */
    var startTimeCopy: String? = null
    var endTimeCopy: String? = null
    var productCopy: Product? = null

    /**
     * 组织
     */
    var selectTeamBeanCopy: TeamBean? = null
    val selectedTeamIdListCopy: MutableList<String> = mutableListOf()
    val selectedTeamNameListCopy: MutableList<String> = mutableListOf()
    val selectedUserIdListCopy: MutableList<String> = mutableListOf()
    val selectedUserNameListCopy: MutableList<String> = mutableListOf()

    var needResetCopy = false

    /**
     * 设置复制筛选参数
     */
    fun copyFilter() {
        //时间和产品
        val product = product
        productCopy = if (product == null) {
            null
        } else {
            // The product and both dates are cloned through serialization so later edits to the
            // live objects cannot alter the snapshot.
            ObjCloneBySerializable.CloneObj(product)
        }
        startTimeDateCopy = ObjCloneBySerializable.CloneObj(startTimeDate)
        endTimeDateCopy = ObjCloneBySerializable.CloneObj(endTimeDate)
        startTimeCopy = startTime
        endTimeCopy = endTime

        //组织
        if (OrgData.selectTeamBean != null) {
            // A Gson round trip gives the snapshot its own TeamBean; the id and name lists are
            // copied element by element.
            val toJson = Gson().toJson(OrgData.selectTeamBean)
            selectTeamBeanCopy = Gson().fromJson(toJson, TeamBean::class.java)
            selectedTeamIdListCopy.clear()
            selectedTeamIdListCopy.addAll(OrgData.selectedTeamIdList)
            selectedTeamNameListCopy.clear()
            selectedTeamNameListCopy.addAll(OrgData.selectedTeamNameList)
            selectedUserIdListCopy.clear()
            selectedUserIdListCopy.addAll(OrgData.selectedUserIdList)
            selectedUserNameListCopy.clear()
            selectedUserNameListCopy.addAll(OrgData.selectedUserNameList)
        } else {
            selectTeamBeanCopy = null
            selectedTeamIdListCopy.clear()
            selectedTeamNameListCopy.clear()
            selectedUserIdListCopy.clear()
            selectedUserNameListCopy.clear()
        }

    }

    /**
     * 恢复复制筛选参数
     */
    fun recoveryCopy() {
        //时间和产品
        val productCopy = productCopy
        product = if (productCopy == null) {
            null
        } else {
            // The restored product, dates and team bean are the snapshot instances themselves, not
            // clones, so until copyFilter runs again a change made through the live fields also
            // changes the snapshot.
            productCopy
        }
        startTimeDate = startTimeDateCopy
        endTimeDate = endTimeDateCopy
        startTime = startTimeCopy
        endTime = endTimeCopy

        //组织
        if (selectTeamBeanCopy == null) {
            OrgData.selectTeamBean = null
            OrgData.selectedTeamIdList.clear()
            OrgData.selectedTeamNameList.clear()
            OrgData.selectedUserIdList.clear()
            OrgData.selectedUserNameList.clear()
        }
        if (selectTeamBeanCopy != null) {
            OrgData.selectTeamBean = selectTeamBeanCopy
            OrgData.selectedTeamIdList.clear()
            OrgData.selectedTeamIdList.addAll(selectedTeamIdListCopy)
            OrgData.selectedTeamNameList.clear()
            OrgData.selectedTeamNameList.addAll(selectedTeamNameListCopy)
            OrgData.selectedUserIdList.clear()
            OrgData.selectedUserIdList.addAll(selectedUserIdListCopy)
            OrgData.selectedUserNameList.clear()
            OrgData.selectedUserNameList.addAll(selectedUserNameListCopy)
        }
        needResetCopy = false
    }

    /**
     * 填充数据可视化筛选的数据
     */
    fun setParam(map: MutableMap<String, Any>) {
        //时间&&产品
        if (startTime != null) {
            map["startTime"] = startTime!!//开始时间
        }

        if (endTime != null) {
            map["endTime"] = endTime!!//结束时间
        }

        if (OrgData.selectTeamBean != null) {
            val isUserData = OrgData.selectTeamBean?.isUserdata == true//所选组织是否支持选择人员
            if (isUserData) {//支持选人时按人员传参，否则按组织传参
                val list = mutableListOf<UserSimpleBean>()
                // Each user id is paired with the name at the same index, so selectedUserNameList
                // must be at least as long as selectedUserIdList.
                OrgData.selectedUserIdList.forEachIndexed { index, userId ->
                    val userName = OrgData.selectedUserNameList[index]
                    list.add(UserSimpleBean(userId, userName))
                }
                // With two users selected userList holds two entries; with none it holds one entry
                // built from the team's id and name.
                if (OrgData.selectedUserIdList.size == 0) {//没选人，将组织当作人选择
                    list.add(UserSimpleBean(OrgData.selectTeamBean!!.id, OrgData.selectTeamBean!!.name))
                }
                map["userList"] = list//选择人员
            } else {
                // Organizations without user selection send officeId instead of userList, never
                // both.
                map["officeId"] = OrgData.selectTeamBean!!.id//能来到这一步，组织已不会是null
            }
        }

        if (product != null) {
            map["productId"] = product!!.id
        }

    }

    /**
     * 是否是需要筛选的默认参数
     */
    fun isDefaultFilter(): Boolean {
        // Fills a missing time string from its Date first, so this check also repairs the strings.
        if (startTime == null) startTime = AndroidUtils.getYMDTime(startTimeDate.time)
        if (endTime == null) endTime = AndroidUtils.getYMDTime(endTimeDate.time)
        // True only with no product, no team and a range equal to the current month at call time;
        // a range set to last month, or defaults computed before a month change, give false.
        return product == null &&
                OrgData.selectTeamBean == null &&
                startTime == AndroidUtils.getYMDTime(CreateTimeUtils.getCurrentMonthFirstDayTime().time.time)
                && endTime == AndroidUtils.getYMDTime(CreateTimeUtils.getCurrentMonthLastDayTime().time.time)
    }

    /**
     * 重置筛选的默认参数
     */
    fun resetDefaultFilter() {
        // The product snapshot is cleared too, but the date and organization snapshots and
        // needResetCopy are left as they were.
        startTimeDate = CreateTimeUtils.getCurrentMonthFirstDayTime().time// 默认是本月第一天
        endTimeDate = CreateTimeUtils.getCurrentMonthLastDayTime().time// 默认是本月最后一天
        endTime = AndroidUtils.getYMDTime(endTimeDate.time)
        startTime = AndroidUtils.getYMDTime(startTimeDate.time)
        product = null
        productCopy = null
        OrgData.selectTeamBean = null
        OrgData.selectedUserNameList.clear()
        OrgData.selectedUserIdList.clear()
        OrgData.selectedTeamIdList.clear()
        OrgData.selectedTeamNameList.clear()
    }

}
