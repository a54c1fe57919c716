/*
 * Wraps the app's customer, organization, label and product HTTP endpoints for a presenter; every
 * request is built on AppConst.BASE_URL and carries the global AppConst.TOKEN as a bearer
 * Authorization header. Most methods take a Message whose target must be a LifecycleOwner. The
 * result is observed on the main thread and the target's loading indicator is hidden. A positive
 * what code and the payload (in str or obj) are set, and HandleMessageToTarget dispatches them,
 * while a failure sets the negated code and may show the server's error text as a tip. RxLife ties
 * each subscription to the target's lifecycle. The last three methods are suspend functions that
 * return their result directly, and a failure becomes false or null instead of a message.
 */
package com.telredex.linker.functional.org

import androidx.lifecycle.LifecycleOwner
import com.rxjava.rxlife.RxLife
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.customer.bean.ProductOrgByCusDBean
import com.telredex.linker.functional.customer.bean.VisitDBean
import com.telredex.linker.functional.other.bean.InitialPurchaseBean
import com.telredex.linker.functional.other.bean.InventoryItemBean
import com.telredex.linker.functional.other.bean.ProductFlowNoticeDBean
import com.telredex.linker.rxhttpCusAbout.ResponseParser
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.online.gson.CustomerNewlyAndAllList
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.bean.CusTag
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.Product
import com.telredex.linker.utils.bean.TeamUser
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp
import rxhttp.toParser
import rxhttp.tryAwait
import rxhttp.wrapper.cahce.CacheMode

//客户增改查询
class OrgCustomerPresenter : BasePresenter() {

