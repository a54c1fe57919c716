/*
 * Shows the distributor's individual customers as a list grouped by initial letter, with a letter
 * index beside it and a name search. initData loads the list through RxHttp, reading the cache
 * first; pull-to-refresh and a successful return from the add screen reload it from the network.
 * initIndexRv stores the PhoneUtil-filtered result in allList, and setData regroups any TeamUser
 * list into PhoneContact sections. freshAdapter builds both adapters once and afterwards only
 * notifies them, because setData and initIndexRv refill keyList and addressBookList in place
 * rather than replacing them.
 */
package com.telredex.linker.ui.activity_.customer

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.customer.CustomerDetailActivity
import com.telredex.linker.functional.customer.CustomerOperaActivity
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.customer.adapter.AddressBookFxsAdapter
import com.telredex.linker.ui.activity_.customer.adapter.AddressBookIndexAdapter
import com.telredex.linker.ui.activity_.customer.bean.PhoneContact
import com.telredex.linker.ui.activity_.customer.utils.PhoneUtil
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.StatusBarUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser
import com.umeng.analytics.MobclickAgent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.onClick
import rxhttp.RxHttp
import rxhttp.wrapper.cahce.CacheMode

class AddressBookFxsActivity : BaseActivity_<EmptyView, EmptyPresenter>(){
    private val iv_add by lazy {
        findViewById<ImageView>(R.id.iv_add)
    }
    private val et_search by lazy {
        findViewById<EditText>(R.id.et_search)
    }
    private val rl_data by lazy {
        findViewById<RelativeLayout>(R.id.rl_data)
    }
    private val rv by lazy {
        findViewById<RecyclerView>(R.id.rv)
    }
    private val rv_index by lazy {
        findViewById<RecyclerView>(R.id.rv_index)
    }
    private val ll_empty_weight by lazy {
        findViewById<LinearLayout>(R.id.ll_empty_weight)
    }
    private val sr by lazy {
        findViewById<SmartRefreshLayout>(R.id.sr)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_address_book_fxs
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * Fixed section order: A to Z, then "#" for non-letters. Rebuilt by initIndexRv and shared
     * with the index adapter.
     */
    internal var keyList = ArrayList<String>()
    /**
     * Only the non-empty sections, in keyList order. getPositionByIndex and the scroll listener
     * treat an index here as a row position in rv.
     */
    var addressBookList = ArrayList<PhoneContact>()
    var adapter: AddressBookFxsAdapter? = null
    var indexAdapter: AddressBookIndexAdapter? = null
    override fun initListener() {
        iv_back?.onClick {
            finish()
        }
        // initData decides whether this button is visible. Request code 1002 is what
        // onActivityResult checks before refreshing.
        iv_add.onClick {    //增加个体
            val intent = Intent(this, CustomerOperaActivity::class.java)
            intent.putExtra("from", "individual")
            startActivityForResult(intent,1002)
        }

        // skip(1) drops the emission RxBinding makes with the current text on subscribe. debounce
        // waits 500 ms after the last keystroke. The filter is a case-sensitive substring match on
        // cusName over allList, and errors are swallowed by the empty handler.
        disposableEt = et_search.textChangeEvents().skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event: TextViewTextChangeEvent ->
                if (event.text.toString().isEmpty()){
                    // Clearing the search text restores the full list.
                    setData(allList)
                }else{
                    val list=ArrayList<TeamUser>()
                    for (i in allList.indices) {
                        val name = allList[i].cusName
                        if (name.contains(event.text.toString())) {
                            list.add(allList[i])
                        }
                    }
                    setData(list)
                }
            },{

            })

