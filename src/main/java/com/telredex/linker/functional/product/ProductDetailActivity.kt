/*
 * Shows one product read from the intent extra "product". It fills a header with the name,
 * spec/factory and up to three tags, then a two-page ViewPager2 tied to a TabLayout. initAny wires
 * the title bar, fills the header and pages only when the product is non-null, and then builds
 * shareAddress from the product id. The title's right button opens a bottom share popup, and its
 * two remaining options call share, which hands shareAddress and product text to
 * LinkerHelper.shareUrlToWx.
 */
package com.telredex.linker.functional.product

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityProductDetailDataCusBinding
import com.telredex.linker.functional.customer.fragment.CustomerListFragment
import com.telredex.linker.functional.product.fragment.ProductDataListFragment
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.bean.Product

/**
 * 产品详情
 *
 * */
class ProductDetailActivity : BaseActivity<ActivityProductDetailDataCusBinding, ProductPresenter>() {
    /**
     * Stays null when the extra is absent; the header, pages, changeCallback and mediator are then
     * never set up.
     */
    private var product: Product? = null
    /**
     * Gives both the page count and the tab labels, so its order must match fragmentList.
     */
    private val tabs = arrayOf("产品资料", "客户信息")
    /**
     * Assigned only in initFragment, so it stays uninitialized when product is null. For that
     * reason onDestroy checks isInitialized here and for mediator.
     */
    private lateinit var changeCallback: ViewPager2.OnPageChangeCallback
    private val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
    private lateinit var mediator: TabLayoutMediator
    /**
     * A new window is made on each showPopWindow call, and only the latest one is kept for the
     * dismiss handlers.
     */
    private var mPopupWindow: PopupWindow? = null
    private var shareAddress = ""

    override fun initAny() {
        product = intent.getSerializableExtra("product") as Product?
        vb.includeTitle.tvTitle.text = "产品详情"
        vb.includeTitle.tvRight.visibility = View.VISIBLE
        vb.includeTitle.tvRight.text = "分享"
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvRight.setOnClickListener { showPopWindow() }
        product?.let {
            setBaseInfo(it)
            initFragment(it)
        }
        // Built after the product branch, and both share types send this same address.
        shareAddress = AppConst.DOMAIN_URL + "/share/examinationSys/#/product?productId=" + product?.id + "&browType=2"
    }

    private fun initFragment(product: Product) {
        // Index 0 holds product data and index 1 customers, in the same order as tabs.
        fragmentList.add(ProductDataListFragment(product.id))
        fragmentList.add(CustomerListFragment(product.id))
        // -1 is ViewPager2's default offscreen limit value, so no fixed number of offscreen pages
        // is requested.
        vb.viewPager.setOffscreenPageLimit(-1)
        // Swiping is disabled, so pages change only when a tab is tapped through the mediator.
        vb.viewPager.setUserInputEnabled(false)
        vb.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            // Returns the prebuilt fragment at that position. getItemCount uses tabs.size, so both
            // lists must have the same length.
            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        //注册滑动监听
        changeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        }
        vb.viewPager.registerOnPageChangeCallback(changeCallback)
        // Each tab takes its label from tabs by index. attach needs the adapter, which is already
        // set above.
        mediator = TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, i -> tab.text = tabs[i] }
        mediator.attach()
    }

    private fun setBaseInfo(product: Product) {
        vb.tvName.text = product.productName
        vb.tvDispose.text = product.productGuige + " · " + product.productFactory
        // master is compared as the string "0", while isCore and extendFlag are compared as the
        // number 1. Each tag is only ever shown here, so a failed check leaves the layout's
        // visibility.
        if (product.master == "0") {
            vb.tv1.visibility = View.VISIBLE
        }
        if (product.isCore == 1) {
            vb.tv2.visibility = View.VISIBLE
        }
        if (product.extendFlag == 1) {
            vb.tv3.visibility = View.VISIBLE
        }
    }

    override fun getPresenter(): ProductPresenter {
        return ProductPresenter()
    }


    override fun onDestroy() {
        // Both guards cover the case where initFragment never ran, and cleanup finishes before
        // super.onDestroy.
        if (::changeCallback.isInitialized) {
            vb.viewPager.unregisterOnPageChangeCallback(changeCallback)
        }
        if (::mediator.isInitialized && mediator.isAttached) {
            mediator.detach()
        }
        super.onDestroy()
    }

    /**
     * 显示弹出窗口
     */
    private fun showPopWindow() {
        // 设置背景变暗
        darkenBackground(0.6f)
        // 设置view
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_share_app, null)
        // 设置view显示组件
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val share_weixin = view.findViewById<LinearLayout>(R.id.ll_weixin)
        val share_pengyouquan = view.findViewById<LinearLayout>(R.id.ll_pengyouquan)
        val share_sina = view.findViewById<LinearLayout>(R.id.ll_sina_weibo)
        val share_qq = view.findViewById<LinearLayout>(R.id.ll_qq)
        val share_url = view.findViewById<LinearLayout>(R.id.ll_url)
        val share_saveImage = view.findViewById<LinearLayout>(R.id.ll_save_pic)
        // Only the ll_weixin and ll_pengyouquan entries stay visible.
        share_sina.visibility = View.GONE
        share_qq.visibility = View.GONE
        share_url.visibility = View.GONE
        share_saveImage.visibility = View.GONE

        // PopupWindow takes sizes in pixels; the width fills the parent.
        val popHeight = 650
        mPopupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,popHeight)// 宽和高
        mPopupWindow?.setFocusable(true) // 取得焦点
        mPopupWindow?.setOutsideTouchable(true) //点击外部消失
        // Anchored to the decor view, so the popup sits at the bottom edge of the screen.
        mPopupWindow?.showAtLocation(getWindow().getDecorView(),Gravity.BOTTOM or Gravity.END,0,0) // 设置layout在PopupWindow中显示的位置
        // Every dismiss path, whether cancel, either share button or a touch outside, goes through
        // this listener and restores full alpha.
        mPopupWindow?.setOnDismissListener(PopupWindow.OnDismissListener {
            // 弹对话框消失后让屏幕变亮
            darkenBackground(1f)
        })


        tvCancel.setOnClickListener {
            mPopupWindow?.dismiss()
        }

        // ll_weixin passes 0 and ll_pengyouquan passes 1, and share forwards that value unchanged
        // as the last argument.
        share_weixin.setOnClickListener {
            mPopupWindow?.dismiss()
            share(0)
        }
        share_pengyouquan.setOnClickListener {
            mPopupWindow?.dismiss()
            share(1)
        }
    }

    /**
     * 设置背景变暗
     * @param bgcolor 透明度
     */
    private fun darkenBackground(bgcolor: Float) {
        // Changes the alpha of the whole activity window: 0.6 while the popup is open and 1 after
        // it closes. The change applies only once setAttributes is called.
        val lp = getWindow().getAttributes()
        lp.alpha = bgcolor
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        getWindow().setAttributes(lp)
    }

    fun share(type: Int) {
        // The title is productName and the description joins spec and factory with " · ", both
        // read through product?.
        LinkerHelper.shareUrlToWx(this, shareAddress, product?.productName.toString(), product?.productGuige + " · " + product?.productFactory, null, type)
    }

}
