/*
 * Shows one area authorization record and lets the user approve it, reject it or share it to
 * WeChat. initAny reads the "from", "title" and "id" extras. initView then sets which sections are
 * visible, initListener wires the buttons, and initData asks AuthorizePresenter for the detail
 * through the call that matches "from". Replies come back through handleMessage. Code 5 fills the
 * views and may switch the layout according to franStatus. Code 8 is the result of checkAreaFran
 * and, on success, refreshes the list and reloads the detail.
 */
package com.telredex.linker.ui.activity_.authorize

import android.graphics.Color
import android.view.View
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityEveryAuthorizeDetailNewBinding
import com.telredex.linker.ui.activity_.authorize.gson.AuthorizeEveryDetail
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.StatusBarUtils
import com.telredex.linker.utils.UIUtils
import org.jetbrains.anko.padding
import org.simple.eventbus.EventBus

class AuthorizeEveryDetailActivity : BaseActivity<ActivityEveryAuthorizeDetailNewBinding, AuthorizePresenter>(), IView {
    /**
     * Holds the "from" extra, which chooses the sections in initView, the request in initData and
     * the layout changes in handleMessage; a value no branch lists requests nothing.
     */
    private var from: String? = null
    private var id: String? = null


    /**
     * Set only by a successful detail reply; shareWx builds its link from it, and a null here is
     * written into the link as the text "null".
     */
    private var franId: String? = null

    override fun initAny() {
        // 顶部状态栏颜色
        StatusBarUtils.setColor(this, Color.parseColor("#FF05BA9A"))

        from = intent.getStringExtra("from")
        val title = intent.getStringExtra("title") ?: ""
        // Falls back to an empty string, so the presenter calls and the ids parameter always get a
        // non-null value.
        id = intent.getStringExtra("id") ?: ""
        vb.includeTitle.tvTitle.text = title
        // initView sets the starting visibility before any data arrives; handleMessage may
        // override it later for the waiting sources.
        initView()
        initListener()
        initData()
    }

    /**
     * 根据类型展示ui
     */
    private fun initView() {
        // History and notice sources get the read-only review section, and waiting sources get the
        // application info with approve and reject controls.
        when (from ?: "") {
            "applyAuthorizeHistory", "historyAuthorize", "historyAuthorizeByNotice", "notice" -> {
                vb.llApply.visibility = View.GONE  // 申请信息
                vb.llOpera.visibility = View.GONE  // 厂家回复和同意分享按钮
                vb.llShenpi.visibility = View.VISIBLE // 审核信息
                vb.ivStatus.setImageResource(R.mipmap.icon_time_white_big)
            }
            "waitAuthorize", "waitAuthorizeByNotice" -> {
                vb.llApply.visibility = View.VISIBLE // 申请信息
                vb.llOpera.visibility = View.VISIBLE // 厂家回复和同意分享按钮
                vb.llShenpi.visibility = View.GONE // 审核信息
                // Shows the reason box so the reviewer can type text, which operaAuthorize sends
                // as checkInfo.
                vb.llRefuse.visibility = View.VISIBLE // 拒绝原因图片
            }
        }
    }

    /**
     * 请求网络数据
     */
    private fun initData() {
        // Both waiting sources use waitCheckAreaFranInfo, and only historyAuthorizeByNotice uses
        // the notification-id call; each reply comes back to handleMessage as code 5.
        when (from ?: "") {
            "applyAuthorizeHistory", "historyAuthorize", "notice" -> {
                // 申请授权列表
                showLoading()
                mPresenter.applyAreaFranInfo(Message.obtain(this), id
                        ?: "")
            }
            "waitAuthorize" -> {
                // 待授权
                showLoading()
                mPresenter.waitCheckAreaFranInfo(Message.obtain(this), id ?: "")
            }
            "historyAuthorizeByNotice" -> {
                // 历史授权通知
                showLoading()
                mPresenter.applyAreaFranInfoByNotificationId(Message.obtain(this), id ?: "")
            }
            "waitAuthorizeByNotice" -> {
                // 待授权通知
                showLoading()
                mPresenter.waitCheckAreaFranInfo(Message.obtain(this), id ?: "")
            }
        }
    }

