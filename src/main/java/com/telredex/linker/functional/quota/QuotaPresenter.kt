/*
 * Wraps the authenticated HTTP requests behind the quota and sales-progress screens. Most methods
 * are suspend functions that send a caller-supplied map as a JSON body (or query parameters for
 * GET), add a bearer header from AppConst.TOKEN, and parse the reply through awaitResponse, so
 * callers get either a bean or null. getDealProductList chains two of these requests. The notice
 * list instead uses an Rx subscription and reports back through a Message, tagging success and
 * failure with opposite what codes.
 */
package com.telredex.linker.functional.quota

import androidx.lifecycle.LifecycleOwner
import com.rxjava.rxlife.RxLife
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.other.bean.ProductFlowNoticeDBean
import com.telredex.linker.functional.quota.bean.AreaAndProductDBean
import com.telredex.linker.functional.quota.bean.OrgAreaUserGroup
import com.telredex.linker.functional.quota.bean.OrgSchedulesProductListDBean
import com.telredex.linker.functional.quota.bean.ProductGroupDBean
import com.telredex.linker.functional.quota.bean.ProductListFromPermissionBean
import com.telredex.linker.functional.quota.bean.ProductSaleBean
import com.telredex.linker.functional.quota.bean.ProductsSchedulesDBean
import com.telredex.linker.functional.quota.bean.QuotaDataTeamDBean
import com.telredex.linker.functional.quota.bean.QuotaSearchBean
import com.telredex.linker.functional.quota.bean.SalesProgressDBean
import com.telredex.linker.rxhttpCusAbout.ResponseParser
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.Tip
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp
import rxhttp.toParser
import rxhttp.tryAwait
import rxhttp.wrapper.CallFactory

class QuotaPresenter : BasePresenter() {

    // Parses the response with ResponseParser for the reified type and awaits it, yielding null on failure
    @OptIn(ExperimentalStdlibApi::class)
    private suspend inline fun <reified T> CallFactory.awaitResponse(): T? =
        toParser(ResponseParser<T>(typeOf<T>().javaType)).tryAwait()

    // 获取业务进展权限包含的产品列表
    suspend fun getProductListByPermission(): ProductListFromPermissionBean? {
        // The token is read each time a request is built, so AppConst.TOKEN must be set before any
        // call, and a changed token applies to later calls.
        return RxHttp.get(AppConst.BASE_URL + "api/principle/getPrincipleProductList")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .awaitResponse()
    }

    /**
     * Each map entry is added by addAll as a top-level field of the JSON body, and the reply is
     * parsed as a list of ProductSaleBean.
     */
    suspend fun getProductSale(map: Map<String, Any>): List<ProductSaleBean>? {
        return RxHttp.postJson(AppConst.BASE_URL + "task/api/individual/target/productProgress")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .awaitResponse()
    }

    /**
     * Runs two requests in sequence. If the permission request fails or its productList is null,
     * it returns null without sending the second request. An empty productList still sends an
     * empty productNames list.
     */
    suspend fun getDealProductList(whichYear: Int): List<ProductSaleBean>? {
        val bean = getProductListByPermission()
        val productList = bean?.productList ?: return null
        // Names are collected in list order, and duplicates are kept.
        val productNames = productList.map { it.productName }
        // Example: products named A and B with whichYear n give a body of productNames [A, B] and
        // whichYear n, in that insertion order.
        val map: LinkedHashMap<String, Any> = linkedMapOf()
        map["productNames"] = productNames
        map["whichYear"] = whichYear
        return getProductSale(map)
    }

    /**
     * Uses the same pattern as getProductSale under the individual target path, parsing a list of
     * QuotaSearchBean.
     */
    suspend fun searchQuota(map: Map<String, Any>): List<QuotaSearchBean>? {
        return RxHttp.postJson(AppConst.BASE_URL + "task/api/individual/target/search")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .awaitResponse()
    }

    /**
     * Returns a single ProductsSchedulesDBean rather than a list.
     */
    suspend fun productQuotaDetail(map: Map<String, Any>): ProductsSchedulesDBean? {
        return RxHttp.postJson(AppConst.BASE_URL + "task/api/individual/target/productDetail")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .awaitResponse()
    }

