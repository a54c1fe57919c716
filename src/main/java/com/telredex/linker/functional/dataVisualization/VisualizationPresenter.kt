/*
 * Wraps the backend's data-visualization endpoints so that each one is a single presenter call.
 * Each call posts the caller's map as a JSON body, parses the reply and returns it to the view
 * through the given Message. Every method runs the same chain: build an authorized POST, parse
 * into a base-bean shape, switch to the Android main thread and bind to the lifecycle of
 * message.target. It then reports either a positive what code with the result in obj, or the
 * negated code after showing any real server error text. Both outcomes call hideLoading on the
 * target, so a loading indicator shown by the caller is cleared however the request ends. The
 * receiver tells results apart only by message.what, because several endpoints share one result
 * type.
 */
package com.telredex.linker.functional.dataVisualization

import androidx.lifecycle.LifecycleOwner

import com.rxjava.rxlife.RxLife
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.dataVisualization.bean.CharDetailBean
import com.telredex.linker.functional.dataVisualization.bean.VAreaListBean
import com.telredex.linker.functional.dataVisualization.bean.VAreaTableParentBean
import com.telredex.linker.functional.dataVisualization.bean.VOrgPersonBean
import com.telredex.linker.functional.dataVisualization.bean.VOrgSalesBean
import com.telredex.linker.functional.dataVisualization.bean.VProductSalesBean
import com.telredex.linker.functional.dataVisualization.bean.VProductTableBean
import com.telredex.linker.functional.dataVisualization.bean.VTargetAreaBean
import com.telredex.linker.functional.dataVisualization.bean.VTargetPersonBean
import com.telredex.linker.functional.dataVisualization.bean.VTargetProductBean
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.Tip

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.RxHttp

/**
 * Declares no fields of its own, so the methods are independent and can be called in any order.
 * Calling one twice starts two requests, and their replies may reach the same Message in either
 * order.
 */
class VisualizationPresenter : BasePresenter() {

