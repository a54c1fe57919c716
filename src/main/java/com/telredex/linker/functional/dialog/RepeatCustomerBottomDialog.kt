/*
 * Shows a 400 dp bottom sheet telling the user that a phone number collides with existing
 * customers. On creation it binds the view, sets up an empty list and wires the close icon. It
 * then requests page pageNo, with up to 100 rows, of customers matching the given id, phone and
 * orgId, and shows a non-cancelable wait dialog until the reply arrives. A non-empty result fills
 * the list and sets a title pointing to the customers below. An empty result leaves the list empty
 * and sets a title saying the number matches a disabled customer and suggesting the administrator.
 * The request's Disposable is disposed after dismissal.
 */
package com.telredex.linker.functional.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.DialogRepeatCustomerBinding
import com.telredex.linker.diyview.CustomDialog
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import rxhttp.RxHttp

class RepeatCustomerBottomDialog(
    context: Context,
    val cusId: String,
    val phone: String,
    val orgId: String
) : BottomPopupView(context) {

    private lateinit var myAdapter: MyAdapter
    private lateinit var vb: DialogRepeatCustomerBinding

    //刷新 加载
    var pageNo: Int = 1
    var hasMore = false
    /**
     * Handle to the request, kept so that doAfterDismiss can cancel it if the sheet closes before
     * the response arrives.
     */
    private var disposable: Disposable? = null
    /**
     * At most one wait dialog exists at a time, because showWaitingDialog hides any previous one
     * before creating another.
     */
    private var mDialogWaiting: CustomDialog? = null


    override fun onCreate() {
        super.onCreate()
        vb = DialogRepeatCustomerBinding.bind(popupImplView)
        initAny()
    }

    /**
     * The order matters here. initAdapter must create myAdapter before initData's success callback
     * calls setList on it.
     */
    fun initAny() {
        initAdapter()
        initListener()
        initData()
    }

    private fun initData() {
        // Passing false makes the wait dialog non-cancelable, so it stays up until the success or
        // error callback hides it.
        showWaitingDialog(false)
        disposable =
            RxHttp.get(AppConst.BASE_URL + "api/customer/getRepeatPhoneCusList")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("id", cusId)
                .add("phone", phone)
                .add("orgId", orgId)
                .add("pageSize", 100)
                .add("pageNo", pageNo)
                .asBaseBeanPageList(TeamUser::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bean ->
                        hideWaitingDialog()
                        // A null or empty list leaves the adapter untouched rather than clearing
                        // it.
                        if (!bean.list.isNullOrEmpty()) {
                            myAdapter.setList(bean.list)
                        }
                        // The title depends on the same emptiness test as the list. Any matches
                        // mean the user should pick another number, and none means the number
                        // belongs to a disabled customer.
                        val title =
                            if(!bean.list.isNullOrEmpty()){
                                " 手机号与下方客户重复，请更换"
                            }else{
                                "手机号与禁用客户重复，请更换；或联系管理员启用客户"
                            }

                        vb.tvTitle.text = title
                    }, OnError { error ->
                        hideWaitingDialog()
                        // On failure the title is not set. The wait dialog is closed and only a
                        // toast with the error message appears.
                        Tip.show(error.errorMsg)
                    }
                )
    }


    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(context)
        myAdapter = MyAdapter()
        vb.rv.adapter = myAdapter
    }

    private fun initListener() {
        vb.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getPopupHeight(): Int {
        return UIUtils.dip2Px(400)
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        // Disposing here stops the subscribe callbacks from touching vb or the wait dialog after
        // the sheet is gone.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_repeat_customer
    }

    private fun showWaitingDialog(isCancelable: Boolean): Dialog {
        // Hiding first prevents a second show call from leaving an earlier dialog on screen with
        // no reference to it.
        hideWaitingDialog()
        val view = View.inflate(context, R.layout.dialog_waiting, null)
        mDialogWaiting = CustomDialog(context, view, R.style.MyDialog)
        mDialogWaiting!!.show()
        mDialogWaiting!!.setCancelable(isCancelable)
        return mDialogWaiting!!
    }

    /**
     * 隐藏进度条
     */
    private fun hideWaitingDialog() {
        if (mDialogWaiting != null) {
            mDialogWaiting!!.dismiss()
            mDialogWaiting = null
        }
    }

    private class MyAdapter : BaseQuickAdapter<TeamUser, BaseViewHolder>(R.layout.item_repeat_phone) {
        override fun convert(
            helper: BaseViewHolder,
            item: TeamUser
        ) {
            // A null cusName becomes an empty name. For example, with phone "123" the row reads "
            // / 123".
            val name = if (item.cusName != null) {
                "${item.cusName}"
            } else {
                ""
            }
            helper.setText(R.id.tv_org, item.orgName)
                .setText(R.id.tv_content, "$name / ${item.phone}")

        }

    }
}
