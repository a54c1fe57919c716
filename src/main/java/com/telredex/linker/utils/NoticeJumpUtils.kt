/*
 * Routes a tapped notification to the screen that shows it, choosing by the notification type
 * string, the caller's from value and which Task fields are set. jumpPage checks in order: a type
 * above 44 gets an unsupported-version dialog; a task with no activityId but with a contentUrl
 * opens in the web view unless from is 首页公告; then a per-type when starts a specific activity and
 * returns; unmatched types fall through to a web view built from contentUrl. Product-flow types
 * parse the task's contentJson in startProductFlowActivity to build Product and Device extras.
 * Nothing is kept between calls, though type 10 rewrites the passed task's id.
 */
package com.telredex.linker.utils

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.rxjava.rxlife.RxLife
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.functional.main.FeedbackActivity
import com.telredex.linker.functional.other.InitialPurchaseActivity
import com.telredex.linker.functional.other.InventoryAlarmActivity
import com.telredex.linker.functional.other.ProductFlowDirectionNoticeListActivity
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.ui.activity.ShowAcademicDetailActivity
import com.telredex.linker.ui.activity_.FinalPayment.FinalPaymentProgressDetailActivity
import com.telredex.linker.ui.activity_.authorize.AuthorizeEveryDetailActivity
import com.telredex.linker.ui.activity_.authorize.AuthorizeTipListActivity
import com.telredex.linker.ui.activity_.main.SummaryActivity
import com.telredex.linker.ui.activity_.main.home.OtcSignGroupActivity
import com.telredex.linker.ui.activity_.main.home.OtcSignSelfActivity
import com.telredex.linker.ui.activity_.meeting.SuperPlayerActivity
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.Product
import com.telredex.linker.utils.bean.Task
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp
import org.json.JSONObject