    /**
     * Fetches the target overview and parses the payload as a String rather than a typed bean, so
     * obj holds raw text under code 1 and any further decoding is left to the receiver. This
     * method and the next two set only read and write timeouts, so their connect timeout stays at
     * the client default.
     */
    fun getDataVisualizationTarget(message: Message, map: Map<String, Any>) {
        // The URL is BASE_URL plus a relative path with no leading slash, so BASE_URL must end
        // with a separator. The token is read from AppConst at call time, so a token changed later
        // affects only later requests.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/target")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBean<String>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                // hideLoading runs before dispatch so the indicator is already cleared when the
                // receiver reacts. This also holds when the receiver immediately starts another
                // request and shows the indicator again.
                message.target.hideLoading()
                // Codes come in sign pairs, here 1 for success and -1 for failure. Any new method
                // in this class needs a pair that no other method uses.
                message.what=1
                message.obj=it
                // Dispatch comes last so that what and obj, and str in the methods that use it,
                // are all set before the target reads the message.
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                // Null, empty and "ok" messages are not shown, so the toast appears only for real
                // error text. For example, errorMsg "ok" skips the Tip but still reports -1.
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                // On failure obj is not assigned, so it still holds whatever the Message carried
                // before. Receivers should read obj only for positive codes.
                message.what=-1
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches the organization overview as a raw String payload, reported as 2 on success or -2 on
     * failure. It uses the same error filter and the same read/write-only timeouts as the target
     * overview.
     */
    fun getDataVisualizationOrg(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/org")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBean<String>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=2
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-2
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches the product overview as a raw String payload under codes 3 and -3. This is the last
     * method without a connect timeout; every method below sets connect, read and write to 60000.
     */
    fun getDataVisualizationProduct(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/product")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBean<String>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=3
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-3
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches the per-office target list, parsed by the list parser into VTargetPersonBean items
     * and delivered as code 4. A failure reports -4 and leaves obj untouched.
     */
    fun getDataVisualizationTargetPersonList(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/target/office")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBeanList<VTargetPersonBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=4
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-4
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches the detail for one office entry as a single CharDetailBean. Its code 44 repeats the
     * digit of the list code 4, the same pattern as 55 with 5, 66 with 6, 111 with 11 and 122 with
     * 12.
     */
    fun getDataVisualizationTargetPersonInfo(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/target/officeInfo")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBean<CharDetailBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=44
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-44
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches product targets through the page-list parser, the only paged call in this class,
     * under codes 5 and -5. It is also the only list call that echoes a request value back through
     * message.str.
     */
    fun getDataVisualizationTargetProductList(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/target/product")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBeanPageList<VTargetProductBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({

                message.target.hideLoading()
                message.what=5
                message.obj=it
                // map["order"].toString() gives the text "null" when the key is absent, so str is
                // never null here. For example, an order of 2 in the request arrives as "2". The
                // value is copied only on success.
                message.str= map["order"].toString()
                message.HandleMessageToTarget()

            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-5
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches one product target as a single VTargetProductBean, the same type the paged list
     * above returns per item. It is reported as 55, or -55 on failure.
     */
    fun getDataVisualizationTargetProductDetail(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/target/productInfo")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBean<VTargetProductBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=55
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-55
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches the area target list as VTargetAreaBean items under code 6. The request map is
     * passed through unchanged, so filtering depends entirely on what the caller puts in it.
     */
    fun getDataVisualizationTargetAreaList(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/target/area")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBeanList<VTargetAreaBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=6
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-6
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches one area's detail as a CharDetailBean under code 66. This is the same type as the
     * office detail at 44, so only the code tells the two apart.
     */
    fun getDataVisualizationTargetAreaInfo(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/target/areaInfo")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBean<CharDetailBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=66
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-66
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches organization sales as a list of VOrgSalesBean under code 7. Codes 8 and 16 deliver
     * lists of the same type, so the receiver cannot use a type check on obj to tell these results
     * apart.
     */
    fun getDataVisualizationOrgSales(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/org/sales")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBeanList<VOrgSalesBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=7
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-7
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches organization task counts from the tasks path, parsed into VOrgSalesBean items like
     * the sales call, and reported as 8 or -8.
     */
    fun getDataVisualizationOrgTaskTimes(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/org/tasks")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBeanList<VOrgSalesBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=8
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-8
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches task detail for one organization as a raw String payload under code 9. It also
     * returns the requested orgName through message.str so the receiver gets the name with the
     * payload.
     */
    fun getDataVisualizationOrgTaskTimesDetail(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/org/tasksInfo")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBean<String>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=9
                // The map must hold a String under orgName. A missing key or any other type makes
                // this cast throw inside the success callback, after the loading indicator is
                // hidden but before the message is sent.
                message.str=map["orgName"]as String
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-9
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches the per-office breakdown for organizations as VOrgPersonBean items, reported as 10
     * or -10.
     */
    fun getDataVisualizationOrgPerson(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/org/office")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBeanList<VOrgPersonBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=10
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-10
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches product sales as a list of VProductSalesBean under code 11. Codes 12, 111 and 122
     * also carry this type, as a list or as a single bean.
     */
    fun getDataVisualizationProductSales(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/product/sales")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBeanList<VProductSalesBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=11
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-11
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches one product's sales detail as a single VProductSalesBean under code 111. Before
     * delivery it stamps three request values onto the bean.
     */
    fun getDataVisualizationProductSalesInfo(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/product/salesInfo")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBean<VProductSalesBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=111
                // Overwrites productFactory, productName and productGuige with the values the
                // caller sent, replacing anything the server returned in them. A key missing from
                // the map becomes the text "null" rather than a null field.
                it.productFactory=map["productFactory"].toString()
                it.productName=map["productName"].toString()
                it.productGuige=map["productGuige"].toString()
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-111
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches product visit data from the product tasks path as VProductSalesBean items, reported
     * as 12 or -12.
     */
    fun getDataVisualizationProductVisit(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/product/tasks")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBeanList<VProductSalesBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=12
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-12
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches one product's visit detail as a single VProductSalesBean under code 122, and copies
     * request values onto it as the sales detail does.
     */
    fun getDataVisualizationProductVisitInfo(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/product/tasksInfo")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBean<VProductSalesBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=122
                // Performs the same three-field overwrite as the sales detail. Absent keys give
                // the text "null", so the receiver sees the same field contents for 111 and 122.
                it.productFactory=map["productFactory"].toString()
                it.productName=map["productName"].toString()
                it.productGuige=map["productGuige"].toString()
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-122
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches the product breakdown per office as VProductTableBean items under code 13. Failure
     * gives -13.
     */
    fun getDataVisualizationProductOffice(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/product/office")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBeanList<VProductTableBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=13
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-13
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches the area list as VAreaListBean items, reported as 14 or -14.
     */
    fun getDataVisualizationArea(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/area")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBeanList<VAreaListBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=14
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-14
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches area sales as a raw String payload under code 15. Like codes 1, 2, 3 and 9, it
     * leaves any decoding of obj to the receiver.
     */
    fun getDataVisualizationAreaSales(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/area/sales")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBean<String>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=15
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-15
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches the organizations within an area as VOrgSalesBean items under code 16. This is the
     * same item type as codes 7 and 8.
     */
    fun getDataVisualizationAreaOrg(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/area/org")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBeanList<VOrgSalesBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=16
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-16
                message.HandleMessageToTarget()
            })
    }
    /**
     * Fetches the per-office area table as one VAreaTableParentBean rather than a list, under code
     * 17. It uses the highest code in this class, so a new endpoint could take an unused pair such
     * as 18 and -18.
     */
    fun getDataVisualizationAreaOffice(message: Message, map: Map<String, Any>) {
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/area/office")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .asBaseBean<VAreaTableParentBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                message.what=17
                message.obj=it
                message.HandleMessageToTarget()
            }, OnError {
                message.target.hideLoading()
                if (!it.errorMsg.isNullOrEmpty()&&it.errorMsg!="ok"){
                    Tip.show(it.errorMsg)
                }
                message.what=-17
                message.HandleMessageToTarget()
            })
    }
}
