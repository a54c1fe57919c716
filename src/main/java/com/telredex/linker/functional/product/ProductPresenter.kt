/*
 * ProductPresenter sends authenticated requests for products, product files, tags and shipments,
 * each with a bearer token from AppConst.TOKEN. The Message-based methods tie the request to the
 * target's lifecycle through RxLife and handle the reply on the main thread. Each one hides the
 * loading view, puts a positive code and the result in the message, or the negated code on
 * failure, and hands the message back to its target. The suspend methods return the parsed body
 * directly, and getDealProductList chains two of them, merging sale progress into the products of
 * the first.
 */
package com.telredex.linker.functional.product

import androidx.lifecycle.LifecycleOwner
import com.rxjava.rxlife.RxLife
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.product.bean.ProductFlowBean
import com.telredex.linker.functional.product.bean.ProductSaleBean
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.rxhttpCusAbout.ResponseParser
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.bean.File
import com.telredex.linker.utils.bean.Product
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp
import rxhttp.toParser
import rxhttp.tryAwait
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ProductPresenter : BasePresenter() {

    /**
     * Replies with what = 1 and the page of products in obj, or what = -1 on failure;
     * message.target must be a LifecycleOwner, or the cast throws before the request is sent.
     */
    fun getProductList(message: Message, map: Map<String, Any>) {
        RxHttp.get(AppConst.BASE_URL + "api/product/getAreaFranProductList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBeanPageList(Product::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as` (RxLife.`as` (message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what = 1
                message.obj = it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                // An empty error message or the literal "ok" is not shown as a tip, but the
                // failure code is still delivered.
                if (!it.errorMsg.isNullOrEmpty() && it.errorMsg != "ok") Tip.show(it.errorMsg)
                message.what = -1
                message.HandleMessageToTarget()
            })
    }
    /**
     * Sends the map as form fields and reports 9 with the reply string, or -9 on failure.
     */
    fun addTag(message: Message, map: Map<String, Any>) {
        RxHttp.postForm(AppConst.BASE_URL + "task/api/product/label/add")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as` (RxLife.`as` (message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what = 9
                message.obj = it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty() && it.errorMsg != "ok") Tip.show(it.errorMsg)
                message.what = -9
                message.HandleMessageToTarget()
            })
    }

    /**
     * Reports 10 with a page of File items, or -10 on failure.
     */
    fun getProductFileList(message: Message, map: Map<String, Any>) {
        RxHttp.get(AppConst.BASE_URL + "api/product/getProductFileList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBeanPageList(File::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as` (RxLife.`as` (message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what = 10
                message.obj = it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty() && it.errorMsg != "ok") Tip.show(it.errorMsg)
                message.what = -10
                message.HandleMessageToTarget()
            })
    }
    /**
     * Sends the map as a JSON body and reports 11 with a page of ProductFlowBean, or -11 on
     * failure.
     */
    fun productShipmentList(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/shipment/list")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBeanPageList(ProductFlowBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as` (RxLife.`as` (message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what = 11
                message.obj = it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty() && it.errorMsg != "ok") Tip.show(it.errorMsg)
                message.what = -11
                message.HandleMessageToTarget()
            })
    }
    /**
     * Same request shape as productShipmentList against the summary endpoint, with the body kept
     * as a String; codes 12 and -12.
     */
    fun productShipmentListSummary(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/shipment/listSummary")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as` (RxLife.`as` (message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what = 12
                message.obj = it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty() && it.errorMsg != "ok") Tip.show(it.errorMsg)
                message.what = -12
                message.HandleMessageToTarget()
            })
    }

    /**
     * Hits the same endpoint as the Message-based getProductList. The full generic type is passed
     * to ResponseParser so PageList<Product> keeps its element type, and tryAwait yields null
     * instead of throwing on failure.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getProductList(map: Map<String, Any?>): PageList<Product>? {
        return RxHttp.get(AppConst.BASE_URL + "api/product/getAreaFranProductList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .toParser(ResponseParser<PageList<Product>>(typeOf<PageList<Product>>().javaType))
            .tryAwait()
    }

    /**
     * Returns one sale entry per product, or null when the request fails.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun getProductSale(map: Map<String, Any?>): List<ProductSaleBean>? {
        return RxHttp.postJson(AppConst.BASE_URL + "task/api/product/saleTargetProgress")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .toParser(ResponseParser<List<ProductSaleBean>>(typeOf<List<ProductSaleBean>>().javaType))
            .tryAwait()
    }

    // Loads the product list and, when enabled, fills in each product's sale progress.
    suspend fun getDealProductList(map: MutableMap<String, Any?>): PageList<Product>? {
        val result = getProductList(map)
        // With the progress flag at 0, the second request is skipped and products keep whatever
        // sale values the list reply gave them.
        if (GlobalVar.taskProductsProgressOn == 0)
            return result

        // A null reply or null list ends the method with null.
        val list = result?.list ?: return null
        // With duplicate ids, the last product with that id wins and is the only one updated.
        val products = list.associateBy { it.id }
        // Writes into the caller's map, so the sale request carries the same filters plus the ids.
        // For example, a page with ids 3 and 7 sends productIds [3, 7].
        map["productIds"] = list.map { it.id }
        val productsSale = getProductSale(map)
        // The products are updated in place, so result already holds the merged values. Entries
        // for ids not on this page are ignored, and if the sale request fails the list is returned
        // unchanged.
        productsSale?.forEach {
            val dp = products[it.productId]
            if (dp != null) {
                dp.saleCount = it.saleCount
                dp.target = it.target
            }
        }
        return result
    }
}
