/*
 * Shows a paged, filterable list of cloud classroom articles with a picture carousel as the list
 * header, and in "collect" mode a favorites list from a different endpoint. initData loads the
 * product and tag filter panels and then calls updateData. updateData resets pageNo and calls
 * getArticleList_2, which builds a parameter map from productid, tagid and key and hands it to
 * requestCollectData or requestData. Both of those feed paseData, which fills articleList, sets
 * hasMore and refreshes the list adapter, the empty view and the carousel. Carousel pictures are
 * reloaded in onResume and advanced by handle every 3 seconds, while updataTriangle recomputes
 * panel arrows, labels and the host's bottom dim from panel visibility and the selected IDs.
 */
package com.telredex.linker.ui.activity_.studytest.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.jakewharton.rxbinding4.widget.textChanges
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.diyview.CenteredEditText
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.studytest.CloudClassRoomActivity
import com.telredex.linker.ui.activity_.studytest.adapter.ArticleListAdapter_z
import com.telredex.linker.ui.activity_.studytest.adapter.PicViewPageAdapter
import com.telredex.linker.ui.activity_.studytest.adapter.StudyTestProductPopAdapter
import com.telredex.linker.ui.activity_.studytest.adapter.StudyTestTagPopAdapter
import com.telredex.linker.ui.activity_.studytest.gson.CloudArticleList
import com.telredex.linker.ui.activity_.studytest.gson.TagBean
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Product
import com.telredex.linker.utils.utils.RecycleHelper
import com.telredex.linker.utils.utils.ThreadPoolManager
import com.umeng.analytics.MobclickAgent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.runOnUiThread
import rxhttp.RxHttp
import rxhttp.wrapper.cahce.CacheMode

/**
 * from equal to "collect" switches to favorites mode (title, endpoint, parameter format, hasMore
 * rule, no carousel); any other value, including the default "", gives the normal article list.
 */
