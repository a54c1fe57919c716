package com.telredex.linker.functional.dataVisualization.bean

/**
 * Desc 产品列表bean
 */
data class VProductTableBean(
    val officeName: String?,  //机构名
    val officeId: String?,  //机构id
    val franProduct: Int, //所有商品数
    val devProduct: Int,  //dev  商品数
    val taskProduct: Int,  //任务商品数
    var salesProduct: Int,  //销售商品数
    val isOffice: Int,
)
