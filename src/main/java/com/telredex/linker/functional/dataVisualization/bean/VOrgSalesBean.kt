package com.telredex.linker.functional.dataVisualization.bean

/**
 * Desc 机构销售单体bean
 */
data class VOrgSalesBean(
        val orgName:String, //机构名
        val sales:Int, //销售量
        val target:Double, //目标额
        val rate:Float, //完成率
        val taskOrg:Int, //机构数
        var from: String = "" // 数据来源

)