object NoticeJumpUtils {
    /**
     * activity is cast to AppCompatActivity for the unsupported-type dialog and to LifecycleOwner
     * for the type 13 read-status call, so it must be both on those paths. from defaults to empty,
     * which never matches 首页公告.
     */
    fun jumpPage(
        activity: Activity,
        notificationType: String,
        task: Task,
        from: String = ""
    ) {

        // The type is parsed as an integer, so a non-numeric string throws NumberFormatException
        // here. 44 is the largest type that any branch of the when below handles.
        if (notificationType.toInt() > 44) {
            MyDialogView.getInstance().showTipDialog(activity as AppCompatActivity, "当前版本不支持查看该类型消息", null)
            return
        }
        // 非首页公告、无activityId且有contentUrl时直接打开网页
        if (from != "首页公告" && TextUtils.isEmpty(task.activityId) && task.contentUrl != null) {
            // This runs before the when, so any type opens the web view here whenever activityId
            // is null or empty and contentUrl is set. That includes types such as 14 or 25, which
            // route by task.id.
            val intent = Intent(
                activity,
                WebViewSystemActivity::class.java
            )
            val url = task.contentUrl
            // Appends id, type=1 and userId as query parameters, joining with & when the URL
            // already has a ?: page?a=1 becomes page?a=1&id=5&type=1&userId=U, while page becomes
            // page?id=5&type=1&userId=U.
            intent.putExtra(
                "url",
                if (url.contains("?")) {
                    "$url&id=${task.id}&type=1&userId=${AppConst.USER.getId()}"
                } else {
                    "$url?id=${task.id}&type=1&userId=${AppConst.USER.getId()}"
                }
            )
            intent.putExtra("title", task.title)
            activity.startActivity(intent)
            return
        }
        // Each matched branch starts its screen and returns. The contentUrl fallback after the
        // when therefore runs only for types with no branch, such as 1, 16 or 28.
        when (notificationType) {
            "3" -> {
                val intent = Intent(
                    activity,
                    FeedbackActivity::class.java
                )
                // Types 3 and 8 open the same feedback screen and differ only in isOtc.
                intent.putExtra("taskId", task.activityId)
                intent.putExtra("isOtc", false)
                activity.startActivity(intent)
                return
            }
            "7" -> {
                val intent =
                    Intent(
                        activity,
                        ShowAcademicDetailActivity::class.java
                    )
                intent.putExtra("task", task)
                intent.putExtra("position", 0)
                intent.putExtra("notice", "1")
                activity.startActivity(intent)
                return
            }
            "8" -> {
                val intent = Intent(
                    activity,
                    FeedbackActivity::class.java
                )
                intent.putExtra("taskId", task.activityId)
                intent.putExtra("isOtc", true)
                activity.startActivity(intent)
                return
            }
            "9" -> {
                // Types 9 and 26 return without opening anything, which also skips the contentUrl
                // fallback below.
                return
            }
            "10" -> {


                val intent = Intent(
                    activity,
                    SuperPlayerActivity::class.java
                )
                // Copies activityId into id on the caller's own task before it is put in the
                // intent, so the caller also sees the change.
                task.id = task.activityId
                intent.putExtra("task", task)
                activity.startActivity(intent)
                return
            }
            "11" -> {
                val intent = Intent(
                    activity,
                    OtcSignSelfActivity::class.java
                )
                intent.putExtra("id", task.activityId)
                activity.startActivity(intent)
                return
            }
            "12" -> {
                val intent = Intent(
                    activity,
                    OtcSignGroupActivity::class.java
                )
                intent.putExtra("id", task.activityId)
                activity.startActivity(intent)
                return
            }
            "13" -> {
                // Only for 首页公告 taps, this marks the notice read on the server. Success and error
                // are both ignored, RxLife ties the subscription to the activity lifecycle, and
                // navigation below does not wait for the response.
                if (from == "首页公告") {
                    RxHttp.postForm(AppConst.BASE_URL + "api/notice/updateReadStatus")
                        .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                        .add("id", task.id)
                        .asString()
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(RxLife.`as`<String>(activity as LifecycleOwner))
                        .subscribe({ s -> }) { throwable ->
                        }
                }
                val intent = Intent(
                    activity,
                    SummaryActivity::class.java
                )
                // A missing createDate falls back to the epoch string. substring(0, 10) keeps the
                // yyyy-MM-dd part of a yyyy-MM-dd HH:mm:ss value and throws if the value is
                // shorter than ten characters.
                val createDate = task.createDate ?: "1970-01-01 00:00:00"
                intent.putExtra(
                    "startDate", CreateTimeUtils.getLastWeekZhouji(
                        createDate.substring(0, 10), 1
                    )
                )
                intent.putExtra(
                    "endDate", CreateTimeUtils.getLastWeekZhouji(
                        createDate.substring(0, 10), 7
                    )
                )
                activity.startActivity(intent)
                return
            }
            "14" ->{
                val intent = Intent(
                    activity, AuthorizeTipListActivity::class.java
                )
                intent.putExtra("from", "notice")
                // Unlike most neighbouring branches, 14 passes the notice's own id rather than
                // activityId, plus createDate or an empty string.
                intent.putExtra("id", task.id)
                intent.putExtra("createDate", task.createDate?:"")
                activity.startActivity(intent)
                return
            }
            "15" ->{
                val intent = Intent(
                    activity, FinalPaymentProgressDetailActivity::class.java
                )
                intent.putExtra("id", task.activityId)
                activity.startActivity(intent)
                return
            }
            "17" ->{
                val intent = Intent(
                    activity, AuthorizeEveryDetailActivity::class.java
                )
                intent.putExtra("id", task.activityId)
                intent.putExtra("title", "授权详情")
                intent.putExtra("from", "notice")
                activity.startActivity(intent)
                return
            }
            "18"->{
                // Types 18 and 20 reuse the detail screen of 17 with different from values and
                // titles; 20 keys it by id instead of activityId.
                activity.startActivity(
                    Intent(activity, AuthorizeEveryDetailActivity::class.java)
                        .putExtra("id", task.activityId)
                        .putExtra("title", "待审核详情")
                        .putExtra("from", "waitAuthorizeByNotice")
                )
                return
            }
            "19"->{
                val intent = Intent(
                    activity,
                    WebViewSystemActivity::class.java
                )
                // Unlike the other web paths, the URL goes through without id, type or userId
                // appended, and the title falls back to 反馈提醒 when task.title is null.
                intent.putExtra("url", "${task.contentUrl}")
                intent.putExtra("title", task.title?:"反馈提醒")
                intent.putExtra("needToken",true)
                activity.startActivity(intent)
                return
            }
            "20"->{
                activity.startActivity(
                    Intent(activity, AuthorizeEveryDetailActivity::class.java)
                        .putExtra("id", task.id)
                        .putExtra("title", "授权详情")
                        .putExtra("from", "historyAuthorizeByNotice")
                )
                return
            }
            "25"->{
                activity.startActivity(
                    Intent(activity, InventoryAlarmActivity::class.java)
                        .putExtra("id", task.id)
                )
                return
            }
            "26"->{
                return
            }
            "27"->{
                activity.startActivity(
                    Intent(activity, InitialPurchaseActivity::class.java)
                        .putExtra("id", task.id)
                )
                return
            }
            "33","35","37","39","41","43"->{// 跳转产品流向
                // Odd types 33 to 43 open the product flow screen; even types 34 to 44 open the
                // notice list with the raw contentJson and the type string.
                startProductFlowActivity(activity, task)
                return
            }
            "34","36","38","40","42","44"->{// 流向通知列表
                activity.startActivity(
                    Intent(activity, ProductFlowDirectionNoticeListActivity::class.java)
                        .putExtra("title", task.title)
                        .putExtra("contentJson", task.contentJson)
                        .putExtra("notificationType", notificationType)
                )
                return
            }
        }
        // 默认情况
        val contentUrl = task.contentUrl
        // 有contentUrl，跳转时需要传遍的参数
        if (contentUrl != null) {
            // Reached only for types without a branch; when contentUrl is null, nothing is opened.
            val intent: Intent
            if (from == "首页公告") {
                intent = Intent(activity, WebViewSystemActivity::class.java)
                    .putExtra("title", "公告")
                    .putExtra("from", "公告")
            } else {
                intent = Intent(activity, WebViewSystemActivity::class.java)

                task.contentJson?.apply {
                    // Only a contentJson containing slaveNum marks the page as a file and passes
                    // the whole task along.
                    if(task.contentJson?.contains("slaveNum") == true){
                        intent.putExtra("type","file")
                        intent.putExtra("task", task)
                    }
                }

                intent.putExtra("from", "消息中心")
            }
            // 进行拼装
            val url =
                if (contentUrl.contains("?")) {
                    "$contentUrl&id=${task.id}&type=1&userId=${AppConst.USER.getId()}"
                } else {
                    "$contentUrl?id=${task.id}&type=1&userId=${AppConst.USER.getId()}"
                }
            // The url is built with the same ? or & rule as the early web path.
            intent.putExtra("url",url)
            intent.putExtra("title",task.title)
            activity.startActivity(intent)
        }
    }

