/*
 * Shows one ProductFlowBean as a bottom popup: product name, organisation, spec and factory, then
 * thirteen labelled value lines, with a cancel icon that closes it. onCreate binds the view
 * binding to the layout named by getImplLayoutId and then calls initAny, so the views can only be
 * filled after onCreate has run.
 */
package com.telredex.linker.functional.dialog

import android.content.Context
import android.text.Html
import com.lxj.xpopup.core.BottomPopupView
import com.telredex.linker.R
import com.telredex.linker.databinding.DialogBottomTipBinding
import com.telredex.linker.functional.product.bean.ProductFlowBean

/**
 *
 * @desc 药品下方提示框
 */
class TipBottomDialog(context: Context, val bean: ProductFlowBean):BottomPopupView(context) {
    /**
     * Assigned in onCreate; any use before that throws because the property is lateinit.
     */
    private lateinit var vb: DialogBottomTipBinding

    override fun onCreate() {
        super.onCreate()
        // Binds to the popup's content view, which is built from the layout returned by
        // getImplLayoutId.
        vb = DialogBottomTipBinding.bind(popupImplView)
        initAny()
    }
    fun initAny(){
        initListener()
        vb.tvProduct.text = bean.productName?:""
        vb.tvOrg.text = bean.orgName?:""
        // Joins spec and factory with a middle dot, for example "10mg · Acme"; neither value has a
        // fallback here.
        vb.tvFactory.text = """${bean.productGuige} · ${bean.productFactory}"""
        // Each line puts its label in a coloured font tag through Html.fromHtml and appends the
        // raw value; the price has no fallback, while every other field shows "-" when it is null.
        vb.tv1.text = Html.fromHtml("<font color='#707070'>供货价：</font>" + bean.productPrice)
        vb.tv2.text = Html.fromHtml("<font color='#707070'>商业：</font>" + (bean.business?:"-"))
        vb.tv3.text = Html.fromHtml("<font color='#707070'>批号：</font>" + (bean.batchnumber?:"-"))
        vb.tv4.text = Html.fromHtml("<font color='#707070'>城区：</font>" + (bean.orgArea?:"-"))
        vb.tv5.text = Html.fromHtml("<font color='#707070'>终端级别：</font>" + (bean.orgLevel?:"-"))
        vb.tv6.text = Html.fromHtml("<font color='#707070'>终端分类：</font>" + (bean.orgType?:"-"))
        vb.tv7.text = Html.fromHtml("<font color='#707070'>地方社区：</font>" + (bean.hospitaltype?:"-"))
        vb.tv8.text = Html.fromHtml("<font color='#707070'>代表：</font>" + (bean.userName?:"-"))
        vb.tv9.text = Html.fromHtml("<font color='#707070'>开发者：</font>" + (bean.devBy?:"-"))
        vb.tv10.text = Html.fromHtml("<font color='#707070'>代表归属：</font>" + (bean.userBelong?:"-"))
        vb.tv11.text = Html.fromHtml("<font color='#707070'>公司主管：</font>" + (bean.manager?:"-"))
        vb.tv12.text = Html.fromHtml("<font color='#707070'>分销组：</font>" + (bean.partnerGroup?:"-"))
        vb.tv13.text = Html.fromHtml("<font color='#707070'>分销经理：</font>" + (bean.partner?:"-"))
    }
    private fun initListener() {
        // Tapping the cancel icon only dismisses the popup.
        vb.ivCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_tip
    }

}