    suspend fun productDetailSalesProgress(map: Map<String, Any>): SalesProgressDBean? {
        return RxHttp.postJson(AppConst.BASE_URL + "task/api/individual/target/productDetailSalesProgress")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .awaitResponse()
    }

    suspend fun orgQuotaDetail(map: Map<String, Any>): List<ProductGroupDBean>? {
        return RxHttp.postJson(AppConst.BASE_URL + "task/api/individual/target/orgProductList")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .awaitResponse()
    }

    /**
     * productId is sent as a query parameter on this GET request, not in a body.
     */
    suspend fun getDirectorAreaList(productId: String): AreaAndProductDBean? {
        return RxHttp.get(AppConst.BASE_URL + "api/principle/getPrincipleAreaList")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .add("productId", productId)
            .awaitResponse()
    }

    // 业务进展模块主管接口
    suspend fun productProgress(map: Map<String, Any>): List<ProductSaleBean>? {
        // Sales-target counterpart of getProductSale: the same bean type, but under task/api/sales
        // instead of task/api/individual.
        return RxHttp.postJson(AppConst.BASE_URL + "task/api/sales/target/productProgress")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .awaitResponse()
    }

    /**
     * The reply is parsed as organisation groups rather than products.
     */
    suspend fun orgProgress(map: Map<String, Any>): List<OrgAreaUserGroup>? {
        return RxHttp.postJson(AppConst.BASE_URL + "task/api/sales/target/orgProgress")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .awaitResponse()
    }

    /**
     * Returns one ProductSaleBean, while productProgress returns a list of the same type.
     */
    suspend fun productDetail(map: Map<String, Any>): ProductSaleBean? {
        return RxHttp.postJson(AppConst.BASE_URL + "task/api/sales/target/productDetail")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .awaitResponse()
    }

    /**
     * Gives the per-office breakdown of a product as QuotaDataTeamDBean items.
     */
    suspend fun productDetailOfficeList(map: Map<String, Any>): List<QuotaDataTeamDBean>? {
        return RxHttp.postJson(AppConst.BASE_URL + "task/api/sales/target/productDetailOfficeList")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .awaitResponse()
    }

    /**
     * Same endpoint family as productDetailOfficeList, but grouped by organisation.
     */
    suspend fun productDetailOrgList(map: Map<String, Any>): List<OrgAreaUserGroup>? {
        return RxHttp.postJson(AppConst.BASE_URL + "task/api/sales/target/productDetailOrgList")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .awaitResponse()
    }

    /**
     * Parses an OrgSchedulesProductListDBean for a single organisation.
     */
    suspend fun targetOrgDetail(map: Map<String, Any>): OrgSchedulesProductListDBean? {
        return RxHttp.postJson(AppConst.BASE_URL + "task/api/sales/target/orgDetail")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .awaitResponse()
    }

    // 产品流向明细
    fun orgProductSalesNoticeList(message: Message, map: Map<String, Any>) {
        // Uses a callback instead of suspend. The paged result is observed on the main thread and
        // bound to message.target's lifecycle through RxLife. The cast means message.target must
        // be a LifecycleOwner, or a ClassCastException is thrown before subscribing.
        RxHttp.postJson(AppConst.BASE_URL + "api/orgProductSalesNotice/getNotices")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .asBaseBeanPageList(ProductFlowNoticeDBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                { dbean ->
                    message.target.hideLoading()
                    // A success sets what to 9204 and puts the page bean in obj before handing the
                    // message to its target.
                    message.what = 9204
                    message.obj = dbean
                    message.HandleMessageToTarget()
                },
                OnError {   // 订阅错误或失败回调
                    // Loading is hidden on both paths, so the indicator is cleared whatever the
                    // outcome.
                    message.target.hideLoading()
                    // A failure sets what to -9204 and leaves obj unset.
                    message.what = -9204
                    // A tip is shown only when errorMsg is neither null nor empty; the message is
                    // delivered either way.
                    if (!it.errorMsg.isNullOrEmpty()) Tip.show(it.errorMsg)
                    message.HandleMessageToTarget()
                },
                {}
            )
    }

}