    /**
     * 点击事件监听
     */
    private fun initListener() {
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        // 同意
        vb.tvAgree.setOnClickListener {
            // Compares the displayed label, so the button does nothing while it reads "授权调整".
            if ("授权调整" != vb.tvAgree.text.toString()) {
                MyDialogView.getInstance().showConfirmDialog(this, "是否确认通过？") { operaAuthorize(0) }
            }
        }
        // 驳回
        vb.tvRefuse.setOnClickListener {
            // Reject submits franStatus 2, and approve submits 0.
            MyDialogView.getInstance().showConfirmDialog(this, "是否确认驳回？") { operaAuthorize(2) }
        }
        // 主动分享给他
        vb.tvShare.setOnClickListener {
            shareWx()
        }
        // 头部右侧分享
        vb.includeTitle.tvRight.setOnClickListener {
            shareWx()
        }
    }

    /**
     * 打开微信分享
     */
    private fun shareWx() {
        // Uses the current user's id and franId; the share text takes the product name from
        // tvProductName, so it reflects the last detail shown.
        val params = "share/examinationSys/#/filingAuthorization?type=1&sendUserId=${AppConst.USER.id}&areaFranId=${franId}"
        LinkerHelper.shareUrlToWx(this, "${AppConst.DOMAIN_URL}/$params", "区域备案信息", "您有一个${vb.tvProductName.text}的备案授权信息，请查阅", null, 0)
    }

    /**
     * 操作区域厂家
     * @param franStatus Int
     */
    private fun operaAuthorize(franStatus: Int) {
        val msg = Message.obtain(this)
        val params = HashMap<String, Any>()
        // Builds a JSON array string with one element, e.g. id 42 gives ["42"].
        params["ids"] = "[\"" + id + "\"]"
        params["franStatus"] = franStatus
        // 审核意见
        val checkReason = vb.etReason.text.toString()
        // Leaves out checkInfo entirely when the reason box is empty.
        if (checkReason.isNotEmpty()) {
            params["checkInfo"] = checkReason
        }
        msg.obj = params
        showLoading()
        // The result returns through handleMessage as code 8.
        mPresenter.checkAreaFran(msg)
    }

    /**
     * 创建Presenter
     */
    override fun getPresenter(): AuthorizePresenter {
        return AuthorizePresenter()
    }

    /**
     * 状态栏颜色处理
     */
    override fun statusWhite(): Boolean {
        return false
    }

    /* 展示加载框 */
    override fun showLoading() {
        showWaitingDialog(true)
    }

    /* 隐藏加载框 */
    override fun hideLoading() {
        hideWaitingDialog()
    }

    /* 错误提示 */
    override fun showMessage(message: String) {

    }

