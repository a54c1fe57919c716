package com.telredex.linker.ui.activity_.sell

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.NestedScrollView
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.ui.activity_.sell.adapter.ProductDetailListAdapter
import com.telredex.linker.ui.activity_.sell.dialog.Sell_info_Dialog
import com.telredex.linker.ui.activity_.sell2.ProductDetailActivity
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.bean.Product
import com.umeng.analytics.MobclickAgent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

/**
 * Screen that only wires listeners here; the state it reads (type, key, initType, currentList and
 * the product fields) is held elsewhere in the class.
 */
class SellProductBenBuActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private var adapter: ProductDetailListAdapter? = null
    var productName: String = ""
    var selectItem: Int = 0

    override fun initListener() {
        // The toggle drives both the list and the finish-money area. While adapter is still null,
        // the safe call skips the list but the finish-money UI is still updated.
        show_money.setOnCheckedChangeListener { buttonView, isChecked ->
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_hide")

            adapter?.showMoney(isChecked)
            updateFinishMoneyUI(isChecked)
        }

        iv_detail.onClick {
            startActivity<ProductDetailActivity>(
                    "title" to productName,
                    "factory" to productCompany,
                    "option" to productguige
            )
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

        iv_right2.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_tips")
            val highDialog = Sell_info_Dialog(this, R.style.new_circle_progress)
            highDialog.setSureClickListener {
                highDialog.dismiss()
            }
            highDialog.show()
        }

        // Only onTextChanged is used: every edit stores the text in key and reapplies it at once
        // through changeArrow.
        et_search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                key = s.toString()
                changeArrow(key)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // ll_swap, ll_swap_ and iv_swap2 run the same toggle, so a change to one must be made to
        // all three. The branch is chosen by initType before it flips, so a true value hides
        // ll_index. freshAdapter then rebuilds currentList in the new layout.
        ll_swap.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_layout")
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
            initType = !initType
            freshAdapter(currentList)
        }

        ll_swap_.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_layout")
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
            initType = !initType
            freshAdapter(currentList)
        }

        iv_swap2.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_layout")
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
            initType = !initType
            freshAdapter(currentList)
        }

        // Each header owns a pair of type codes. The first tap sets the lower code and a repeat
        // tap swaps within the pair, for example 3 -> 4 -> 3 on rl_2, while tapping rl_1 from 4
        // gives 1. changeArrow reapplies it with the current search key.
        rl_4.onClick {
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

        tv_circle.onClick {
            circlePercent = !circlePercent
            setCircleData()
        }

        // ll_title2 appears once the scroll offset passes rl_top's y position and hides again
        // above it. Both values are pixels.
        sv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (rl_top.y < scrollY) {
                ll_title2.visibility = View.VISIBLE
            } else {
                ll_title2.visibility = View.GONE
            }
        })

        fl_lx.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_detail", "产品进度-流向")
            // A Product is sent only for a non-empty productId; otherwise the "product" extra is
            // null. The qualified this is needed because inside apply a bare productName would
            // refer to the Product's own property.
            val product = if (productId.isNotEmpty()) {
                Product().apply {
                    id = productId
                    productName = this@SellProductBenBuActivity.productName
                }
            } else {
                null
            }

            startActivity(Intent(this, ProductFlowActivity::class.java).apply {
                putExtra("product", product)
                putExtra("whichYear", year)
                putExtra("userList", useList)
            })
        }

        fl_bf.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_detail", "产品进度-拜访")
            // orgId is always sent empty, and factoryName and productCompany both carry
            // productCompany.
            startActivity<TaskProgressActivity>(
                    "from" to "product",
                    "userId" to userId_2,
                    "orgId" to "",
                    "productId" to productId,
                    "title" to productName,
                    "productguige" to productguige,
                    "officeId" to officeId,
                    "officeName" to officeName,
                    "factoryName" to productCompany,
                    "productCompany" to productCompany,
                    "userName" to userName

            )
        }

        fl_kc.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_detail", "产品进度-库存")
            // productId and productName go straight into the query of the hash route after
            // DOMAIN_URL.
            startActivity<WebViewSystemActivity>(
                    "title" to "库存信息",
                    "url" to AppConst.DOMAIN_URL + "/inventory/#/homePage?productId=$productId&productName=$productName"
            )
        }
    }

}
