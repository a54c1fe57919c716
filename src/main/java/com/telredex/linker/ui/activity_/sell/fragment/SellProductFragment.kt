/*
 * Holds the product tab. It builds labels and years for the current and previous month, shows a
 * product count, and forwards search text to two SellProductDetailFragment children. Each
 * keystroke calls setkey on both children, getData starts both fetches, and the children report
 * back through setTotal. Both child references are nullable, and any call is skipped while a
 * reference is null.
 */
package com.telredex.linker.ui.activity_.sell.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.telredex.linker.R
import com.telredex.linker.diyview.CenteredEditText
import com.telredex.linker.ui.activity_.sell.adapter.ViewPagerAdapter
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.CreateTimeUtils

/**
 *
 * 产品
 */
class SellProductFragment : BaseFragment_() {
    private val tv_total by lazy { mRootView!!.findViewById<TextView>(R.id.tv_total) }
    private val et_search by lazy { mRootView!!.findViewById<CenteredEditText>(R.id.et_search) }
    var adapter: ViewPagerAdapter? = null
    /**
     * Label such as "3月"; parsing the digits drops a leading zero, so "03" becomes 3.
     */
    lateinit var month: String
    lateinit var preMonth: String
    /**
     * Index of the visible child, which each child compares with its own position.
     */
    var currentPosition = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_sell_product
    }

    override fun initData() {
        // One local variable is reused for both months; a non-numeric value makes parseInt throw
        // NumberFormatException.
        var month = CreateTimeUtils.getCurrentMonth()
        this.month = (Integer.parseInt(month)).toString() + "月"
        monthYear = CreateTimeUtils.getCurrentMonthYear()
        month = CreateTimeUtils.getpreMonth()
        preMonth = (Integer.parseInt(month)).toString() + "月"
        preMonthYear = CreateTimeUtils.getpreMonthYear()
        initFragment()
    }

    override fun initListener() {
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
                // A null s becomes the text "null", which is then used as the filter key.
                val key = java.lang.String.valueOf(s)
                // Both children are filtered, so either page shows matching items when it is
                // displayed.
                sellProductDetailFragmentPre?.setkey(key);
                sellProductDetailFragment?.setkey(key);
            }
        })
    }

    var preMonthYear = 2020
    var monthYear = 2020
    var fragmentList = ArrayList<BaseFragment_>()

    private fun initFragment() {

    }

    var sellProductDetailFragment: SellProductDetailFragment? = null
    var sellProductDetailFragmentPre: SellProductDetailFragment? = null
    /**
     * For example, 12 shows "共12个品规".
     */
    fun setTotal(text: Int) {
        tv_total?.let {
            it.text = "共" + text + "个品规" }
    }

    fun getData(){
        // Previous-month child first, then current month; each reply finishes independently.
        sellProductDetailFragmentPre?.let{
             it.getData()
        }
        sellProductDetailFragment?.let{
            it.getData()
        }
    }

}