class CloudArticleListFragment(val from: String = "") : BaseFragment_() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_cloud_article_list
    }

    override fun openWhiteTitle(): Boolean {
        return true
    }

    /**
     * Every view below is looked up lazily through mRootView!!, so the first access must come
     * after the root view exists or the !! throws.
     */
    private val iv_back by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_back) }
    private val tv_title by lazy { mRootView!!.findViewById<TextView>(R.id.tv_title) }
    private val tv_right by lazy { mRootView!!.findViewById<TextView>(R.id.tv_right) }

    private val rl_left by lazy { mRootView!!.findViewById<RelativeLayout>(R.id.rl_left) }
    private val tv_left by lazy { mRootView!!.findViewById<TextView>(R.id.tv_left) }
    private val iv_left by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_left) }

    private val rl_right by lazy { mRootView!!.findViewById<RelativeLayout>(R.id.rl_right) }
    private val tv_right_ by lazy { mRootView!!.findViewById<TextView>(R.id.tv_right_) }
    private val iv_right_ by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_right_) }

    private val et_search by lazy { mRootView!!.findViewById<CenteredEditText>(R.id.et_search) }


    private val sr by lazy { mRootView!!.findViewById<SmartRefreshLayout>(R.id.sr) }
    val rv by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv) }
    private val ll_empty by lazy { mRootView!!.findViewById<View>(R.id.ll_empty) }
    private val iv_error by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_error) }
    private val tv_error by lazy { mRootView!!.findViewById<TextView>(R.id.tv_error) }

    private val sr_pop by lazy { mRootView!!.findViewById<SmartRefreshLayout>(R.id.sr_pop) }
    private val rv_pop by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv_pop) }
    private val dark_pop by lazy { mRootView!!.findViewById<View>(R.id.dark_pop) }
    private val et_search_product by lazy { mRootView!!.findViewById<EditText>(R.id.et_search_product) }

    private val rv_tag by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv_tag) }
    private val dark_pop_tag by lazy { mRootView!!.findViewById<View>(R.id.dark_pop_tag) }
    private val include_cloud_product by lazy { mRootView!!.findViewById<LinearLayout>(R.id.include_cloud_product) }
    private val include_cloud_mark_type by lazy { mRootView!!.findViewById<LinearLayout>(R.id.include_cloud_mark_type) }

    /**
     * 1-based page index. updateData and onResume reset it to 1, and only onLoadMore increments
     * it, and only when hasMore is true.
     */
    var pageNo = 1
    /**
     * Set by paseData from the last response and read by onLoadMore to decide between fetching the
     * next page and showing the no-more-data toast.
     */
    var hasMore = false;
    var articleList = ArrayList<CloudArticleList.Data.Article>();//用于存放阅读文章实体类的list
    var productList = ArrayList<Product>();//用于存放产品实体类的list
    var tagList = ArrayList<TagBean>();//存放标签（标记类型）实体类的list
    var picList = mutableListOf<CloudArticleList.Data.Article>()//用于存放轮播图实体类的list
    /**
     * An empty productid or tagid means no filter. Both drive the request parameters, the arrow
     * icon colour, the label text and whether freshPicAdapter shows the carousel.
     */
    var productid = "";//被选中产品的ID
    var tagid = "";//被选中标签的ID
    var key = "";//搜索值
    /**
     * mProduct and mTag hold the selected item's name for the labels. On deselection their id
     * becomes "-1", while productid and tagid go back to "".
     */
    var mProduct = Product();
    var mTag = TagBean();

    /**
     * Page index the handler advances from. onPageSelected updates it and getPicList_2 seeds it
     * with picList.size * 10000.
     */
    var currentItem = 0
    /**
     * Each message moves vp to currentItem + 1 and posts the next message 3000 ms later, so one
     * message keeps the loop running until removeCallbacksAndMessages is called. If the body
     * throws, the exception is swallowed and no further message is posted, which ends the loop.
     */
    var handle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                vp!!.currentItem = currentItem + 1
                sendEmptyMessageDelayed(0, 3000)
            } catch (e: Exception) {

            }

        }
    }
    /**
     * One indicator dot per carousel picture, capped at 10 by refreshPoint; onPageSelected indexes
     * into this list.
     */
    internal var imageViewList = mutableListOf<ImageView>();//用于存放点的list

    /**
     * Only the normal mode gets the visible "收藏" button. The product, tag and article requests are
     * all started here without waiting on each other.
     */
    override fun initData() {
        if (from != "collect") {
            tv_right.visibility = View.VISIBLE
            tv_right.text = "收藏"
            tv_title.text = "云课堂"
        } else {
            tv_title.text = "收藏"
        }
        getProductList("");
        getTagList_2();

        // The product panel never pulls to refresh or loads more; its contents change only through
        // getProductList.
        sr_pop.setEnableLoadMore(false)
        sr_pop.setEnableRefresh(false)

        updateData()
    }

    /**
     * Resetting pageNo to 1 makes paseData clear articleList before adding results, so a new
     * filter or search replaces the list instead of appending to it.
     */
    private fun updateData() {
        pageNo = 1;
        getArticleList_2()
    }

    override fun initListener() {
        // Opens CloudClassRoomActivity again with the extra "from" set to "collect".
        tv_right.setOnClickListener {
            startActivity(
                Intent(
                    activity, CloudClassRoomActivity::class.java
                ).putExtra("from", "collect")
            )
        }

        iv_back.setOnClickListener {
            requireActivity().finish()
        }

        // The two filter panels are mutually exclusive: opening one first hides the other, then
        // toggles its own visibility.
        rl_right.setOnClickListener {
            include_cloud_product.visibility = View.GONE
            if (include_cloud_mark_type.visibility == View.VISIBLE) {
                include_cloud_mark_type.visibility = View.GONE
            } else {
                include_cloud_mark_type.visibility = View.VISIBLE
            }
            updataTriangle()

        }
        rl_left.setOnClickListener {
            include_cloud_mark_type.visibility = View.GONE


            if (include_cloud_product.visibility == View.VISIBLE) {
                include_cloud_product.visibility = View.GONE
            } else {
                include_cloud_product.visibility = View.VISIBLE
            }
            updataTriangle()
        }
        // Tapping the dark area behind a panel closes only that panel and then resyncs arrows and
        // the bottom dim.
        dark_pop.setOnClickListener {
            include_cloud_product.visibility = View.GONE
            updataTriangle()
        }
        dark_pop_tag.setOnClickListener {
            include_cloud_mark_type.visibility = View.GONE
            updataTriangle()
        }
        // Typing only stores the text in key. A reload happens here only when the box becomes
        // empty, which restores the unsearched list.
        et_search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                key = s.toString()
                if (key.isEmpty()) {
                    updateData()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The search itself runs on the editor action. Returning false leaves the action to the
        // default handling as well.
        et_search.setOnEditorActionListener { _, _, _ ->
            updateData()
            false
        }

        sr.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Besides reloading page 1, pull-to-refresh asks the host activity for getPoint.
            // finishRefresh is called right away, not when the request completes.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                updateData()
                (mContext as CloudClassRoomActivity).getPoint()
                sr.finishRefresh()
            }

            // pageNo is incremented before the request, so paseData appends rather than clears.
            // The footer is finished immediately in both branches.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    pageNo++
                    getArticleList_2()
                    sr.finishLoadMore()
                } else {
                    UIUtils.showToast(getString(R.string.no_more_data))
                    sr.finishLoadMore()
                }
            }

        })

        // skip(1) drops the value textChanges emits on subscription. The 500 ms debounce means
        // quickly typing "abc" sends a single trimmed request for "abc".
        et_search_product.textChanges().skip(1)
            .debounce(500, TimeUnit.MILLISECONDS).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : Consumer<CharSequence> {
                override fun accept(charSequence: CharSequence) {
                    var s = charSequence.toString().trim();
                    getProductList(s)
                }
            })

    }

    //更改上下左右三角的方法
    private fun updataTriangle() {
        // The host's bottom dim is shown while either panel is open. Its click listener closes
        // both panels and calls this method again, which then takes the else branch and hides the
        // dim.
        if (include_cloud_mark_type.visibility == View.VISIBLE || include_cloud_product.visibility == View.VISIBLE) {
            (activity as CloudClassRoomActivity).showBottomDark();
            (activity as CloudClassRoomActivity).setOnBottonClickListener(object :
                CloudClassRoomActivity.BottonClickListener {
                override fun bottonClick() {
                    include_cloud_mark_type.visibility = View.GONE
                    include_cloud_product.visibility = View.GONE
                    updataTriangle()
                }
            })
        } else {
            (activity as CloudClassRoomActivity).hideBottomDark();
        }

        // The _shouqi icon is used while the panel is open and the _xiala/_xiali icon while it is
        // closed, the gray variant when nothing is selected and the lvse variant otherwise.
        if (include_cloud_mark_type.visibility == View.VISIBLE) {
            if (tagid.isEmpty()) {
                iv_right_.setImageResource(R.drawable.graysanjiao_shouqi)
            } else {
                iv_right_.setImageResource(R.drawable.lvsesanjiao_shouqi)
            }
        } else {
            if (tagid.isEmpty()) {
                iv_right_.setImageResource(R.drawable.graysanjiao_xiala)
            } else {
                iv_right_.setImageResource(R.drawable.lvsesanjiao_xiali)
            }
        }

        if (include_cloud_product.visibility == View.VISIBLE) {
            if (productid.isEmpty()) {
                iv_left.setImageResource(R.drawable.graysanjiao_shouqi)
            } else {
                iv_left.setImageResource(R.drawable.lvsesanjiao_shouqi)
            }
        } else {
            if (productid.isEmpty()) {
                iv_left.setImageResource(R.drawable.graysanjiao_xiala)
            } else {
                iv_left.setImageResource(R.drawable.lvsesanjiao_xiali)
            }
        }
        // Labels fall back to the placeholder text in #ff222222 when unselected and show the
        // selection in defult_color when selected.
        if (tagid.isEmpty()) {
            tv_right_.text = "标签类型"
            tv_right_.setTextColor(Color.parseColor("#ff222222"))
        } else {
            tv_right_.setTextColor(resources.getColor(R.color.defult_color))
            tv_right_.text = mTag.tagName
        }

        if (productid.isEmpty()) {
            tv_left.text = "产品名称"
            tv_left.setTextColor(Color.parseColor("#ff222222"))
        } else {
            // Names longer than 4 characters are cut, e.g. "ABCDEFG" shows as "ABCD...", while
            // "ABCD" is shown whole.
            if (mProduct.productName.length > 4) {
                tv_left.text = mProduct.productName.substring(0, 4) + "..."
            } else {
                tv_left.text = mProduct.productName
            }

            tv_left.setTextColor(resources.getColor(R.color.defult_color))
        }

    }


    //阅读文章列表的适配器方法
    var adapter: ArticleListAdapter_z? = null
    /**
     * The first call creates the adapter, installs the header and attaches it to rv. Later calls,
     * from paseData and getPicList_2, rebuild the carousel dots and pass the current articleList
     * to the existing adapter.
     */
    private fun freshAdapter() {
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(context)

            adapter = ArticleListAdapter_z(context, from)
            adapter!!.addDatas(articleList)
            adapter!!.setOnItemClickListener {
                // For an item with exist == 1, a confirm dialog is shown whose "是" button calls
                // cancelFavorite with the item id, instead of opening the article.
                if (it.exist == 1) {
                    MyDialogView.getInstance().showConfirmDialog(
                        activity as AppCompatActivity?,
                        "该文章已不存在，是否取消收藏",
                        "否",
                        "是",
                        true,
                        { cancelFavorite(it.id) },
                        null
                    )
                } else {
                    if (it.openAddress != null && it.openAddress.isNotEmpty()) {
                        var url = it.openAddress

                        val intent = Intent(
                            activity,
                            WebViewSystemActivity::class.java
                        )

                        // Addresses without "http" are made absolute with exactly one slash:
                        // "/a/b" and "a/b" both become DOMAIN_URL + "/a/b".
                        if (!url.contains("http")) {
                            if (url.startsWith("/")) {
                                url = AppConst.DOMAIN_URL + it.openAddress
                            } else {
                                url = AppConst.DOMAIN_URL + "/" + it.openAddress
                            }
                        }

                        var temp = "";
                        // browType=2 is appended as a further query parameter when a query exists,
                        // e.g. "x?id=3" becomes "x?id=3&browType=2", and as the first one
                        // otherwise, e.g. "x" becomes "x?browType=2".
                        if (url.contains("?"))
                            temp = url + "&browType=2"
                        else
                            temp = url + "?browType=2"

                        intent.putExtra(
                            "url",
                            temp
                        )
                        intent.putExtra("from", "article")
                        MobclickAgent.onEvent(activity, "classroom_article")
                        startActivity(intent)
                    } else {
                        UIUtils.showToast("暂无详情")
                    }
                }

            }

            // The header is set before the adapter is attached to rv. setHeader also assigns vp,
            // card_view and ll_point, which refreshPoint and freshPicAdapter dereference.
            setHeader(rv);
            rv.adapter = adapter
        } else {
            refreshPoint()
            adapter!!.addDatas(articleList)
        }
    }

    /**
     * 取消收藏文章重新刷新列表
     */
    private fun cancelFavorite(id: String) {
        // On success, autoRefresh fires onRefresh, which reloads page 1 so the removed favorite
        // disappears. On failure, only the server message is shown.
        showWaitingDialog()
        // RxLife binds the subscription to this fragment's lifecycle. The same pattern is used by
        // every RxHttp call below.
        RxHttp.postForm(AppConst.BASE_URL + "task/api/collect/delete")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("sourceId", id)
            .asBaseBean(String::class.java).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            ).`as`(RxLife.`as`(this)).subscribe(
                {
                    hideWaitingDialog()
                    UIUtils.showToast("操作成功")
                    sr.autoRefresh()
                },
                OnError {
                    hideWaitingDialog()
                    UIUtils.showToast(it.errorMsg)
                }
            )

    }

    //点更新的方法
    private fun refreshPoint() {
        // Returns early until setHeader has assigned ll_point. After that, each call hides the
        // dots for fewer than 2 pictures, hides the card for none, gives vp a new
        // PicViewPageAdapter and rebuilds the dots.
        var llPoint = ll_point ?: return
        if (picList.size < 2) {
            llPoint.visibility = View.GONE
        } else {
            llPoint.visibility = View.VISIBLE
        }
        llPoint.removeAllViews()
        if (picList.size == 0) {
            card_view!!.visibility = View.GONE
            llPoint.removeAllViews()
        } else {
            card_view!!.visibility = View.VISIBLE
            vp!!.adapter = PicViewPageAdapter(context, picList)

            llPoint.removeAllViews()
            imageViewList.clear()
            for (i in picList.indices) {
                // Only the first 10 pictures get a dot, e.g. 12 pictures produce 10 dots; the
                // first dot starts highlighted.
                if (i < 10) {
                    var point = ImageView(context)
                    point.setPadding(10, 10, 10, 0)
                    imageViewList.add(point)
                    if (i == 0) {
                        point.setImageResource(R.mipmap.study_dangqian)
                    } else {
                        point.setImageResource(R.mipmap.study_qita)
                    }

                    llPoint.addView(point)
                }
            }

            // Keeps currentItem in step with manual swipes, so the auto-advance continues from the
            // page the user left it on.
            vp!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    currentItem = position
                    for (i in picList.indices) {
                        if (i < 10) {
                            imageViewList[i].setImageResource(R.mipmap.study_qita)
                        }
                    }
                    // The modulo maps large pager positions onto the dots, e.g. position 40002
                    // with 4 dots highlights dot 2.
                    imageViewList[position % imageViewList.size].setImageResource(R.mipmap.study_dangqian)
                }
            })
        }

    }

    /**
     * Header views stay null until setHeader inflates the header. The carousel methods use !! on
     * them, so they must run after freshAdapter's first call.
     */
    var vp: ViewPager? = null
    var card_view: CardView? = null
    var ll_point: LinearLayout? = null

    /**
     * Inflates the header against the RecyclerView without attaching it, hands it to the adapter
     * and then fills the carousel for pictures that may have arrived earlier.
     */
    private fun setHeader(mRecyclerView: RecyclerView) {
        var header = LayoutInflater.from(context)
            .inflate(R.layout.fragment_cloud_article_list_header, mRecyclerView, false)
        adapter!!.setHeaderView(header)
        vp = header.findViewById(R.id.vp)
        card_view = header.findViewById(R.id.card_view)
        ll_point = header.findViewById(R.id.ll_point)
        refreshPoint()
        freshPicAdapter();// 刷新轮播图片的适配器
    }

    /**
     * 刷新轮播图片的适配器
     */
    var picAdapter: PicViewPageAdapter? = null;
    /**
     * The carousel card is shown only when no tag, no product and no search key is active. For
     * example, selecting a tag hides the card and dots even when pictures exist. picAdapter is
     * created once and later only notified.
     */
    private fun freshPicAdapter() {
        if (picList.size == 0) {
            card_view!!.visibility = View.GONE
            ll_point!!.visibility = View.GONE
        } else {
            if (picList.size == 1) {
                ll_point!!.visibility = View.GONE
            } else {
                ll_point!!.visibility = View.VISIBLE
            }
            if (tagid.isEmpty() && productid.isEmpty() && key.isEmpty()) {
                card_view!!.visibility = View.VISIBLE
            } else {
                card_view!!.visibility = View.GONE
                ll_point!!.visibility = View.GONE
            }
            if (picAdapter == null) {
                picAdapter = PicViewPageAdapter(context, picList);
                vp!!.adapter = picAdapter
            } else {
                picAdapter!!.notifyDataSetChanged()
            }
        }
    }


    var productAdapter: StudyTestProductPopAdapter? = null;

    /**
     * Checking an item records it as the selection, and unchecking clears it. Either way the list
     * reloads from page 1, the panel closes and the arrows and labels are updated.
     */
    private fun freshProductAdapter() {
        if (productAdapter == null) {
            rv_pop.layoutManager = LinearLayoutManager(context)
            productAdapter = StudyTestProductPopAdapter(context, productList)
            productAdapter!!.setOnItemClickListener { product, isChecked ->
                if (isChecked) {
                    mProduct.id = product!!.id;
                    mProduct.productName = product.productName;
                    productid = product.id;
                } else {
                    productid = "";
                    mProduct.id = "-1"
                    mProduct.productName = "";

                }
                updateData()
                include_cloud_product.visibility = View.GONE
                updataTriangle()

            }
            rv_pop.adapter = productAdapter
        } else {
            productAdapter!!.notifyDataSetChanged()
        }
    }

    var tagAdapter: StudyTestTagPopAdapter? = null;

    /**
     * The tag chips are laid out left to right and wrap onto new rows through
     * FlexboxLayoutManager. Click handling mirrors the product panel.
     */
    private fun freshTagAdapter() {
        if (tagAdapter == null) {

            var mManager = FlexboxLayoutManager(context)
            mManager.justifyContent = JustifyContent.FLEX_START
            mManager.flexDirection = FlexDirection.ROW
            mManager.flexWrap = FlexWrap.WRAP
            rv_tag.layoutManager = mManager
            tagAdapter = StudyTestTagPopAdapter(context, tagList)
            tagAdapter!!.setOnItemClickListener { tagBean, isChecked ->
                if (isChecked) {
                    mTag.id = tagBean!!.id;
                    mTag.tagName = tagBean.tagName
                    tagid = tagBean.id;
                } else {
                    tagid = ""
                    mTag.id = "-1"
                    mTag.tagName = ""
                }
                updateData()
                include_cloud_mark_type.visibility = View.GONE
                updataTriangle()
            }
            rv_tag.adapter = tagAdapter
        } else {
            tagAdapter!!.notifyDataSetChanged()
        }
    }


    /**
     * 请求产品列表的方法
     */
    private fun getProductList(productName: String) {
        // pageSize 10000 fetches all matching products in one page. An empty productName, as sent
        // from initData, requests the unfiltered list.
        RxHttp.get(AppConst.BASE_URL + "api/article/attached/getArticleProductList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("pageSize", "10000")
            .add("productName", productName)
            .asBaseBeanPageList(Product::class.java)
            .observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            ).`as`(RxLife.`as`(this))
            .subscribe(
                {
                    productList.clear()
                    if (it.list != null && it.list.size > 0) {
                        productList.addAll(it.list)
                    }
                    freshProductAdapter()
                },
                OnError {
                    // On error the list is emptied and the adapter is notified only if it already
                    // exists, so a failed first load creates no adapter.
                    UIUtils.showToast("" + it.errorMsg)
                    productList.clear()
                    productAdapter?.notifyDataSetChanged()
                }
            )
    }

    /**
     * 从云端获取tagList的方法
     */
    private fun getTagList_2() {
        // Errors are ignored here, so a failed load leaves tagList and the panel as they were.
        RxHttp.get(AppConst.BASE_URL + "/api/article/articleRelevantTags")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .asBaseBeanList(TagBean::class.java)
            .observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            ).`as`(RxLife.`as`(this))
            .subscribe(
                {
                    tagList.clear()
                    tagList.addAll(it)
                    freshTagAdapter()
                },
                {
                }
            )
    }

    /**
     * 从云端获取文章列表的方法
     */
    private fun getArticleList_2() {
        // The waiting dialog is hidden in the response handlers. For tagid "12" and productid
        // "34", normal mode sends tagIdJson as the string ["12"] and productIdJson as the string
        // [34].
        showWaitingDialog()
        val map = mutableMapOf<String, Any>()
        map.put("pageNo", pageNo);//页码
        map.put("pageSize", 30)//每页条数
        if (tagid.isNotEmpty()) {
            map.put("tagIdJson", "[\"" + tagid + "\"]");//标签
        }
        if (productid.isNotEmpty()) {
            map.put("productIdJson", "[" + productid + "]");//产品
        }
        if (key.isNotEmpty()) {
            map.put("title", key);//关联文章名称
        }
        // Collect mode posts JSON, so the two filters are replaced with real lists (listOf("12"),
        // listOf("34")) that serialize as arrays.
        if (from == "collect") {
            if (tagid.isNotEmpty()) {
                map.put("tagIdJson", listOf(tagid));//标签
            }
            if (productid.isNotEmpty()) {
                map.put("productIdJson", listOf(productid));//产品
            }
            requestCollectData(map)
        } else {
            // Page 1 is requested twice: first from cache only, then from the network with the
            // cache rewritten on success. Both results pass through paseData with pageNo 1, so the
            // network result replaces the cached one. Later pages skip the cache.
            if (pageNo == 1) {
                requestData(map, CacheMode.ONLY_CACHE)
                requestData(map, CacheMode.NETWORK_SUCCESS_WRITE_CACHE)
            } else {
                requestData(map, CacheMode.ONLY_NETWORK)
            }
        }

    }

    /**
     * Favorites come back with different field names. Plain text replacement renames them before
     * parsing so CloudArticleList can read them. It acts on every occurrence in the raw body,
     * values included.
     */
    private fun requestCollectData(param: MutableMap<String, Any>) {

        RxHttp.postJson(AppConst.BASE_URL + "task/api/collect/list")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(param)
            .asString()
            .observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            ).`as`(RxLife.`as`(this))
            .subscribe(
                {
                    hideWaitingDialog()
                    ll_empty.visibility = View.GONE
                    val data: String =
                        it.replace("sourceName", "title")
                            .replace("sourceId", "id")
                            .replace("sourceCreateTime", "startTime")
                    paseData(data)
                },
                OnError {
                    hideWaitingDialog()
                    setEmptyIU(it.errorMsg)
                }
            )

    }

    /**
     * The cache key combines user id, URL and the map's toString. Since mutableMapOf keeps
     * insertion order, each page, filter and search gets its own stable entry, e.g.
     * "...articleList?{pageNo=1, pageSize=30}".
     */
    private fun requestData(param: MutableMap<String, Any>, cacheMode: CacheMode) {
        RxHttp.get(AppConst.BASE_URL + "api/article/v2/articleList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(param)
            .setCacheKey(AppConst.USER.getId() + AppConst.BASE_URL + "api/article/v2/articleList" + "?" + param.toString())
            .setCacheMode(cacheMode)
            .asString()
            .observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            ).`as`(RxLife.`as`(this))
            .subscribe(
                {
                    hideWaitingDialog()
                    ll_empty.visibility = View.GONE
                    paseData(it)
                },
                OnError {
                    hideWaitingDialog()
                    setEmptyIU(
                        it.errorMsg
                    )
                }
            )
    }

    /**
     * A message recognized as a network error always shows the error view. Any other message shows
     * the no-data view, but only while articleList is empty.
     */
    private fun setEmptyIU(msg: String) {
        if (LinkerApplication.getInstance().isNetErrorTip(msg)) {
            ll_empty.visibility = View.VISIBLE
            tv_error.text = "网络错误"
            iv_error.setBackgroundResource(R.mipmap.bg_net_error)
        } else {
            tv_error.text = "暂无数据"
            iv_error.setBackgroundResource(R.mipmap.bg_no_data)
            if (articleList.size == 0) {
                ll_empty.visibility = View.VISIBLE
            } else {
                ll_empty.visibility = View.GONE
            }
        }
    }

    /**
     * A response without meta.success changes nothing, and parse exceptions are swallowed, so the
     * list keeps its previous contents.
     */
    private fun paseData(json: String) {
        try {
            var list = Gson().fromJson(json, CloudArticleList::class.java);
            if (list.meta.success) {
                var data = list.data
                if (pageNo == 1) {
                    articleList.clear()
                }
                // Collect mode derives hasMore from counts: with pageSize 30 and count 75, page 2
                // gives 60 < 75 (more) and page 3 gives 90 < 75 (no more). Normal mode uses
                // lastPage.
                if (from == "collect") {
                    hasMore = data.pageSize * pageNo < data.count
                } else {
                    hasMore = !data.lastPage
                }
                data.list?.let {
                    if (it.size > 0) {
                        articleList.addAll(it)
                        // On the pool thread at priority 5, intList is rebuilt with the indices of
                        // articles whose isRead is neither null nor "1"; scrool then cycles
                        // through them.
                        ThreadPoolManager.priorityThreadPool.execute(object :
                            ThreadPoolManager.PriorityRunnable(5) {
                            override fun priorityRun() {
                                intList.clear()
                                for (i in 0 until articleList.size) {
                                    if (articleList[i].isRead == null || articleList[i].isRead == "1") {
                                    } else {
                                        intList.add(i)
                                    }
                                }
                            }
                        })
                    }
                }
                freshAdapter()
                setEmptyIU("")
                freshPicAdapter()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 从云端获取轮播图列表的方法
     */
    private fun getPicList_2() {
        // Called from onResume in normal mode only. On success the pictures replace picList,
        // freshAdapter rebuilds the dots and the auto-advance loop restarts. Failures are ignored.
        OkHttpUtils.getInstance(context).doGet(
            "api/article/v2/articleTopList",
            "pageNo=1&pageSize=30",
            object : OkHttpUtils.OkHttpCallBackLinener {
                override fun success(json: String?) {
                    LogUtils.e("ARTICLETOPLIST" + json);
                    try {
                        var list = Gson().fromJson(json, CloudArticleList::class.java);
                        if (list.meta.success) {
                            picList.clear()
                            list.data.list?.let {
                                if (it.size > 0) {
                                    picList.addAll(it)
                                    if (ll_empty.visibility == View.VISIBLE) {
                                        ll_empty.visibility = View.GONE
                                    }
                                }
                            }
                            freshAdapter()
                            // Pending messages are cleared before restarting, so repeated resumes
                            // do not run several advance loops at once.
                            handle.removeCallbacksAndMessages(null)
                            if (picList.size > 1) {
                                // Starting far from 0 leaves room to keep advancing, e.g. 3
                                // pictures start at 30000. vp jumps there on the first tick, 3000
                                // ms later, as currentItem + 1.
                                currentItem = (picList.size * 10000);
                                handle.sendEmptyMessageDelayed(0, 3000)
                            }
                        }
                    } catch (e: Exception) {

                    }
                }

                override fun failure(e: Exception?) {

                }
            });

    }

    /**
     * Stops the carousel loop while the fragment is not visible; onResume restarts it through
     * getPicList_2.
     */
    override fun onPause() {
        super.onPause()
        handle.removeCallbacksAndMessages(null)

    }

    override fun onResume() {
        super.onResume()
        if (from != "collect") {
            getPicList_2()
        }
        // NEEDFRESH is a global flag that is consumed here: it is cleared and then page 1 is
        // reloaded.
        if (AppConst.NEEDFRESH) {
            AppConst.NEEDFRESH = false;

            pageNo = 1;
            getArticleList_2()
        }
    }

    var intList = ArrayList<Int>()
    /**
     * Each call scrolls rv to the next index in intList and wraps around. With intList [3, 7], the
     * first call scrolls to 4 and the second to 8, then it starts over. The +1 skips the header at
     * adapter position 0, with i used as a fallback.
     */
    fun scrool() {
        ThreadPoolManager.priorityThreadPool
            .execute(object : ThreadPoolManager.PriorityRunnable(9) {
                override fun priorityRun() {
                    if (intList.size != 0) {
                        // the list may have been rebuilt shorter since the last call
                        if (position >= intList.size) {
                            position = 0
                        }
                        var i = intList.get(position);
                        if (position < intList.size - 1) {
                            position += 1;
                        } else {
                            position = 0;
                        }
                        // intList and position are read on the pool thread, but the scroll itself
                        // is posted to the UI thread.
                        mContext!!.runOnUiThread {
                            try {
                                RecycleHelper.moveToPosition(rv, i + 1);
                            } catch (e: Exception) {
                                RecycleHelper.moveToPosition(rv, i);
                            }
                        }
                    }
                }
            })
    }

    /**
     * Cursor into intList for scrool. It is written on the pool thread and wraps to 0 at the end
     * of the list.
     */
    var position = 0


}
