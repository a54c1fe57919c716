/*
 * Shows a searchable customer list grouped by first letter, loaded through the presenter's
 * getFxsCustomer. initAny sets up the title bar, listeners and adapter, then starts the first
 * load. initData fetches on an IO coroutine, tags each TeamUser with pinyin and a first letter,
 * sorts the list, stores it in allList and hands it to the adapter on the main thread. Search text
 * filters allList, and the side bar scrolls to the first row with the chosen letter. onDestroy
 * cancels the coroutine scope and disposes the search subscription.
 */
package com.telredex.linker.functional.customer

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityContactNewBinding
import com.telredex.linker.functional.customer.adapter.TeamUserAdapter
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.functional.utils.Cn2Spell
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.bean.TeamUser
import com.umeng.analytics.MobclickAgent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.wrapper.cahce.CacheMode
import java.util.concurrent.TimeUnit

/**
 * 分销商
 */
class ContactNewActivity(
) : BaseActivity<ActivityContactNewBinding, OrgCustomerPresenter>(),
    IView, CoroutineScope by MainScope() {

    lateinit var adapter: TeamUserAdapter

    /**
     * Full sorted result of the last successful load; search shows subsets of it, so clearing the
     * search restores every entry.
     */
    private val allList = arrayListOf<TeamUser>()

    private var disposableEt: Disposable? = null

    override fun initAny() {
        vb.includeTitle.tvTitle.text = "分销商"
        // The add button shows when the preference "app_customer_add" is 0, which is also its
        // default when unset.
        if (SharedPreferencesUtil.getIntData(this, "app_customer_add", 0) == 0) {
            vb.includeTitle.ivRight.visibility = View.VISIBLE
            vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_add_black)
        } else {
            vb.includeTitle.ivRight.visibility = View.INVISIBLE

        }

        initListener()
        initAdapter()

        // The first load reads the cache and falls back to the network, with a loading dialog;
        // pull-to-refresh forces the network and writes the cache.
        initData(CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK, true)
    }

    private fun initListener() {
        vb.includeTitle.ivBack.setOnClickListener { onBackPressed() }
        vb.includeTitle.ivRight.setOnClickListener {
            startActivityForResult(Intent(this, CustomerOperaActivity::class.java).apply {
                putExtra("from", "individual")
            }, 1002)
        }
        vb.sideBar.setOnStrSelectCallBack { _, selectStr ->
            run {
                // Scans the rows currently shown, which may be a search subset, comparing letters
                // case-insensitively; the first match is scrolled to the top, and no match leaves
                // the list as it is.
                for (i in adapter.data.indices) {
                    if (selectStr.lowercase() == (adapter.data[i].firstLetter.lowercase())) {
                        (vb.rv.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(i, 0)
                        return@setOnStrSelectCallBack
                    }
                }
            }
        }

        vb.sr.setOnRefreshListener {
            initData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE)
        }

        // skip(1) drops the event emitted on subscription, and debounce waits 500 ms after the
        // last keystroke before filtering; errors are ignored.
        disposableEt = vb.etSearch.textChangeEvents()
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val sort = it.text.toString().trim()

                if (sort.isEmpty()) {
                    adapter.setList(allList)
                } else {
                    val keyword = arrayListOf<TeamUser>()
                    allList.forEach {
                        // Plain case-sensitive substring match on cusName; pinyin is not searched.
                        if (it.cusName.contains(sort)) {
                            keyword.add(it)
                        }
                    }
                    adapter.setList(keyword)
                }
            }, {})
    }

    private fun initData(cacheMode: CacheMode, isLoading: Boolean = false) {
        if (isLoading) showLoading()

        launch(Dispatchers.IO) {
            val data = (mPresenter as OrgCustomerPresenter).getFxsCustomer(cacheMode)
            data?.let {
                val sortData: List<TeamUser> =
                    if (data.size > 1) data.sortedWith(compareBy {
                        getFirstLetter(it)
                        if(it.firstLetter == "#") "Z{"
                        else it.firstLetter
                    })
                    else
                        data.map { getFirstLetter(it) }

                this@ContactNewActivity.allList.clear()
                allList.addAll(sortData)

                withContext(Dispatchers.Main) {
                    adapter.setList(sortData)
                    hideLoading()
                    vb.sr.finishRefresh()
                }
            } ?: withContext(Dispatchers.Main) {
                hideLoading()
                vb.sr.finishRefresh()
            }
        }
    }

    /**
     * Mutates and returns the same object. A pinyin starting with "z" gives "Z"; an empty pinyin
     * or one starting with a digit gives "#".
     */
    fun getFirstLetter(user: TeamUser): TeamUser {
        val pinYin = Cn2Spell.getPinYin(user.cusName)
        user.pinyin = pinYin
        val firstLetter = pinYin.take(1).uppercase()
        user.firstLetter = if (firstLetter.matches("[A-Z]".toRegex())) firstLetter else "#"
        return user
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = TeamUserAdapter()
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)

        // Logs an analytics event, then opens the detail screen with the tapped TeamUser as the
        // "teamUser" extra.
        adapter.setOnItemClickListener { _, _, position ->
            MobclickAgent.onEvent(mContext, "client_view")
            (adapter.data[position] as TeamUser).let {
                startActivity(Intent(mContext, CustomerDetailActivity::class.java).apply {
                    putExtra("teamUser", it)
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 is the request code of the add button; autoRefresh fires the refresh listener,
        // which reloads from the network.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            vb.sr.autoRefresh()
        }
    }

    override fun getPresenter() = OrgCustomerPresenter()

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {}
    override fun onDestroy() {
        // Cancelling MainScope stops a pending load from touching views after the activity is
        // destroyed.
        cancel()
        super.onDestroy()
        disposableEt?.let { if (!it.isDisposed) it.dispose() }
    }

    override fun handleMessage(message: Message) {}
}