    /**
     * 增改客户信息
     */
    fun createOrgModifyCustomer(message: Message, map:Map<String,Any>){
        // Sends the map as form fields, and the response body is passed on as a plain string with
        // no bean parsing. message.target is cast to LifecycleOwner while the chain is built, so a
        // target that is not one throws at call time, before any result can arrive.
        RxHttp.postForm(AppConst.BASE_URL + "api/customer/createCustomer")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                // Code 1 means success, and the receiver must read the raw body from str, not obj.
                message.what = 1
                message.str = s
                // Dispatch comes last, after what and str are filled in, so the target always sees
                // a complete message.
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                // Blank error text, or the literal "ok", is not shown as a tip, but the failure
                // code is still dispatched below.
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                // The negative code mirrors the success code, so the target can tell which request
                // failed. No payload field is set here, so str and obj keep whatever the Message
                // already held.
                message.what = -1
                message.HandleMessageToTarget()
            })
    }

    /**
     * 2获取客户详情
     */
    fun getCustomerDetail(message: Message, cusId:String){
        // A GET, so the customer id goes into the query string under the key id, and the response
        // is parsed through asBaseBean with TeamUser as the type.
        RxHttp.get(AppConst.BASE_URL + "api/customer/getCustomerById")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("id",cusId)
            .asBaseBean(TeamUser::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                // hideLoading runs first in both branches, so the loading state ends whatever the
                // outcome. Code 2 carries the parsed detail in obj.
                message.what = 2
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -2
                message.HandleMessageToTarget()
            })
    }

    /**
     * 3解绑客户
     */
    fun unBindWxByCusId(message: Message, cusId:String){
        // A form POST with the customer id under the key cusId; the response is parsed as a String
        // and handed on through obj.
        RxHttp.postForm(AppConst.BASE_URL + "api/customerBind/untyingCustomer")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("cusId",cusId)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                // Code 3 on success, -3 on failure; the same positive/negative pairing holds for
                // every callback method here.
                message.what = 3
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -3
                message.HandleMessageToTarget()
            })
    }

    /**
     * 4获取组织详情
     */
    fun getOrgDetail(message: Message, orgId:String){
        // Organization detail is parsed through asBaseBean with Device as the type and delivered
        // with code 4.
        RxHttp.get(AppConst.BASE_URL + "api/organize/getOrgByID")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("id",orgId)
            .asBaseBean(Device::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                // The parsed Device goes into obj, so the receiver for code 4 must cast obj back
                // to that type.
                message.what = 4
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -4
                message.HandleMessageToTarget()
            })
    }

    /**
     * 5组织销量信息
     */
    fun getOrgSale(message: Message, orgId: String, dateType: Int = 1){
        // A JSON POST, so orgId and dateType become fields of a JSON body rather than form fields.
        // dateType is 1 when the caller omits it.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/visu/orgSales")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("orgId",orgId)
            .add("dateType",dateType)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                message.what = 5
                // Unlike most methods here, the parsed string goes into str rather than obj, so
                // the receiver for code 5 must read str.
                message.str = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -5
                message.HandleMessageToTarget()
            })
    }

    /**
     * 6获取商户商品接口
     */
    fun getProductListTag(message: Message, map:Map<String,Any>){
        // Every map entry is added as a query parameter unchanged, and the response is parsed as a
        // page list of Product.
        RxHttp.get(AppConst.BASE_URL + "task/api/product/label/productList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBeanPageList(Product::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                // Code 6 is also sent by getCustomerListTag, so a target that issues both requests
                // has to tell the results apart by content or by which request it made.
                message.what = 6
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -6
                message.HandleMessageToTarget()
            })
    }

    /**
     * 修改标签
     */
    fun updateTag(message: Message, id:Any,tagId: String){
        // id is typed Any, so whatever value the caller passes is added as the id form field, with
        // tagId sent alongside it.
        RxHttp.postForm(AppConst.BASE_URL + "task/api/product/label/update")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("id",id)
            .add("tagId",tagId)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                // Code 7 reports the label update, and the string result travels in obj.
                message.what = 7
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -7
                message.HandleMessageToTarget()
            })
    }

    /**
     * 删除标签
     */
    fun delTag(message: Message, id:Any){
        // Deletes by id with a form POST, and the result is delivered as code 8 or -8.
        RxHttp.postForm(AppConst.BASE_URL + "task/api/product/label/delete")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("id",id)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                message.what = 8
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -8
                message.HandleMessageToTarget()
            })
    }

    /**
     * 新增标签
     */
    fun addTag(message: Message, map:Map<String, Any>){
        // Every map entry becomes a form field of the new label; success is code 9.
        RxHttp.postForm(AppConst.BASE_URL + "task/api/product/label/add")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                message.what = 9
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -9
                message.HandleMessageToTarget()
            })
    }

    /**
     * 10客户列表
     */
    fun getCustomerList(message: Message, map:Map<String,Any>){
        // The query parameters come entirely from the map, and the response is parsed as a page
        // list of TeamUser.
        RxHttp.get(AppConst.BASE_URL + "api/customerBind/newCustomerList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBeanPageList(TeamUser::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                // Code 10 carries the paged customer list in obj.
                message.what = 10
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -10
                message.HandleMessageToTarget()
            })
    }

    /**
     * 11获取客户和新增客户
     * 重点客户（keyCustomer=1）添加重点客户标签
     */
    fun getCustomerNewlyList(message: Message, map:Map<String,Any>){
        // Both timeouts are raised to 60 * 1000 = 60000 ms, that is 60 seconds, for this request,
        // which returns the organization's customers together with the newly added ones.
        RxHttp.get(AppConst.BASE_URL + "api/customer/getCustomerByOrgIdAndNewlyCusList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .readTimeout(60 * 1000)
            .writeTimeout(60 * 1000)
            .asBaseBean(CustomerNewlyAndAllList::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                // The code is set first, but nothing is dispatched until both lists have been
                // tagged below.
                message.what = 11
                //增加重点客户标签
                s.cusList.list?.let {
                    for (x in it){
                        // Only a keyCustomer value of exactly 1 counts. Any other value leaves
                        // that customer's tags untouched.
                        if (x.keyCustomer==1){
                            // A null tag list is replaced with an empty ArrayList before adding,
                            // so a key customer with no tags ends up with a one-element list.
                            if (x.cusTagList==null){
                                x.cusTagList = ArrayList<CusTag>()
                            }
                            // A fresh CusTag is built for each customer, with tagName and
                            // accessUrl both set to the same label text.
                            val obj = CusTag()
                            obj.tagName = "重点客户"
                            obj.accessUrl = "重点客户"
                            // The tag is appended after the server's own tags. For example, a key
                            // customer that arrived with two tags leaves with three, and the
                            // key-customer tag is last.
                            x.cusTagList.add(obj)
                        }
                    }
                }
                // The newly added list is read straight from the response rather than through
                // cusList, and gets exactly the same tagging.
                s.newlyCusList?.let {
                    for (x in it){
                        if (x.keyCustomer==1){
                            if (x.cusTagList==null){
                                x.cusTagList = ArrayList<CusTag>()
                            }
                            val obj = CusTag()
                            obj.tagName = "重点客户"
                            obj.accessUrl = "重点客户"
                            x.cusTagList.add(obj)
                        }
                    }
                }
                // obj holds the whole response object, with both lists already carrying the extra
                // tags.
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -11
                message.HandleMessageToTarget()
            })
    }

    /**
     * 获取标签客户列表
     */
    fun getCustomerListTag(message: Message, map:Map<String,Any>){
        // A GET with the map as query parameters, parsed as a page list of TeamUser for the
        // customers under a label.
        RxHttp.get(AppConst.BASE_URL + "task/api/product/label/cusList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBeanPageList(TeamUser::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                // This reuses codes 6 and -6, the same values that getProductListTag sends.
                message.what = 6
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -6
                message.HandleMessageToTarget()
            })
    }

    /**
     * 预警提醒
     */
    fun getInventoryAlarmList(message: Message, map:Map<String,Any>){
        // The history list is parsed as a page of InventoryItemBean and delivered with code 12.
        RxHttp.get(AppConst.BASE_URL + "task/api/trade/getHistoryList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBeanPageList(InventoryItemBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                message.what = 12
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -12
                message.HandleMessageToTarget()
            })
    }

    /**
     * 验证密码
     */
    fun validatePassword(message: Message, password: String){
        // The password is sent as a form field next to the bearer header, and the string result
        // comes back in obj with code 13.
        RxHttp.postForm(AppConst.BASE_URL + "task/api/captcha/validatePassword")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("password",password)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                message.what = 13
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -13
                message.HandleMessageToTarget()
            })
    }


    /**
     * 订货首次明细
     */
    fun getInitialPurchase(message: Message, map:Map<String,Any>){
        // The details are parsed as a page of InitialPurchaseBean, with map entries as query
        // parameters; success is code 14.
        RxHttp.get(AppConst.BASE_URL + "task/api/first/sales/detail")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBeanPageList(InitialPurchaseBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                message.what = 14
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -14
                message.HandleMessageToTarget()
            })
    }

    /**
     * 供应链关系获取
     */
    fun relationshipOrg(message: Message, orgId:String){
        // A JSON POST whose body holds only orgId; the response is parsed as a String and given
        // back as obj with code 15.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/central/relationship/org/info/list")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("orgId",orgId)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                message.what = 15
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -15
                message.HandleMessageToTarget()
            })
    }

    /**
     * 查询员工所在的店铺信息接口
     */
    fun getAreaFranByIndividualCusId(message: Message, map:Map<String,Any>){
        // A JSON POST whose body fields come from the map, parsed as a page of
        // ProductOrgByCusDBean and delivered with code 16.
        RxHttp.postJson(AppConst.BASE_URL + "api/areafran/getAreaFranByIndividualCusId")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBeanPageList(ProductOrgByCusDBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                message.what = 16
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -16
                message.HandleMessageToTarget()
            })
    }

    /**
     * 查询客户商品列表接口
     */
    fun getCustomerProductList(message: Message, map:Map<String,Any>){
        // Same request shape and element type as getAreaFranByIndividualCusId but a different
        // endpoint, so the target tells them apart only by code 17.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/customer/getCustomerProductList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBeanPageList(ProductOrgByCusDBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                message.what = 17
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -17
                message.HandleMessageToTarget()
            })
    }

    /**
     * 根据客户id，获取该客户下(商户)的任务信息列表
     */
    fun taskListByCusId(message: Message, map:Map<String,Any>){
        // The map's entries form the JSON body, and the tasks are parsed as a page of VisitDBean
        // with code 18.
        RxHttp.postJson(AppConst.BASE_URL + "task/api/task/cus/taskListByCusId")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBeanPageList(VisitDBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                message.what = 18
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -18
                message.HandleMessageToTarget()
            })
    }

    /**
     * 订货分析
     */
    fun getPurchasingAnalysisList(message: Message, map:Map<String,Any?>){
        // The map here admits null values, unlike the other map-taking methods; success is code
        // 19.
        RxHttp.postJson(AppConst.BASE_URL + "api/orgProductSales/selectPage")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBeanPageList(ProductFlowNoticeDBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                message.what = 19
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -19
                message.HandleMessageToTarget()
            })
    }

    /**
     * 查看客户授权码
     */
    fun viewAuthCode(message: Message, cusId:String){
        // The query parameter is named cusId, not id as in getCustomerDetail, and the string
        // result arrives in obj with code 20.
        RxHttp.get(AppConst.BASE_URL + "api/customer/viewAuthCode")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("cusId",cusId)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ s ->
                message.target.hideLoading()
                message.what = 20
                message.obj = s
                message.HandleMessageToTarget()
            }, OnError { error ->
                message.target.hideLoading()
                if (!error.errorMsg.isNullOrEmpty() && error.errorMsg != "ok")
                    Tip.show(error.errorMsg)
                message.what = -20
                message.HandleMessageToTarget()
            })
    }
    //判断客户是否有权限
    suspend fun lookOrgPermission(orgId:String):Boolean{
        // Suspends until ResponseParser has read the body as a Boolean. tryAwait yields null on
        // any failure, and the elvis turns that null into false, so a network error reads the same
        // as no permission. No Message, loading state or tip is involved.
        return RxHttp.postJson(AppConst.BASE_URL + "task/api/central/relationship/org/info/judgeFranAuthByOrgId")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("orgId",orgId)
            .toParser(ResponseParser<Boolean>(typeOf<Boolean>().javaType)).tryAwait()?:false
    }

    //判断企业对商品是否有权限
    suspend fun isPrinciple(productId:String,orgId:String):Boolean{
        // Both ids go into the JSON body. As in lookOrgPermission, a failed call or a null result
        // gives false.
        return RxHttp.postJson(AppConst.BASE_URL + "task/api/principle/isPrinciple")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("productId",productId)
            .add("orgId",orgId)
            .toParser(ResponseParser<Boolean>(typeOf<Boolean>().javaType)).tryAwait()?:false
    }

    /**
     * 获取自己的客户，按缓存模式从本地或网络获取
     */
    suspend fun getFxsCustomer(cacheMode: CacheMode): List<TeamUser>? {
        // userId is taken from the logged-in AppConst.USER rather than from a parameter, and the
        // caller's CacheMode decides how the local cache and the network are used, with 60-second
        // timeouts on the network side. A failure makes tryAwait return null, which is returned as
        // it is, so callers must handle null as well as an empty list.
        return RxHttp
            .get(AppConst.BASE_URL + "api/customer/getIndividualList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("userId", AppConst.USER.id)
            .readTimeout(60*1000)
            .writeTimeout(60*1000)
            .setCacheMode(cacheMode)
            .toParser(ResponseParser<List<TeamUser>>(typeOf<List<TeamUser>>().javaType)).tryAwait()
    }
}
