package com.telredex.linker.ui.activity_.sell2

import android.content.Intent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.ui.activity_.sell.TaskProgressActivity
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.bean.Product
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class SellProductActivity2 : BaseActivity_<EmptyView, EmptyPresenter>() {

    private    var mark = 0
    var   productId = ""
    var   productName = ""
    var   productguige = ""
    var productCompany = ""
    private var   upFxs = ""
    var   aList = arrayListOf<String>()

    var   year = 0//当前查询页的年份

    private var  buckets1: ArrayList<SellProduct>? = arrayListOf()
    private var  buckets2: ArrayList<SellProduct>? = arrayListOf()
    private var   buckets3: ArrayList<SellProduct>? = arrayListOf()
    private var  buckets4: ArrayList<SellProduct>? = arrayListOf()
    var   tabFlag = 0
    private  var   selectMonthList = arrayListOf<String>()//按月份筛选的月份数据
    private  var      list = arrayListOf<String>()//月表头内容集合

    override fun initListener() {
        iv_detail.onClick {
            startActivity<ProductDetailActivity>("title" to productName, "factory" to productCompany, "option" to productguige)
        }
        tv_scroll_left.setOnClickListener {
            rv_month.scrollToPosition(0)
        }
        tv_scroll_right.setOnClickListener {
            rv_month.scrollToPosition(list.size-1)
        }

        tv_year1.setOnClickListener {
            pvTime.show()
        }
        iv_back1.setOnClickListener {
            finish()
        }
        iv_back2.setOnClickListener {
            finish()
        }
        iv_search.setOnClickListener {    //搜索
            // Passes the current year, month filter and tab, so the search runs in the same
            // context.
            startActivity<SearchOrgJxsActivity>("year" to year,"month" to selectMonthList,"productId" to productId,"productName" to productName,"factory" to productCompany,
                    "guige" to productguige,"aList" to  aList,"upTabFlag" to tabFlag,"fxs" to upFxs)
         }

        // A who of 0 selects the cq tab and any other value selects the zd tab. The search icon is
        // hidden in both branches.
        fun setFz(who :Int){
               //进入页面设置样式
               if (who == 0){
                   iv_search.visibility =  View.INVISIBLE
                   selectTab(tv_cq_0, tv_cq)
                   unSelectTab(tv_fxs_0, tv_fxs)
                   unSelectTab(tv_zd_0, tv_zd)
                   unSelectTab(tv_fxjl_0, tv_fxjl)

               }else{
                   iv_search.visibility =  View.INVISIBLE
                   unSelectTab(tv_cq_0, tv_cq)
                   unSelectTab(tv_fxs_0, tv_fxs)
                   selectTab(tv_zd_0, tv_zd)
                   unSelectTab(tv_fxjl_0, tv_fxjl)

               }
        }
        // Applied once while the listeners are set up. mark is 0, so the page opens with the cq
        // tab styled as selected even though tabFlag is still 0.
        setFz(mark)
        fun changeData(list:ArrayList<SellProduct>){
            // The bucket passed in must not be mlist itself, or clear() would empty it before
            // addAll copies it.
            mlist.clear()
            mlist.addAll(list)
            freshAdapter(mlist)
        }
        ll_cq.onClick {
               // setFz takes a 0-based index, while tabFlag is 1-based: 1 to 4 for cq, fxs, zd and
               // fxjl.
               setFz(0)
               tabFlag = 1
               // The cast throws if buckets1 has been set to null, and the same holds for the
               // other three buckets.
               changeData(buckets1 as ArrayList<SellProduct>)
        }

        ll_fxs.onClick {
                // Only the fxs and zd tabs show the search icon. The cq and fxjl tabs hide it.
                iv_search.visibility =  View.VISIBLE
                unSelectTab(tv_cq_0, tv_cq)
                selectTab(tv_fxs_0, tv_fxs)
                unSelectTab(tv_zd_0, tv_zd)
                unSelectTab(tv_fxjl_0, tv_fxjl)

                tabFlag = 2

                changeData(buckets2 as ArrayList<SellProduct>)
        }
        ll_zd.onClick {
                iv_search.visibility =  View.VISIBLE
                unSelectTab(tv_cq_0, tv_cq)
                unSelectTab(tv_fxs_0, tv_fxs)
                selectTab(tv_zd_0, tv_zd)
                unSelectTab(tv_fxjl_0, tv_fxjl)

                tabFlag = 3
                changeData(buckets3 as ArrayList<SellProduct>)
         }
        ll_fxjl.onClick {
                iv_search.visibility =  View.INVISIBLE
                unSelectTab(tv_cq_0, tv_cq)
                unSelectTab(tv_fxs_0, tv_fxs)
                unSelectTab(tv_zd_0, tv_zd)
                selectTab(tv_fxjl_0, tv_fxjl)
                val products = buckets4 as ArrayList<SellProduct>
                tabFlag = 4
                changeData(products)
        }

       iv_arrow_left.onClick {
           // year has no bound. chageData reloads the data for the new year.
           year--
           chageData()
       }

        iv_arrow_right.onClick {
            year++
            chageData()
         }

        fun setSwap(){//切换
            if (initType) {
                ll_index.visibility = View.GONE
                iv_swap.setImageResource(R.drawable.sell_swap_)
                iv_swap_.setImageResource(R.drawable.sell_swap_)
                iv_swap2.setImageResource(R.mipmap.icon_qiehuan2)
            } else {
                ll_index.visibility = View.VISIBLE
                iv_swap.setImageResource(R.drawable.sell_swap)
                iv_swap_.setImageResource(R.drawable.sell_swap)
                iv_swap2.setImageResource(R.mipmap.icon_qiehuan)
            }
            // The icons are chosen from the old initType before the flip. ll_swap, ll_swap_ and
            // iv_swap2 all toggle this same shared state.
            initType = !initType

        }

        ll_swap.onClick {
            setSwap()
             freshAdapter(currentList)
         }
        ll_swap_.onClick {
            setSwap()
            freshAdapter(currentList)

         }

        iv_swap2.onClick {
            setSwap()
            freshAdapter(currentList)

         }
        rl_4.onClick {
            // Each column owns a pair of type values. Tapping the same column again swaps between
            // them, for example 7 to 8 and back. Tapping a different column starts at its odd
            // value, and key is passed unchanged.
            type = if (type == 7) 8 else 7
            changeArrow(key)
        }
        rl_3.onClick {
            type = if (type == 5) 6 else 5
            changeArrow(key)
         }
        rl_2.onClick {
            type = if (type == 3) 4 else 3
            changeArrow(key)

        }
        rl_1.onClick {
            type = if (type == 1) 2 else 1
            changeArrow(key)

        }
        tv_circle.onClick {//圆圈
            circlePercent = !circlePercent
            setCircleData()
        }
        // show the second title bar once the content has scrolled past rl_top
        sv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (   rl_top.getY() < scrollY){
                ll_title2.visibility = View.VISIBLE
            }else{
                ll_title2.visibility = View.GONE
            }
        })
        fl_lx.onClick {

            // mp stays null when productId is empty, so the "product" extra is sent as null.
            var mp:Product? = null
            if (productId.isNotEmpty()){
               val product = Product()
               product.id = productId
               product.productName = productName
               mp = product
            }
           val i = Intent(this, ProductFlowActivity::class.java).putExtra("product",mp).putExtra("whichYear",year)

            startActivity(i)
         }
        fl_bf.onClick {
            var i = tabFlag

            // When upTabFlag is 2, the flag sent is 2 if belongId is "1", otherwise 22. In all
            // other cases the current tabFlag is sent, which is 0 until a tab is tapped.
            if (upTabFlag == 2) {
                 if (belongId == "1") {
                    i = 2
                } else {
                    i = 22
                }
            }
            startActivity<TaskProgressActivity>("from" to "product","userId" to "","orgId" to "",
                    "productId" to productId,
                    "title" to productName,
                    "productguige" to productguige,
                    "officeId" to officeId,
                    "officeName" to officeName,
                    "factoryName" to productCompany,
                    "productCompany" to productCompany,
                    "userName" to userName,
                    "tabFlag" to i,
                    "upValue" to upValue,
                    "aList" to aList,
                    "fxsFlag" to 1)

         }

        fl_kc.onClick {
            startActivity<WebViewSystemActivity>("title" to "库存信息","url" to AppConst.DOMAIN_URL + "/inventory/#/homePage?" + "productId=" + productId+"&productName=" + productName)
         }

    }
}
