/*
 * Runs the app's shared network requests: image and file uploads, organisation trees,
 * dictionaries, resource tags, share reporting and a paged user list. Most methods report back
 * through the given Message, setting `what` to the caller's code on success or its negative on
 * failure, filling `obj`, `str` or `arg2`, then calling HandleMessageToTarget. The two suspend
 * methods return the parsed value directly, or null when the request fails. Older organisation
 * data is rebuilt into the TeamBean tree by oldToNewData and loopOldData. Those two methods share
 * the `companyName` field, so the root must be converted before its users.
 */
package com.telredex.linker.functional.common

import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import com.rxjava.rxlife.RxLife
import com.tencent.mmkv.MMKV
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst.BASE_URL
import com.telredex.linker.config.AppConst.TOKEN
import com.telredex.linker.config.AppConst.USER
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.team.bean.OldTeamBean
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.SimpleBean
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.rxhttpCusAbout.ResponseParser
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.BitmapUtils
import com.telredex.linker.utils.Tip.show
import com.telredex.linker.utils.utils.FileUtils.deleteTakePhotoAboutFile

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Locale

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import org.json.JSONObject

import rxhttp.RxHttp
import rxhttp.toParser
import rxhttp.tryAwait
import rxhttp.wrapper.cahce.CacheMode

import top.zibin.luban.Luban

/**
 * Each Message-based request casts `message.target` to LifecycleOwner for RxLife, so a target that
 * is not a LifecycleOwner throws ClassCastException before anything is sent. Some subscriptions
 * are also registered through BasePresenter.addSubscribe, while others rely only on the RxLife
 * binding.
 */
class CommonPresenterKt : BasePresenter() {

    /**
     * Written by oldToNewData and read by loopOldData for every user node. It therefore holds the
     * name of the most recently converted root and is shared across calls.
     */
    private var companyName = ""

