/*
 * Shows the answers recorded for one survey question as a paged list. A sticky EventBus SurveyItem
 * triggers the first GET request, and each successful response fills the shared itemList. The
 * load-more listener then fetches later pages while hasMore is set. MyAdapter shows each answer as
 * text, or for subjectType "4" as a four-column image grid backed by a nested MyAdapter_ whose
 * images open SeeFileActivity. surveyItem must be set before getData or any bind runs, since both
 * dereference it with !!.
 */
package com.telredex.linker.ui.activity_.survey

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.GridSpaceItemDecoration
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.survey.SurveyItem
import com.telredex.linker.utils.gson.SurveySeeDetail
import com.telredex.linker.utils.utils.BitMapUtils
import com.telredex.linker.utils.utils.ImageUtils
import com.telredex.linker.utils.utils.OkHttpUtils_

import java.io.Serializable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SurveySeeDetailActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private val sr : SmartRefreshLayout by lazy {findViewById<SmartRefreshLayout>(R.id.sr)}
    private val rv : RecyclerView by lazy {findViewById<RecyclerView>(R.id.rv)}
    private val rl_empty : RelativeLayout by lazy {findViewById<RelativeLayout>(R.id.rl_empty)}
    /**
     * Set only in recivre; getData and MyAdapter.onBindViewHolder assert it is non-null.
     */
    var surveyItem : SurveyItem ?=null
    var adapter : SurveySeeDetailActivity.MyAdapter ?=null
    /**
     * Holds the nested adapter from the most recent bind only, because each subjectType "4" bind
     * overwrites it.
     */
    var adapter_ : SurveySeeDetailActivity.MyAdapter_ ?=null
    override fun initData() {
        tv_title?.text = "查看详情"
        // Pull-to-refresh is turned off, so paging through load-more is the only way to fetch
        // again.
        sr.setEnableRefresh(false)
    }

    override fun createPresenter() : EmptyPresenter = EmptyPresenter(this)

    override fun getLayoutId(): Int = R.layout.activity_survey_see_detail

    /**
     * itemList is handed to MyAdapter by reference, so changing it and calling
     * notifyDataSetChanged updates the list. pageNo is the next page to request.
     */
    var itemList: MutableList<SurveySeeDetail.Data.Item> = mutableListOf()
    var hasMore = false
    var pageNo = 1
    override fun initListener() {
        sr.setOnLoadMoreListener {
            if (hasMore) {
                getData()
                // finishLoadMore runs as soon as getData returns, not inside the response
                // callback.
                sr.finishLoadMore()
            } else {
                UIUtils.showToast(getString(R.string.no_more_data))
                sr.finishLoadMore()
            }
        }
    }
    /**
     * Being sticky, the most recently posted SurveyItem is still delivered when the subscriber
     * registers after the post. MAIN keeps the network call and its UI updates starting on the
     * main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun recivre(item: SurveyItem){
        this.surveyItem = item
        getData()
    }
    private fun getData() {
        // Builds the query string, for example "pageNo=1&surId=..&bankId=..&subjectType=4". The
        // item's id is sent as bankId.
        val params = "pageNo=${pageNo}&surId=${surveyItem!!.surId}&bankId=${surveyItem!!.id}&subjectType=${surveyItem!!.subjectType}"
        LogUtils.e(params)
        OkHttpUtils_.getInstance(this).doGet("api/survey/getSurPresetsList",params,true,object : OkHttpUtils_.OkHttpCallBackLinener{
            override fun success(json: String?) {
                val result = Gson().fromJson(json,SurveySeeDetail::class.java)
                if(result!=null){
                    if(result.meta.success){
                        // Page 1 replaces the list, and later pages are appended to it.
                        if(pageNo == 1){
                            itemList.clear()
                        }
                        if(result.data.list!=null){
                            itemList.addAll(result.data.list)
                        }
                        // The empty view follows the server's total count, not the size of this
                        // page.
                        if(result.data.count>0){
                            rl_empty.visibility = View.GONE
                        }else{
                            rl_empty.visibility = View.VISIBLE
                        }
                        // This check uses the response's pageNo, not the local one. For example,
                        // with pageNo 2, pageSize 10 and count 25, 20 < 25, so hasMore is set and
                        // pageNo becomes 3. On page 3, 30 >= 25, so paging stops.
                        if(result.data.pageNo * result.data.pageSize >= result.data.count){
                            hasMore = false
                        }else{
                            hasMore = true
                            pageNo++
                        }
                        // The adapter is not created until at least one item has arrived.
                        if(itemList.size > 0){
                            refreshTextAdapter()
                        }
                    }else{
                        // The server reported failure, so the empty view is shown and itemList is
                        // left as it was.
                        rl_empty.visibility = View.VISIBLE
                    }
                }else{
                    rl_empty.visibility = View.VISIBLE
                }
            }

            // Failures are ignored, so hasMore and pageNo stay unchanged and the next load-more
            // asks for the same page again.
            override fun failure(error: String?) {

            }
        })
    }

    private fun refreshTextAdapter() {
        // The first call sets up the layout manager and an adapter over itemList, and later calls
        // only notify it.
        if(adapter == null){
            val layoutManager = LinearLayoutManager(this)
            rv.setLayoutManager(layoutManager)
            adapter = MyAdapter(this,itemList)
            rv.setAdapter(adapter)
        }else{
            adapter?.notifyDataSetChanged()
        }
    }
    /**
     * Notifies only the nested adapter stored in adapter_, which is the one from the latest
     * picture bind.
     */
    private fun refreshPicAdapter() {
        if(adapter_!=null){
            adapter_?.notifyDataSetChanged()
        }
    }

    inner class MyAdapter : RecyclerView.Adapter<SurveySeeDetailActivity.MyAdapter.ListViewHolder>{

        private var list: MutableList<SurveySeeDetail.Data.Item>? = null
        private var mContext: Context? = null
        constructor(mContext: Context,list: MutableList<SurveySeeDetail.Data.Item>) : super(){
            this.mContext = mContext
            this.list = list
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveySeeDetailActivity.MyAdapter.ListViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.rv_survey_tongji_detail_text,parent,false)
            return ListViewHolder(view)
        }

        override fun getItemCount(): Int {
            return list!!.size
        }

        override fun onBindViewHolder(holder: SurveySeeDetailActivity.MyAdapter.ListViewHolder, position: Int) {
            // Both views are hidden first because recycled holders may still carry state from the
            // other answer type.
            holder.tv.visibility = View.GONE
            holder.rv.visibility = View.GONE
            // subjectType "4" shows the answer order above a four-column grid of that answer's
            // option images.
            if(surveyItem!!.subjectType.equals("4")){
                holder.tv.visibility = View.VISIBLE
                holder.tv.text = list!![position].answerOrder.toString()

                holder.rv.visibility = View.VISIBLE
                val gridLayoutManager = GridLayoutManager(mContext,4)
                holder.rv.layoutManager = gridLayoutManager
                holder.rv.addItemDecoration(GridSpaceItemDecoration(4,0,0,true))
                val option = list!![position].options
                // Every bind builds a fresh nested adapter over this item's options and replaces
                // adapter_ with it.
                adapter_ = MyAdapter_(mContext!!,option)
                holder.rv.adapter = adapter_
            }else{
                holder.tv.visibility = View.VISIBLE
                // Text answers show the order and content separated by three spaces, for example
                // "3   content".
                holder.tv.text = list!![position].answerOrder.toString()+"   "+list!![position].content
            }
        }

        inner class ListViewHolder : RecyclerView.ViewHolder{
            constructor(view: View) : super(view)
            var tv = itemView.findViewById<TextView>(R.id.tv)
            var rv = itemView.findViewById<RecyclerView>(R.id.rv)
        }
    }
    inner class MyAdapter_ : RecyclerView.Adapter<SurveySeeDetailActivity.MyAdapter_.ListViewHolder>{

        private var list : MutableList<SurveySeeDetail.Data.Item.Option> ?= null
        private var mContext : Context?=null
        constructor(mContext: Context, list : MutableList<SurveySeeDetail.Data.Item.Option>) : super(){
            this.mContext = mContext
            this.list = list
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveySeeDetailActivity.MyAdapter_.ListViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.rv_survey_tongji_detail_pic,parent,false)
            return ListViewHolder(view)
        }

        override fun getItemCount(): Int {
            return list!!.size
        }

        override fun onBindViewHolder(holder: SurveySeeDetailActivity.MyAdapter_.ListViewHolder, position: Int) {
            // Glide loads the address after ImageUtils.getUrl and then BitMapUtils.getMinPath have
            // transformed it.
            Glide.with(mContext!!).load(BitMapUtils.getMinPath(ImageUtils.getUrl(list!![position].address))).into(holder.iv)

            holder.iv.setOnClickListener {
                // show all option images in SeeFileActivity, starting at the clicked one
                val intent = Intent(mContext, SeeFileActivity::class.java)
                // The viewer's URLs pass through getUrl only, unlike the thumbnail, and cover
                // every option in this answer, not just the clicked one.
                val urlList = ArrayList<String>()
                for (i in list!!.indices) {
                    val url = ImageUtils.getUrl(list!![i].address)
                    urlList.add(url)
                }
                // Casting to Serializable selects the putExtra(String, Serializable) overload.
                // "position" then tells the viewer which entry to show first.
                intent.putExtra("urlList", urlList as Serializable)
                intent.putExtra("position", position)
                startActivity(intent)
            }
        }

        inner class ListViewHolder : RecyclerView.ViewHolder{
            constructor(view: View) : super(view)
            var iv = itemView.findViewById<ImageView>(R.id.iv)
        }
    }
}