    /**
     * Only codes 5 and 8 are handled, and any other code is ignored.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            5 -> {
                // 详情数据
                val gson = Gson()
                val entity = gson.fromJson(message.str, AuthorizeEveryDetail::class.java)
                // The detail fields are read only on success, but the 9000001 check below runs
                // either way.
                if (entity.meta.isSuccess) {
                    val data = entity.data
                    franId = data.franId
                    // Hidden by default, and shown again only for an approved record whose
                    // isPrinciple is 1.
                    vb.llShare.visibility = View.GONE
                    // Status codes as shown here are 0 approved, 2 pending and 1 rejected; any
                    // other value keeps the icon from initView.
                    when (data.franStatus) {
                        0 -> {
                            // 已通过
                            vb.ivStatus.setImageResource(R.mipmap.icon_duigou_white_big)
                            if (data.isPrinciple == 1) {
                                // 负责人才可分享
                                vb.llShare.visibility = View.VISIBLE
                                vb.includeTitle.tvRight.text = "分享"
                            }
                        }
                        2 -> {
                            // 待审核
                            vb.ivStatus.setImageResource(R.mipmap.icon_time_white_big)
                        }
                        1 -> {
                            // 已驳回
                            vb.ivStatus.setImageResource(R.mipmap.icon_error_big_white)
                        }
                    }
                    // 状态
                    vb.tvAuthorizeStatus.text = data?.franStatusLabel ?: ""
                    vb.tvAuthorizeStatus2.text = data?.franStatusLabel ?: ""
                    // 机构
                    vb.tvOrg.text = data?.hosName ?: ""
                    // 产品名称
                    vb.tvProductName.text = data?.drugsName ?: ""
                    // 规格·厂家
                    vb.tvProductFactory.text = "${data?.productGuige ?: "-"} · ${data?.productFactory ?: "-"}"
                    // 临床专家
                    vb.tvLinchuang.text = data?.userName ?: ""
                    // 授权期限
                    vb.tvAuthorizePeriod.text = data?.timeLimit ?: ""
                    // 申请者
                    vb.tvApplyUser.text = data?.applyUserName ?: ""
                    // 申请时间
                    vb.tvApplyTime1.text = data?.applyDate ?: ""
                    vb.tvApplyTime2.text = data?.applyDate ?: ""
                    // 审批人
                    vb.tvShenpiren.text = data?.checkUserName ?: ""
                    // 推荐人
                    vb.tvReferrer.text = data?.recommender ?: "-"
                    // 开发者
                    if (data?.developer.isNullOrEmpty()) {
                        vb.tvKaifazhe.text = "-"
                    } else {
                        vb.tvKaifazhe.text = data?.developer ?: "-"
                    }
                    // 审核时间
                    if (data?.checkDate.isNullOrEmpty()) {
                        vb.tvShenpiTime.text = "-"
                    } else {
                        vb.tvShenpiTime.text = data?.checkDate ?: "-"
                    }
                    // Only these history sources show the stored reason, so for
                    // historyAuthorizeByNotice the reason row keeps its layout default.
                    if (from == "applyAuthorizeHistory" || from == "historyAuthorize" || from == "notice") {
                        // 拒绝原因
                        if (data?.checkInfo.isNullOrEmpty()) {
                            vb.llRefuse.visibility = View.GONE
                        } else {
                            vb.llRefuse.visibility = View.VISIBLE
                            // Disabled so the stored reason cannot be edited.
                            vb.etReason.isEnabled = false
                            vb.etReason.setText(data.checkInfo ?: "")
                        }
                    }
                    // For a waiting source, a record already at status 0 or 2 switches to the
                    // read-only review layout and undoes initView; status 1 keeps the controls.
                    if (from == "waitAuthorize" || from == "waitAuthorizeByNotice") {
                        // 已通过、待审核
                        if (data.franStatus == 0 || data.franStatus == 2) {
                            // 审核详情
                            vb.includeTitle.tvTitle.text = "审核详情"
                            vb.llOpera.visibility = View.GONE
                            vb.llApply.visibility = View.GONE
                            vb.llShenpi.visibility = View.VISIBLE
                            // 拒绝原因
                            if (data?.checkInfo.isNullOrEmpty()) {
                                vb.llRefuse.visibility = View.GONE
                            } else {
                                vb.llRefuse.visibility = View.VISIBLE
                                vb.etReason.isEnabled = false
                                vb.etReason.setText(data.checkInfo ?: "")
                                // Padding and background are cleared so the read-only reason reads
                                // as plain text.
                                vb.etReason.padding = 0
                                vb.etReason.setBackgroundResource(0)
                            }
                        }
                    }
                }
                // 打开弹窗，提示待审核页面被关闭
                if (9000001 == entity.meta.code) {
                    val msg = entity.meta.message
                    MyDialogView.getInstance()
                            .showConfirmDialog(this, "$msg,确认关闭该页面") {
                                finish()
                            }
                }
            }
            8 -> {
                // 待审核列表通过或驳回
                val str = message.str
                val status = JsonUtils.getFeedBackStatus(str)
                val msg = JsonUtils.getFeedBackMessage(str)
                // On success, posts an empty payload under "updateWaitAuthorizeList" for the list
                // screens, then reloads this detail so the layout follows the new status.
                if (status) {
                    // 内部刷新列表
                    EventBus.getDefault().post("", "updateWaitAuthorizeList")
                    // 重新刷新自身
                    initData()
                    // When arg1 is 0, the dialog offers to share through shareWx.
                    if (message.arg1 == 0) {
                        // 通过提示
                        MyDialogView.getInstance().showConfirmDialog(this, "已通过，对方可通过公众号即时获得授权、流向等相关消息推送", "分享给他", true, { shareWx() }, null)
                    }
                } else {
                    UIUtils.showToast("$msg")
                }
            }
        }
    }
}