    /**
     * Reads productId, productName, userName, orgId and orgName from contentJson and starts the
     * product flow screen. Null or empty JSON returns without navigating, and malformed JSON makes
     * JSONObject throw JSONException.
     */
    private fun startProductFlowActivity(activity: Activity, task: Task) {
        val content = task.contentJson
        if (content == null|| content.isEmpty()) return
        val createDate = task.createDate
        val object1 = JSONObject(content)
        // optString yields an empty string for a missing key, which is what the isNotEmpty checks
        // below test.
        val productId = object1.optString("productId")
        val productName = object1.optString("productName")
        val userName = object1.optString("userName")
        val orgId = object1.optString("orgId")
        val orgName = object1.optString("orgName")
        var product: Product? = null
        var device: Device? = null
        // Product and Device are built only when their id is present; otherwise null is put as
        // that extra.
        if(productId.isNotEmpty()) {
            product = Product()
            product.id = productId
            product.productName = productName
        }
        if(orgId.isNotEmpty()){
            device = Device()
            device.id = orgId
            device.orgName = orgName
        }
        activity.startActivity(
            Intent(activity, ProductFlowActivity::class.java)
                .putExtra("device", device)
                .putExtra("product", product)
                .putExtra("userName", userName)
                .putExtra("from", "fxzb")
        )
    }
}
