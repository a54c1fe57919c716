package com.telredex.linker.functional.dataVisualization.bean

/**
 * Desc 产品销售单体bean
 */
data class VProductSalesBean(
        var productName: String?, //产品名
        var productGuige: String?, //规格
        var productFactory: String?, //厂家
        val money:Double, //销售金额
        var sales:Int, //销售量
        val target:Double, //目标额
        val targets:Int, //目标量
        val periodDiff:Double, //周期对比
        val moneyDiff:Double, //环比金额
        var taskProduct: Int, //任务商品数

)