    /**
     * 批量压缩（过滤gif）后上传文件，返回文件信息列表
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun upFilesGetUrlsFromReport(fileList: List<File?>): List<FileDBean>? {
        // Files that are null or do not exist are dropped first. Luban then runs synchronously on
        // the calling coroutine's thread, and ignoreBy(100) leaves files under 100 KB untouched.
        // The predicate returns false for empty paths and for paths ending in ".gif", so those are
        // not compressed. tryAwait yields null instead of throwing when the request or parsing
        // fails.
        return RxHttp.postForm(BASE_URL + "api/global/m_upload")
            .setCacheMode(CacheMode.ONLY_NETWORK)
            .addHeader("Authorization", "Bearer $TOKEN")
            .addFiles("file", Luban.with(LinkerApplication.getInstance())
                .load(fileList.filter { item -> item?.exists() == true })
                .ignoreBy(100)
                .filter { path -> !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif")) }
                .get())
            .toParser(ResponseParser<List<FileDBean>>(typeOf<List<FileDBean>>().javaType))
            .tryAwait()
    }

    /**
     * 压缩图片后上传（可加水印），返回文件url
     */
    fun upFilesGetUrls(
        message: Message,
        file: File,
        what: Int,
        mapAddress: String? = null,
        requestCode: Int = -1,
        bizType: Int = 0
    ) {
        // An empty path fails fast without any network call. For example, what = 7 is reported as
        // -7, with the same toast as a real failure.
        if (file.path.isNullOrEmpty()) {
            message.target?.hideLoading()
            message.what = -what
            message.HandleMessageToTarget()
            show("图片上传失败，请稍后重试。")
            return
        }
        // Compression runs on the io scheduler. The compressed list's first entry is the file to
        // upload, because only one file is loaded.
        addSubscribe(Flowable.just(file)
            .observeOn(Schedulers.io()) // 子线程处理压缩
            .map { item ->
                Luban.with(LinkerApplication.getInstance())
                    .load(item)
                    .ignoreBy(100)
                    .filter { path -> !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif")) }
                    .get()
            }.subscribe({ filesList ->
                var tempFile = filesList[0]
                // A watermark is applied only when `mapAddress` is given. If
                // createWaterMarkUseFileNew returns null, the compressed file is uploaded
                // unchanged.
                mapAddress?.let {
                    val waterFile = BitmapUtils.createWaterMarkUseFileNew(tempFile, it)
                    waterFile?.let { water -> tempFile = water }
                }
                // A positive `bizType` selects the task upload endpoint, anything else the
                // enclosure endpoint. setSync makes the request run on the current io thread
                // rather than being rescheduled.
                RxHttp.postForm(if (bizType > 0) BASE_URL + "task/api/common/upload"
                else BASE_URL + "api/utils/uploadEnclosure")
                    .setCacheMode(CacheMode.ONLY_NETWORK)
                    .readTimeout(30000)
                    .writeTimeout(30000)
                    .addHeader("Authorization", "Bearer $TOKEN")
                    .setMultiForm()
                    .run {
                        // The two endpoints expect different part names: "file" plus a "bizType"
                        // field for the task endpoint, and "img" for the enclosure endpoint.
                        if (bizType > 0) add("bizType", bizType).addFile("file", tempFile)
                        else addFile("img", tempFile)
                    }
                    .setSync()
                    .asBaseBean(FileDBean::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(RxLife.`as`(message.target as LifecycleOwner))
                    .subscribe({ data ->
                        message.target?.hideLoading()
                        // `arg2` echoes `requestCode` so the target can tell which picker this
                        // upload came from. The default is -1.
                        message.what = what
                        message.obj = data
                        message.arg2 = requestCode
                        // Temporary take-photo files are removed only after a successful upload,
                        // before the target is notified.
                        deleteTakePhotoAboutFile()
                        message.HandleMessageToTarget()
                    }, OnError {
                        // Server or parse failure of the upload request itself.
                        message.target?.hideLoading()
                        message.what = -what
                        message.HandleMessageToTarget()
                        show("图片上传失败：${it?.errorMsg}")
                    })
            }) {
                // Reached when compression or watermarking fails, before any upload starts.
                message.target?.hideLoading()
                message.what = -what
                message.HandleMessageToTarget()
                show("图片上传失败：${it?.message}")
            })
    }

    /**
     * 上传file文件返回url
     */
    fun upFileGetUrlSimple(
        message: Message,
        file: File,
        what: Int,
        requestCode: Int = -1,
        bizType: Int = 0
    ) {
        // Same empty-path guard as upFilesGetUrls. The file is sent as-is, with no compression or
        // watermark.
        if (file.path.isNullOrEmpty()) {
            message.target?.hideLoading()
            message.what = -what
            message.HandleMessageToTarget()
            show("图片上传失败，请稍后重试。")
            return
        }
        // The subscription is not passed to addSubscribe, so only the RxLife binding to the
        // target's lifecycle ends it early.
        RxHttp.postForm(if (bizType > 0) BASE_URL + "task/api/common/upload"
        else BASE_URL + "api/utils/uploadEnclosure")
            .setCacheMode(CacheMode.ONLY_NETWORK)
            .readTimeout(30000)
            .writeTimeout(30000)
            .addHeader("Authorization", "Bearer $TOKEN")
            .setMultiForm()
            .run {
                if (bizType > 0) add("bizType", bizType).addFile("file", file)
                else addFile("img", file)
            }
            .asBaseBean(FileDBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ data ->
                message.target?.hideLoading()
                message.what = what
                message.obj = data
                message.arg2 = requestCode
                deleteTakePhotoAboutFile()
                message.HandleMessageToTarget()
            }, OnError {
                message.target?.hideLoading()
                message.what = -what
                message.HandleMessageToTarget()
                // The toast also shows the file path, so a failure can be traced to a specific
                // file.
                show("图片上传失败：${it?.errorMsg},(${file.path})")
            })
    }

    /**
     * 从Form表单那边获得的接口路径参数url，上传文件任务
     */
    fun upFilesGetUrlFromForm(
        message: Message,
        file: File,
        what: Int,
        formBean: FormBean
    ) {
        // Empty path reports -what and a file-specific toast without calling the server.
        if (file.path.isNullOrEmpty()) {
            message.target?.hideLoading()
            message.what = -what
            message.HandleMessageToTarget()
            show("文件上传失败，请稍后重试。")
            return
        }
        // `paraDict` is edited in place, so the FormBean itself keeps the converted values. Each
        // Double becomes an Int by truncation, so 3.0 becomes 3 and 2.7 becomes 2; other value
        // types are left alone.
        val list = formBean.props.paraDict
        list?.let {
            for ((k, v) in list) {
                when (v) {
                    is Double -> {
                        list[k] = v.toInt()
                    }
                }
            }
        }
        // The endpoint path comes from the form definition and is appended to BASE_URL. A null
        // `paraDict` sends no extra fields.
        addSubscribe(RxHttp.postForm(BASE_URL + formBean.props.urlString)
            .readTimeout(30000)
            .writeTimeout(30000)
            .addHeader("Authorization", "Bearer $TOKEN")
            .setMultiForm()
            .addAll(list ?: mutableMapOf<String, Any>())
            .addFile("file", file)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ tempStr ->
                message.target?.hideLoading()
                message.what = what
                // The response body arrives as a raw string. The keys used to read the url and
                // name come from `props.response`, and optString gives "" for a key that is
                // absent.
                val jsonObject = JSONObject(tempStr)
                val url = jsonObject.optString(formBean.props.response.value)
                val name = jsonObject.optString(formBean.props.response.name)
                message.obj = SimpleBean(url, name)
                message.HandleMessageToTarget()
            }, OnError {
                message.target?.hideLoading()
                message.what = -what
                message.HandleMessageToTarget()
                show("上传失败：${it?.errorMsg}")
            }))
    }

    /**
     * 从Form表单那边获得的接口路径参数url，上传图片任务
     */
    fun upPicGetUrlFromForm(
        message: Message,
        file: File,
        what: Int,
        formBean: FormBean
    ) {
        // Same guard as the file variant, but with an image-specific toast.
        if (file.path.isNullOrEmpty()) {
            message.target?.hideLoading()
            message.what = -what
            message.HandleMessageToTarget()
            show("图片上传失败，请稍后重试。")
            return
        }
        // Same in-place Double-to-Int truncation as upFilesGetUrlFromForm.
        val list = formBean.props.paraDict
        list?.let {
            for ((k, v) in list) {
                when (v) {
                    is Double -> {
                        list[k] = v.toInt()
                    }
                }
            }
        }
        // Combines the compression step of upFilesGetUrls with the form-driven upload. There is no
        // watermark and no request code.
        addSubscribe(Flowable.just(file)
            .observeOn(Schedulers.io()) // 子线程处理压缩
            .map { item ->
                Luban.with(LinkerApplication.getInstance())
                    .load(item)
                    .ignoreBy(100)
                    .filter { path -> !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif")) }
                    .get()
            }.subscribe({ filesList ->
                val tempFile = filesList[0]
                // The first compressed file is posted with the form's extra fields under the part
                // name "file".
                RxHttp.postForm(BASE_URL + formBean.props.urlString)
                    .readTimeout(30000)
                    .writeTimeout(30000)
                    .addHeader("Authorization", "Bearer $TOKEN")
                    .setMultiForm()
                    .addAll(list ?: mutableMapOf<String, Any>())
                    .addFile("file", tempFile)
                    .asBaseBean(String::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(RxLife.`as`(message.target as LifecycleOwner))
                    .subscribe({ tempStr ->
                        message.target?.hideLoading()
                        message.what = what
                        val jsonObject = JSONObject(tempStr)
                        // Url and name are read with the response keys the form definition names.
                        val url = jsonObject.optString(formBean.props.response.value)
                        val name = jsonObject.optString(formBean.props.response.name)
                        message.obj = SimpleBean(url, name)
                        message.HandleMessageToTarget()
                    }, OnError {
                        message.target?.hideLoading()
                        message.what = -what
                        message.HandleMessageToTarget()
                        show("图片上传失败：${it?.errorMsg}")
                    })
            }) {
                message.target?.hideLoading()
                message.what = -what
                message.HandleMessageToTarget()
                show("图片上传失败：${it?.message}")
            })
    }

    /**
     * 获得组织结构-成员
     */
    fun getTeamList(message: Message) {
        // Longer 60-second timeouts apply to every phase of this request.
        RxHttp.get(BASE_URL + "task/api/task/office/officeUserTreeNode")
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("userId", USER.id)
            .asBaseBean(TeamBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                // The fixed code 213 is shared with getOldTeamList, so the target handles both
                // tree sources the same way.
                message.what = 213
                message.obj = it
                // The tree is cached per user under the user's id followed by "teamBean". For
                // example, id "42" gives the key "42teamBean".
                val mmkv = MMKV.defaultMMKV()
                mmkv?.encode(USER.id + "teamBean", it)
                message.HandleMessageToTarget()
            }) {
                message.target.hideLoading()
                message.what = -213
                message.HandleMessageToTarget()
            }
    }

    /**
     * 获得组织架构
     */
    fun getOldTeamList(message: Message) {
        // The server returns a list. Only its first element is treated as the root and converted
        // to a TeamBean.
        RxHttp.get(BASE_URL + "api/tree/getDeptUserList")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("userId", USER.id)
            .asBaseBeanList(OldTeamBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                // An empty or null list is reported as failure (-213), just like a request error.
                if (!it.isNullOrEmpty()) {
                    message.what = 213
                    message.obj = oldToNewData(it[0])
                } else {
                    message.what = -213
                }
                message.HandleMessageToTarget()
            }) {
                message.target.hideLoading()
                message.what = -213
                message.HandleMessageToTarget()
            }
    }

    /**
     * 获得组织架构-接单组员
     */
    fun getOldFollowList(message: Message) {
        // Sends type "1" and reports under code 214, so the target can tell this list apart from
        // the 213 trees.
        RxHttp.get(BASE_URL + "api/sys/getDeptUserList")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("type", "1")
            .connectTimeout(30000)
            .readTimeout(30000)
            .writeTimeout(30000)
            .asBaseBeanList(OldTeamBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({
                message.target.hideLoading()
                // As in getOldTeamList, only the first element is converted, and an empty result
                // counts as failure.
                if (!it.isNullOrEmpty()) {
                    message.what = 214
                    message.obj = oldToNewData(it[0])
                } else {
                    message.what = -214
                }
                message.HandleMessageToTarget()
            }) {
                message.target.hideLoading()
                message.what = -214
                message.HandleMessageToTarget()
            }
    }

    /**
     * 获得字典，传入对应的key
     */
    fun getDictByKey(message: Message, key: String, what: Int) {
        // The dictionary key is sent as the "type" query parameter, and the result is delivered
        // under the caller's own `what`.
        RxHttp.get(BASE_URL + "api/utils/v2/getDictByKey")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("type", key)
            .asBaseBeanList(DictBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ bean ->
                message.target.hideLoading()
                message.what = what
                message.obj = bean
                message.HandleMessageToTarget()
            }) {
                message.target.hideLoading()
                message.what = -what
                message.HandleMessageToTarget()
            }
    }

    /**
     * 获得资源标签
     */
    fun getDataLabelList(message: Message, what: Int) {
        // Always requests the first page of 20 tags with tagType 8. Neither branch calls
        // hideLoading.
        RxHttp.get(BASE_URL + "api/exambank/findBankTag")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("tagType", 8)
            .add("pageNo", 1)
            .add("pageSize", 20)
            .asBaseBeanPageList(TagCustomerProductBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ bean ->
                message.what = what
                // A null page list becomes an empty list, so the target never receives null in
                // `obj`.
                message.obj = bean.list ?: mutableListOf<TagCustomerProductBean>()
                message.HandleMessageToTarget()
            }) {
                message.what = -what
                message.HandleMessageToTarget()
            }
    }

    /**
     * 资源分享记录上报
     */
    fun saveShareToBackend(
        message: Message,
        sourceId: String,
        source: String = "0",
        what: Int = 2023728
    ) {
        // The default code 2023728 is used when the caller does not pass one, and `source`
        // defaults to "0".
        RxHttp.postForm(BASE_URL + "api/share/resourceShare")
            .addHeader("Authorization", "Bearer $TOKEN")
            .add("sourceId", sourceId)
            .add("source", source)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ bean ->
                message.what = what
                // The result is a plain string, so it goes into `str` rather than `obj`.
                message.str = bean
                message.HandleMessageToTarget()
            }) {
                message.what = -what
                message.HandleMessageToTarget()
            }
    }

    /**
     * 用户列表
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getUserList(map: Map<String, Any>): PageList<String>? {
        // Every entry of `map` becomes a query parameter. The parsed page, or null on failure, is
        // returned to the coroutine.
        return RxHttp.get(BASE_URL + "api/areafran/getUserList")
            .addHeader("Authorization", "Bearer $TOKEN")
            .addAll(map)
            .toParser(ResponseParser<PageList<String>>(typeOf<PageList<String>>().javaType))
            .tryAwait()
    }

    // 旧版组织架构数据转换为TeamBean
    private fun oldToNewData(oldTeamBean: OldTeamBean): TeamBean {
        // The root's name is stored before any recursion, because loopOldData copies it into every
        // user node.
        companyName = oldTeamBean.name
        val resultTeam = TeamBean().apply {
            id = oldTeamBean.id
            name = oldTeamBean.name
            userdata = false
            childList = mutableListOf()
        }
        // Departments are added before members, so each child list holds departments first and
        // users after them.
        loopOldData(oldTeamBean.subDeptList, false, resultTeam.childList)//部门
        loopOldData(oldTeamBean.deptUserList, true, resultTeam.childList)//成员
        return resultTeam
    }

    /**
     * Builds TeamBean children recursively. Departments recurse into their own departments and
     * users, while users become leaf nodes with an empty child list. For example, root A with
     * department B (holding user c) and user d yields A's children [B with children [c], d].
     */
    private fun loopOldData(oldTeamList: MutableList<OldTeamBean>?, userdata: Boolean, teamList: MutableList<TeamBean>) {
        // A null or empty list adds nothing and ends this branch of the recursion.
        if (oldTeamList.isNullOrEmpty()) return
        oldTeamList.forEach {
            val childTeam = TeamBean()
            childTeam.id = it.id
            childTeam.userdata = userdata
            childTeam.name = it.name
            childTeam.childList = mutableListOf()
            if (userdata) {
                // User nodes carry the root's company name and their own office name. Department
                // nodes leave both fields as TeamBean sets them.
                childTeam.companyName = companyName
                childTeam.officeName = it.officeName
            } else {
                loopOldData(it.subDeptList, false, childTeam.childList)//部门
                loopOldData(it.deptUserList, true, childTeam.childList)//成员
            }
            teamList.add(childTeam)
        }
    }
}
