package com.telredex.linker.ui.activity_.studytest

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.ui.activity_.studytest.fragment.CloudArticleListFragment
import com.telredex.linker.ui.activity_.studytest.fragment.CloudStudyTestListFragment_
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.TelredexApi
import com.telredex.linker.utils.gson.WorkPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp

/**
 * 云课堂: articles and exams behind a bottom bar, each tab with its unread count. With the "from"
 * extra "collect" it shows only the collected articles.
 */
class CloudClassRoomActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    private val ll_bottom by lazy { findViewById<LinearLayout>(R.id.ll_bottom) }
    private val rl_article by lazy { findViewById<View>(R.id.rl_customer) }
    private val rl_test by lazy { findViewById<View>(R.id.rl_device) }
    private val tv_article by lazy { findViewById<TextView>(R.id.tv_customer) }
    private val tv_test by lazy { findViewById<TextView>(R.id.tv_device) }
    private val tv_article_num by lazy { findViewById<TextView>(R.id.tv_hongdian_customer) }
    private val tv_test_num by lazy { findViewById<TextView>(R.id.tv_hongdian) }
    private val v_bottom by lazy { findViewById<View>(R.id.v_bottom) }

    /**
     * Set by the shown list while its filter popup is open; a tap on the darkened bottom bar calls it.
     */
    var onBottonClicklistener: BottonClickListener? = null

    private var from = ""
    private var articleFragment: CloudArticleListFragment? = null
    private var testFragment: CloudStudyTestListFragment_? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun initData() {
        from = intent.getStringExtra("from") ?: ""
        tv_article.text = "云课堂"
        tv_test.text = "考试"
        hideBottomDark()
        if (from == "collect") {
            ll_bottom.visibility = View.GONE
        }
        articleFragment = CloudArticleListFragment(from)
        show(articleFragment!!)
        getPoint()
    }

    override fun initListener() {
        rl_article.setOnClickListener {
            if (articleFragment == null) articleFragment = CloudArticleListFragment(from)
            show(articleFragment!!)
        }
        rl_test.setOnClickListener {
            if (testFragment == null) testFragment = CloudStudyTestListFragment_()
            show(testFragment!!)
        }
        v_bottom.setOnClickListener {
            onBottonClicklistener?.bottonClick()
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        tv_article.isSelected = fragment === articleFragment
        tv_test.isSelected = fragment === testFragment
    }

    /**
     * Reloads the unread article and exam counts into the two tabs' badges.
     */
    fun getPoint() {
        RxHttp.get(AppConst.BASE_URL + TelredexApi.UNREADINFORMATION)
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .asClass(WorkPoint::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({
                showNum(tv_article_num, it.data?.unWatchArticleNum)
                showNum(tv_test_num, it.data?.unAnswerExam)
            }, {
                it.printStackTrace()
            })
    }

    private fun showNum(tv: TextView, num: Int?) {
        if (num != null && num > 0) {
            tv.visibility = View.VISIBLE
            tv.text = if (num > 99) "99+" else num.toString()
        } else {
            tv.visibility = View.GONE
        }
    }

    fun showBottomDark() {
        v_bottom.visibility = View.VISIBLE
    }

    fun hideBottomDark() {
        v_bottom.visibility = View.GONE
    }

    interface BottonClickListener {
        fun bottonClick()
    }

    fun setOnBottonClickListener(listener: BottonClickListener) {
        this.onBottonClicklistener = listener
    }
}
