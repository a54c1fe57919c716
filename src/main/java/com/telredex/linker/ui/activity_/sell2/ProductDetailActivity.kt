/*
 * Shows a product's option, factory and title, each read from a string extra of the launching
 * intent, under a white status bar with dark text. The overrides give BaseActivity_ the layout, an
 * EmptyPresenter, the screen data and a back listener. An analytics event is logged each time
 * initData runs.
 */
package com.telredex.linker.ui.activity_.sell2

import android.graphics.Color
import android.widget.TextView
import com.telredex.linker.R
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.StatusBarUtils
import com.umeng.analytics.MobclickAgent
import org.jetbrains.anko.onClick

/**
 * 产品信息
 */
class ProductDetailActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    private val tv_option: TextView by lazy { findViewById(R.id.tv_option) as TextView }
    private val tv_factory: TextView by lazy { findViewById(R.id.tv_factory) as TextView }

    /**
     * Each of these fields keeps its empty default when its extra is absent.
     */
    var option: String = ""
    var factory: String = ""
    /**
     * The JVM name getTitle_2 stops this String getter from clashing with Activity's own
     * getTitle().
     */
    @get:JvmName("getTitle_2")
    var title: String = ""

    override fun initData() {
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_information");
        StatusBarUtils.setColor(this, Color.WHITE)
        StatusBarUtils.setTextDark(this, true)

        // Each extra has to be a String, because any other non-null value makes the cast throw a
        // ClassCastException.
        intent?.extras?.get("title")?.let {
            title = it as String
        }
        intent?.extras?.get("option")?.let {
            option = it as String
        }
        intent?.extras?.get("factory")?.let {
            factory = it as String
        }
        tv_option.text = option
        tv_factory.text = factory
        tv_title?.text = title
    }

    override fun initListener() {
        // Tapping the back icon closes this screen.
        iv_back?.onClick { finish() }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_product_detail

}
