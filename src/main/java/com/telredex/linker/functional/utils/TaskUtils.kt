/*
 * Maps task type codes and organisation type strings to labels, flags and stored settings.
 * getTaskTypeString turns a numeric code into an organisation type string, and isOtc,
 * getSelectMode and getOrgNameByOrgType take such strings as input. isToday compares a time
 * string's date prefix with the current day from CreateTimeUtils. The object holds no state of its
 * own; getSelectMode reads per-type integers from SharedPreferences through the application
 * instance.
 */
package com.telredex.linker.functional.utils

import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.SharedPreferencesUtil

object TaskUtils {
    /**
     * 获取关联的任务类型
     **/
    fun getTaskTypeString(taskType1: Any): String {
        // Accepts an Int or a numeric String; anything else, or a string such as "12a", becomes 0
        // and so maps to "hospital".
        val taskType = when (taskType1) {
            is Int -> taskType1
            is String -> taskType1.toIntOrNull() ?: 0
            else -> 0
        }
        // Ranges are checked in order; negative codes and codes between ranges, such as 600 or
        // 1000, fall through to the empty string.
        return if (taskType in 0..3) "hospital"
        else if ( taskType in 4..500) {
            "activity"
        } else if (taskType in 501..599) {
            "pharmacy"
        } else if (taskType in 601..699){
            "individual"
        } else if (taskType in 701..799){
            "distributor"
        } else if (taskType in 801..899){
            "clinic"
        } else if (taskType in 901..999){
            "BRAND"
        } else if (taskType in 1001..1099){
            "market"
        } else if(taskType in 1101..1199){
            "1101"
        } else "";
    }


    fun isToday(time : String?): Boolean {
        // Null or empty input returns false before substring is reached; a non-empty value shorter
        // than 10 characters throws.
        if(time.isNullOrEmpty()) return false
        var tod = CreateTimeUtils.getToday()
        var today = tod.substring(0, 10)
        // Only the first 10 characters, the date part, are compared, so any time-of-day suffix is
        // ignored.
        var time = time.substring(0, 10)
        return today == time
    }

    fun isOtc(taskTypeStr: String): Boolean {
        return when (taskTypeStr) {
            "pharmacy", "clinic", "market","BRAND" -> true
            else -> false
        }
    }



    fun getSelectMode(orgType : String) : Int{
        // Unknown types return 0, the same default used when the preference key is unset.
        when(orgType){
            "pharmacy" ->{
                return SharedPreferencesUtil.getIntData(LinkerApplication.getInstance(), "app_task_visit_pharmacy",0)
            }
            "clinic" ->{
                return SharedPreferencesUtil.getIntData(LinkerApplication.getInstance(), "app_task_visit_clinic",0)
            }
            "market" ->{
                return SharedPreferencesUtil.getIntData(LinkerApplication.getInstance(), "app_task_visit_market",0)
            }
            "hospital" ->{
                return SharedPreferencesUtil.getIntData(LinkerApplication.getInstance(), "app_task_visit_hospital",0)
            }
            "individual" ->{
                return SharedPreferencesUtil.getIntData(LinkerApplication.getInstance(), "app_task_visit_individual",0)
            }
            "manufact" ->{
                return SharedPreferencesUtil.getIntData(LinkerApplication.getInstance(), "app_task_visit_manufact",0)
            }
            "distributor" ->{
                return SharedPreferencesUtil.getIntData(LinkerApplication.getInstance(), "app_task_visit_distributor",0)
            }
            else -> return 0
        }
    }
    /**
     * 获取机构类型对应的中文名称
     */
    fun getOrgNameByOrgType(orgType: String?): String {
        when (orgType) {
            "pharmacy" -> return "药店"
            "clinic" -> return "诊所"
            "market" -> return "商超"
            "hospital" -> return "医院"
            "individual" -> return "分销商"
            "manufact" -> return "厂家"
            "distributor" -> return "商业"
        }
        return "未知"
    }

}
