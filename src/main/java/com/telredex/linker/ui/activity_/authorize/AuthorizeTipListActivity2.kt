/*
 * Shows authorization reminders in a paged list backed by AuthorizePresenter: initData packs
 * pageNo and a page size into a Message and asks the presenter for the list, and handleMessage
 * receives the outcome. A message with what 9 carries the response JSON in str and is merged into
 * authorizeList, while -9 only ends the spinners and rolls back the page. SmartRefreshLayout
 * pull-to-refresh resets to page 1, and load-more advances pageNo only while resultHasMore is set.
 * Tapping a row opens the change screen, and a RESULT_OK return reloads from page 1.
 */
package com.telredex.linker.ui.activity_.authorize

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityAuthorizeTipList2Binding
import com.telredex.linker.ui.activity_.authorize.adapter.ApplyAuthorizeAdapter
import com.telredex.linker.ui.activity_.authorize.gson.Authorize
import com.telredex.linker.ui.activity_.authorize.gson.AuthorizeTipBean
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.UIUtils

import org.jetbrains.anko.startActivityForResult

class AuthorizeTipListActivity2 : BaseActivity<ActivityAuthorizeTipList2Binding, AuthorizePresenter>(),
    IView {


    //分页起始的页数
    private var pageNo = 1

    //是否还有下一页
    var resultHasMore: Boolean = false

    //适配器
    lateinit var adapter: ApplyAuthorizeAdapter

    //授权提醒的集合
    var authorizeList: ArrayList<Authorize> = arrayListOf()
    /**
     * The listeners and the adapter are set up before the first request, so the list and the
     * refresh layout are ready when handleMessage runs.
     */
    override fun initAny() {
        vb.tvTitle.text = "授权提醒"
        initListener()
        initAdapter()
        initData()
    }

    private fun initListener() {
        //点击返回时候关闭页面
        vb.ivBack.setOnClickListener {
            finish()
        }

        vb.ivRight.setOnClickListener {
            // The right-hand icon only shows an information dialog; it does not affect loading.
            MyDialogView.getInstance().showTipDialog(this as AppCompatActivity, "本页数据为与本人相关的全部数据","我知道了",true,null)
        }


        vb.sr.setOnRefreshListener {
            pageNo = 1
            initData()
        }

        vb.sr.setOnLoadMoreListener {
            if (resultHasMore) {
                pageNo++
                initData()
            } else {
                UIUtils.showToast(resources.getString(R.string.no_more_data))
                vb.sr.finishLoadMore()
            }
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // The map travels in message.obj; pageSize is sent as the string "10" while pageNo is sent
        // as an Int.
        val message = Message.obtain(this)

        val map = HashMap<String, Any>()
        map["pageNo"] = pageNo
        map["pageSize"] = "10"
        message.obj = map

        showLoading()

        mPresenter.expireFranNotificationList(message)
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(this)

        // The adapter is given authorizeList itself, and handleMessage mutates that list in place
        // before notifyDataSetChanged.
        adapter = ApplyAuthorizeAdapter(this.authorizeList, 2)

        vb.rv.adapter = adapter
        adapter.addChildClickViewIds(
            R.id.tv_add_au,
            R.id.ll_root
        )

        // The row is looked up by adapter position in authorizeList; only ll_root starts the
        // change screen, with request code 1003 so onActivityResult reloads.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val authorize = authorizeList[position]

            when (view.id) {
                R.id.ll_root -> {
                    startActivityForResult<AuthorizeChangeActivity>(
                        1003,
                        "id" to authorize.id
                    )
                }
            }
        }
    }

    override fun getPresenter(): AuthorizePresenter {
        return AuthorizePresenter()
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }


    override fun hideLoading() {
        hideWaitingDialog()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun handleMessage(message: Message) {
        when (message.what) {
            // Both spinners are ended first, whichever gesture started the request.
            9 -> {
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()

                val resultBean =
                    Gson().fromJson(
                        message.str,
                        AuthorizeTipBean::class.java
                    )

                if (resultBean.meta.isSuccess()) {

                    resultBean.data.apply {
                        val datas = list
                        // pageNo is replaced by the page number the server reports, so later
                        // paging follows the response rather than the request.
                        this@AuthorizeTipListActivity2.pageNo = pageNo
                        // Example: with pageSize 10, pageNo 2 and count 25, 20 < 25, so another
                        // page is available; at pageNo 3, 30 < 25 is false.
                        resultHasMore = pageSize * this@AuthorizeTipListActivity2.pageNo < count

                        if (this@AuthorizeTipListActivity2.pageNo == 1) {
                            authorizeList.clear()
                        }
                        // A null or empty page leaves the list as it is, apart from the clear done
                        // for page 1.
                        if (null != datas && datas.size > 0) {
                            authorizeList.addAll(datas)
                        }
                    }
                } else {
                    UIUtils.showToast(resultBean.meta.message)
                    // A failed response rolls back the page number so the next load-more asks for
                    // the same page again.
                    if (pageNo > 1) pageNo--
                }
                adapter.notifyDataSetChanged()

                if (authorizeList.size > 0) {
                    vb.rv.visibility = View.VISIBLE
                    vb.tvEmpty.visibility = View.GONE
                } else {
                    vb.rv.visibility = View.GONE
                    vb.tvEmpty.visibility = View.VISIBLE
                }
            }

            -9 -> {
                // The failure path keeps whatever rows were already loaded and only switches to
                // the empty view when the list holds none.
                vb.sr.finishLoadMore()
                vb.sr.finishRefresh()
                if (pageNo > 1) pageNo--

                if (authorizeList.size > 0) {
                    vb.rv.visibility = View.VISIBLE
                    vb.tvEmpty.visibility = View.GONE
                } else {
                    vb.rv.visibility = View.GONE
                    vb.tvEmpty.visibility = View.VISIBLE
                }

            }
            else -> {

            }
        }
    }

    /**
     * 授权状态发生改变时执行
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the change screen's request code 1003 triggers a reload from page 1, and only on
        // RESULT_OK.
        if (requestCode == 1003 ) {
            if (resultCode == Activity.RESULT_OK) {
                pageNo = 1
                initData()
            }
        }
    }

    override fun showMessage(message: String) {

    }
}
