/*
 * Shows a paged, searchable list of team users that are not yet bound (binding=0) and lets the
 * user bind one of them to the customer received through the intent. getCustomer fetches a page
 * using the shared pageNo and searchKey state, merges it into userList and hands off to
 * setAdapter. setAdapter builds the RecyclerView on the first load and afterwards only refreshes
 * it. Load-more, the search action and clearing the search box each change pageNo or searchKey
 * before calling getCustomer. Tapping a row opens a confirmation dialog whose confirm button posts
 * the binding, then on success notifies listeners through two event buses and closes the screen.
 */
package com.telredex.linker.ui.activity_.online

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.diyview.CenteredEditText
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.online.adapter.UnBindWXListDetailAdapter
import com.telredex.linker.ui.activity_.online.dialog.BindWXDialog
import com.telredex.linker.ui.activity_.online.eventbus.FreshEvent
import com.telredex.linker.ui.adapter.RecycleViewDivider
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.gson.GsonResultDataString
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import rxhttp.RxHttp
import java.net.URLEncoder

/**
 * 铺货工具的 绑定客户的微信 页
 */
class CustomerBindWXActivity : BaseActivity_<EmptyView,EmptyPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_online_customer_bindwx
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    private val et_search: CenteredEditText by lazy { findViewById(R.id.et_search) }
    private val tv: TextView by lazy { findViewById(R.id.tv) }
    private val sr: SmartRefreshLayout by lazy {  findViewById(R.id.sr) }
    private val rv: RecyclerView by lazy {  findViewById(R.id.rv) }
    /**
     * Created on the first successful load; it wraps userList itself, so later changes to that
     * list appear after notifyDataSetChanged.
     */
    var adapter: UnBindWXListDetailAdapter? = null
    /**
     * Page to request next; reset to 1 whenever the search changes, which makes the next response
     * replace userList instead of appending to it.
     */
    var pageNo: Int = 1
    /**
     * Stays false until the first response arrives, so a load-more before that only shows the
     * no-more-data toast.
     */
    var hasMore = false
    var userList = ArrayList<TeamUser>()
    /**
     * Customer read from the "teamUser" extra; its id is sent as cusId on confirm, where it is
     * dereferenced with !!, so the extra has to be present.
     */
    var bindUser: TeamUser? = null
    /**
     * An empty key means no nickName filter is added to the request.
     */
    var searchKey = ""


    override fun initData() {
        tv_title?.setText("选择绑定微信")
        bindUser = intent.getSerializableExtra("teamUser") as TeamUser?

        getCustomer()


    }

    override fun initListener() {

        // finishLoadMore runs right after the request is started, so the footer closes without
        // waiting for the new page.
        sr.setOnLoadMoreListener {
            if (hasMore){
                pageNo++
                getCustomer()
                sr.finishLoadMore()
            }else{
                UIUtils.showToast(getString(R.string.no_more_data))
                sr.finishLoadMore()
            }
        }

        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var s = v!!.getText().toString().trim()
                // The trimmed text becomes the filter and the list restarts from page 1.
                searchKey = s

                pageNo = 1
                getCustomer()
                // Returning false leaves the action unconsumed, so the editor still runs its
                // default handling.
                return false
            }
        })

        et_search.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only a box that becomes empty reloads, which restores the unfiltered list; a new
                // term waits for the editor action. For example, deleting the last letter of "ab"
                // triggers a reload with an empty searchKey.
                if (s.toString().length == 0){
                    pageNo = 1
                    searchKey = s.toString().trim()
                    getCustomer()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
    }

    private fun getCustomer() {
        // With pageNo 2 and searchKey "li" the request ends in
        // ?pageNo=2&pageSize=30&binding=0&nickName=li; the key is URL-encoded as UTF-8 so spaces
        // and non-ASCII names survive the query string.
        var url = "${AppConst.BASE_URL}api/customerBind/newWaitBindingList?pageNo=$pageNo&pageSize=30&binding=0"
        if (!TextUtils.isEmpty(searchKey)) url = "$url&nickName=${URLEncoder.encode(searchKey, "UTF-8")}"
        RxHttp.get(url).connectTimeout(60000).readTimeout(60000).writeTimeout(60000).addHeader("Authorization","Bearer ${AppConst.TOKEN}").asBaseBeanPageList(TeamUser::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this))
                .subscribe(
                        Consumer {
                            // Page 1 means a fresh query, so old rows are dropped before the new
                            // ones are appended; a null list adds nothing but hasMore is still
                            // updated.
                            if (pageNo == 1) userList.clear()
                            hasMore = !it.isLastPage
                            it.list?.let { o -> userList.addAll(o) }

                            setAdapter()
                        }, OnError {

                })
    }

    private fun setAdapter() {
        if (adapter == null){
            rv.layoutManager = LinearLayoutManager(this)
            adapter = UnBindWXListDetailAdapter(this, userList)
            // teamUser is the tapped row, and bindUser is the customer from the intent.
            adapter!!.setOnItemClickListener { teamUser ->
                MobclickAgent.onEvent(this@CustomerBindWXActivity, "wechat_binding")
                var dialog = BindWXDialog(this@CustomerBindWXActivity,R.style.new_circle_progress)
                dialog.show()
                dialog.setBind(teamUser,bindUser)
                dialog.setCancelClickListener {
                    dialog.dismiss()
                }
                dialog.setSureClickListener {
                    dialog.dismiss()
                    var params = HashMap<String,String>()
                    // The tapped row's id is sent as id and the intent customer's id as cusId.
                    params["id"] = teamUser!!.id
                    params["cusId"] = bindUser!!.id
                    OkHttpUtils_.getInstance(this@CustomerBindWXActivity).doPost("api/customerBind/bindingCustomer",params,true,object : OkHttpUtils_.OkHttpCallBackLinener{
                        override fun success(json: String) {
                            var gson = Gson().fromJson(json, GsonResultDataString::class.java)
                            LogUtils.e(gson.meta.success.toString())
                            // On success the row is marked bound locally, then a sticky FreshEvent
                            // and a tagged event carrying the row are posted and
                            // AppConst.NEEDFRESH is raised before the screen closes; a sticky
                            // event stays available to subscribers that register later.
                            if (gson.meta.success == true) {

                                teamUser.binding = 1
                                EventBus.getDefault().postSticky(FreshEvent(true))
                                org.simple.eventbus.EventBus.getDefault().post(teamUser, "eventbus_update_bind_wx")
                                AppConst.NEEDFRESH = true
                                UIUtils.showToast("绑定成功")
                                finish()
                            } else {
                                // On rejection the server message is shown, and the list stays
                                // unchanged.
                                UIUtils.showToast(gson.meta.message)
                            }
                        }

                        override fun failure(e: String?) {
                        }
                    })

                }
            }
            // Divider setup runs only in this first-time branch, so repeated loads do not stack
            // decorations.
            var itemDecoration = RecycleViewDivider(this,LinearLayoutManager.HORIZONTAL,2,resources.getColor(R.color.bg))
            rv.addItemDecoration(itemDecoration)
            rv.adapter = adapter
        }else{
            adapter?.notifyDataSetChanged()
        }
    }



}