        // A refresh forces a network request and writes the response to the cache. No waiting
        // dialog is shown because the refresh header is already visible.
        sr.setOnRefreshListener {   //刷新
            requestFxsList(CacheMode.NETWORK_SUCCESS_WRITE_CACHE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the add screen triggers autoRefresh, which runs the refresh
        // listener and so requestFxsList.
        if(RESULT_OK==resultCode){
            when(requestCode){
                1002 -> {
                    sr.autoRefresh()
                }
            }
        }
    }

    /**
     * This subscription is not bound to the lifecycle, unlike the RxHttp call wrapped in RxLife,
     * so onDestroy disposes it by hand.
     */
    private var disposableEt: Disposable? = null
    override fun onDestroy() {
        super.onDestroy()
        if (disposableEt != null && !disposableEt!!.isDisposed) {
            disposableEt!!.dispose()
        }
    }

    override fun initData() {
        sr.setEnableLoadMore(false)
        StatusBarUtils.setTextDark(this, true)
        // A stored value of 0 (also the default when the key is absent) shows the add button; any
        // other value hides it.
        if (SharedPreferencesUtil.getIntData(this, "app_customer_add",0)==0){
            iv_add.visibility=View.VISIBLE
        }else{
            iv_add.visibility=View.INVISIBLE
        }

        // The first load uses the cache and goes to the network only if reading the cache fails.
        requestFxsList(CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK)
    }

    private fun requestFxsList(cacheMode: CacheMode){   //获取分销商个体顾客
        // The waiting dialog is shown only for the initial cache-first load.
        if (CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK == cacheMode) {
            showWaitingDialog("")
        }
        // The request sends the bearer token and userId with 60-second read and write timeouts.
        // The response is parsed as a list of TeamUser, and RxLife ends the subscription with the
        // activity.
        RxHttp.get(AppConst.BASE_URL + "api/customer/getIndividualList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("userId", AppConst.USER.id)
            .readTimeout(60*1000L)
            .writeTimeout(60*1000L)
            .setCacheMode(cacheMode)
            .asBaseBeanList(TeamUser::class.java)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`<List<TeamUser>>(this))
            .subscribe({
                // Success and failure both stop the refresh animation and hide the dialog, because
                // either may have started.
                if (sr.isRefreshing) {
                    sr.finishRefresh()
                }
                hideWaitingDialog()
                if (it.isNotEmpty()){
                    ll_empty_weight.visibility=View.GONE
                    // This replaces allList and shows it unfiltered.
                    initIndexRv(it)

                    //获取搜索框文本，继续过滤
                    val seqalce = et_search.text.toString()
                    // If the search box still holds text, the same filter as the search listener
                    // is reapplied to the new allList. This calls setData a second time.
                    if(!TextUtils.isEmpty(seqalce)){
                        val list=ArrayList<TeamUser>()
                        for (i in allList.indices) {
                            val name = allList[i].cusName
                            if (name.contains(seqalce)) {
                                list.add(allList[i])
                            }
                        }
                        setData(list)
                    }

                }else{
                    // An empty result hides the data area and the add button, whatever the stored
                    // flag says.
                    ll_empty_weight.visibility=View.VISIBLE
                    rl_data.visibility=View.GONE
                    iv_add.visibility=View.INVISIBLE
                }

            },OnError {
                if (sr.isRefreshing) {
                    sr.finishRefresh()
                }
                hideWaitingDialog()
                // An empty message and the literal "ok" are not shown as a toast.
                if (!it.errorMsg.isNullOrEmpty() && it.errorMsg!="ok") {
                    UIUtils.showToast(it.errorMsg)
                }
            })
    }

    //index内容
    var allList = ArrayList<TeamUser>()
    /**
     * keyList is cleared first so repeated loads do not append duplicate keys.
     */
    private fun initIndexRv(list: List<TeamUser>) {//初始化IndexRv
        keyList.clear()
        keyList.add("A")
        keyList.add("B")
        keyList.add("C")
        keyList.add("D")
        keyList.add("E")
        keyList.add("F")
        keyList.add("G")
        keyList.add("H")
        keyList.add("I")
        keyList.add("J")
        keyList.add("K")
        keyList.add("L")
        keyList.add("M")
        keyList.add("N")
        keyList.add("O")
        keyList.add("P")
        keyList.add("Q")
        keyList.add("R")
        keyList.add("S")
        keyList.add("T")
        keyList.add("U")
        keyList.add("V")
        keyList.add("W")
        keyList.add("X")
        keyList.add("Y")
        keyList.add("Z")
        keyList.add("#")

        val util = PhoneUtil(this)
        // getFxsPhone runs twice, once for allList and once for display. Any exception, including
        // the ArrayList cast failing, closes the activity.
        try {
            //条件过滤
            allList=util.getFxsPhone(list) as ArrayList<TeamUser>
            setData(util.getFxsPhone(list))
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * Each key collects the beans whose index equals it; "#" collects those PhoneUtil.isLetter
     * rejects. For example, indices C, A, C, 1 become sections A(1), C(2), #(1), and letters with
     * no members are skipped.
     */
    private fun setData(list: List<TeamUser>){    //设置index以及列表
        addressBookList.clear()
        for (j in keyList.indices) {
            val index=keyList[j]
            val temp = ArrayList<TeamUser>()
            for (i in list.indices) {
                val bean=list[i]
                if("#" == index){
                    if(!PhoneUtil.isLetter(bean.index)){
                        temp.add(bean)
                    }
                }else{
                    if(bean.index.equals(index)){
                        temp.add(bean)
                    }
                }
            }
            // The section key, null for the middle argument, and that key's members.
            val contact = PhoneContact(index, null, temp)
            if (temp.size>0)
                addressBookList.add(contact)
        }
        freshAdapter()
    }
    private fun freshAdapter(){ //初始化
        // Both adapters hold the same list objects, so later calls only need to notify them.
        if (indexAdapter == null) {
            rv_index.layoutManager = LinearLayoutManager(this)
            indexAdapter =
                AddressBookIndexAdapter(this, keyList, "A")
            //点击后RecyclerView定位到响应位置
            indexAdapter?.setOnItemClickListener(object : AddressBookIndexAdapter.OnItemClicklistener {
                override fun onItemClick(index: String) {
                    // Tapping a letter brings its section, or the nearest earlier one, to the top.
                    moveToPosition(rv, getPositionByIndex(index))
                }
            })
            rv_index.adapter=indexAdapter
        } else {
            indexAdapter?.notifyDataSetChanged()
        }

        if (adapter == null) {
            val manager = LinearLayoutManager(this)
            rv.layoutManager=(manager)
            adapter= AddressBookFxsAdapter(this, addressBookList)
            adapter?.setOnItemClickListener(object : AddressBookFxsAdapter.OnItemClicklistener {
                override fun onItemClick(item: TeamUser) {

                    val intent=Intent(mContext, CustomerDetailActivity::class.java)
                    MobclickAgent.onEvent(mContext,"client_view")
                    intent.putExtra("teamUser",item)
                    startActivity(intent)

                }
            })

            //滚动监听
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = rv.layoutManager as LinearLayoutManager
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out, so the
                    // guard keeps this from indexing addressBookList with -1.
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    if (indexAdapter != null && firstVisible >= 0) {
                        indexAdapter?.setText(addressBookList[firstVisible].key)
                    }
                }
            })
            rv.adapter=adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }
    /**
     * A position of -1 is ignored.
     */
    private fun moveToPosition(mRecyclerView: RecyclerView, position: Int) {
        if (position == -1) {
            return
        }
        // scrollToPosition alone only makes the row visible. scrollToPositionWithOffset with
        // offset 0 then aligns the section's top with the top of the list.
        mRecyclerView.scrollToPosition(position)
        val mLayoutManager = mRecyclerView.layoutManager as LinearLayoutManager?
        mLayoutManager!!.scrollToPositionWithOffset(position, 0)
    }
    /**
     * Returns the row of the section whose key matches index.
     */
    private fun getPositionByIndex(index: String): Int {   //获取所在position
        for (i in addressBookList.indices) {
            val contact=addressBookList[i]
            if (contact.key.equals(index)){
                return i
            }
        }
        //如果没找到，寻找前一个位置的index
        val list=keyList
        // If index is not in keyList at all, the search falls back to "A".
        var pIndex="A"
        for (j in list.indices) {
            if (list[j].equals(index)){
                // When the key is not found, the search recurses on the previous key until it
                // finds a section or reaches "A", which returns 0. For example, with sections A,
                // C, F, tapping E tries D, then C, and returns 1. So this never returns -1.
                if (j==0)
                    return 0
                pIndex=list[j-1]
            }
        }
        return getPositionByIndex(pIndex)
    }

}
