/*
 * Binds a yearly quota table for a RecyclerView: one row per buckets1 entry, then one summary row.
 * Each month row shows the quota and this year's count and amount, and matches last year's count
 * and amount from lastBuckets by whichMonth. It also shows a signed change in tv3_5. The summary
 * position equals buckets1.size; binding it refills the sum and realMoney fields from both lists.
 * Amount cells are masked last when isShowMoney is false.
 */
package com.telredex.linker.functional.quota.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.functional.quota.bean.PolylineQuotasBean
import com.telredex.linker.utils.MyNumUtils
import kotlin.math.roundToInt

class ProductOrgQuotaYearAdapter : RecyclerView.Adapter<ProductOrgQuotaYearAdapter.MyHold> {
    private lateinit var onItemClickListener: OnItemClickListener
    val context: Context
    /**
     * Rows for the current year in display order; its size also fixes the position of the summary
     * row.
     */
    val buckets1: ArrayList<PolylineQuotasBean>
    /**
     * Prior-year entries, matched to rows only by whichMonth, so its order and length may differ
     * from buckets1.
     */
    val lastBuckets: ArrayList<PolylineQuotasBean>
    /**
     * Running totals overwritten on each summary-row bind; sum1 is quota, sum2 this year's count,
     * sum3 last year's count.
     */
    private var sum1 = 0
    private var sum2 = 0
    private var sum3 = 0
    val isShowMoney: Boolean
    private var realMoney = 0.0
    private var realMoneyLast = 0.0
    val showMoneyView: Boolean

    constructor(
        context: Context, buckets1: ArrayList<PolylineQuotasBean>,
        lastBuckets: ArrayList<PolylineQuotasBean>, isShowMoney: Boolean = false,
        showMoneyView: Boolean = false
    ) {
        this.context = context
        this.buckets1 = buckets1
        this.lastBuckets = lastBuckets
        this.isShowMoney = isShowMoney
        this.showMoneyView = showMoneyView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHold {
        return MyHold(
            LayoutInflater.from(context)
                .inflate(R.layout.rv_sell_product_org2, parent, false)
        )
    }

    /**
     * One extra position past the last bucket holds the summary row, so an empty buckets1 still
     * shows a single totals row of zeros.
     */
    override fun getItemCount(): Int {
        return buckets1.size + 1
    }

    override fun onBindViewHolder(holder: MyHold, position: Int) {
        // Only ever sets VISIBLE, so with showMoneyView false the amount views keep their inflated
        // visibility.
        if (showMoneyView) {
            holder.tv2_m.visibility = View.VISIBLE
            holder.tv3_m.visibility = View.VISIBLE
            holder.tv4_m.visibility = View.VISIBLE
        }
        if (position == buckets1.size) {
            // Text colors and tv3_5 visibility are set in both branches because holders are
            // recycled between summary and month rows.
            holder.tv1.setTextColor(Color.parseColor("#ff2290ff"))
            holder.tv2.setTextColor(Color.parseColor("#ff2290ff"))
            holder.tv3.setTextColor(Color.parseColor("#ff2290ff"))
            holder.tv4.setTextColor(Color.parseColor("#ff2290ff"))
            holder.tv1.text = "合计"
            holder.tv3_5.visibility = View.GONE
            // Totals are recomputed on every bind of the summary row
            sum1 = 0
            sum2 = 0
            sum3 = 0
            realMoney = 0.0
            realMoneyLast = 0.0
            for (i in buckets1.indices) {
                // Rounding happens after each addition, so quotas of 1.4 and 1.4 give round(1.4)=1
                // then round(1+1.4)=2, not round(2.8)=3.
                sum1 = (sum1 + buckets1[i].monthQuota).roundToInt()
                sum2 = (sum2 + buckets1[i].salesCount).roundToInt()
                // Null or empty amounts are skipped, and unparsable text adds 0.0.
                if (!buckets1.get(i).salesAmount.isNullOrEmpty())
                    realMoney += buckets1.get(i).salesAmount.toDoubleOrNull()?:0.0
            }
            for (i in lastBuckets.indices) {
                sum3 = (sum3 + lastBuckets[i].salesCount).roundToInt()
                // Only null is skipped here; an empty string parses to null and adds 0.0.
                if(lastBuckets.get(i).salesAmount != null)
                    realMoneyLast += lastBuckets.get(i).salesAmount.toDoubleOrNull()?:0.0
            }
            holder.tv2.text = sum1.toString()
            holder.tv3.text = sum2.toString()
            holder.tv3_m.text = MyNumUtils.getAmount(realMoney.toFloat())
            holder.tv4.text = sum3.toString()
            holder.tv4_m.text = MyNumUtils.getAmount(realMoneyLast.toFloat())
        } else {
            holder.tv1.setTextColor(Color.parseColor("#ff555555"))
            holder.tv2.setTextColor(Color.parseColor("#ff555555"))
            holder.tv3.setTextColor(Color.parseColor("#ff555555"))
            holder.tv4.setTextColor(Color.parseColor("#ff555555"))
            holder.tv1.text = buckets1.get(position).whichMonth.toString() + "月"
            holder.tv2.text = buckets1[position].monthQuota.roundToInt().toString()
            // roundToInt throws on NaN, in which case both this-year cells fall back to a dash.
            try {
                holder.tv3.text = buckets1[position].salesCount.roundToInt().toString()
                if (buckets1[position].salesAmount != null) holder.tv3_m.text = MyNumUtils.getAmount(buckets1[position].salesAmount?.toFloatOrNull()?:0.0f)
                else holder.tv3_m.text = "-"
            } catch (e: Exception) {
                holder.tv3.text = "-"
                holder.tv3_m.text = "-"
            }
            /*获取本月的上一年数据*/
            if (hasData(buckets1[position].whichMonth)) { //有数据
                for (i in lastBuckets.indices) {
                    if (lastBuckets.get(i).whichMonth == buckets1[position].whichMonth) {
                        val p = lastBuckets.get(i).salesCount.roundToInt()
                        val s = lastBuckets.get(i).salesAmount
                        holder.tv4.text = p.toString()
                        holder.tv4_m.text = MyNumUtils.getAmount(s?.toFloatOrNull()?:0.0f)
                        /*比去年多了百分之多少*/if (lastBuckets.get(i).salesCount <= 0) {
                            holder.tv3_5.visibility = View.VISIBLE
                            val c = buckets1.get(position).salesCount.toDouble() - lastBuckets.get(i).salesCount.toDouble()
                            if (c > 0) {
                                holder.tv3_5.text = "+"
                                holder.tv3_5.setTextColor(Color.parseColor("#FF2928"))
                            } else if (c < 0) {
                                holder.tv3_5.setTextColor(Color.parseColor("#00BA9A"))
                                holder.tv3_5.text = "-"
                            } else {
                                holder.tv3_5.visibility = View.GONE
                            }
                            break
                        }
                        holder.tv3_5.visibility = View.VISIBLE
                        // Uses the rounded last-year count p: a current count of 0 shows -100%
                        // when p is positive, else +100%.
                        if (buckets1.get(position).salesCount == 0.0) {
                            if (p > 0) {
                                holder.tv3_5.text = "-100%"
                                holder.tv3_5.setTextColor(Color.parseColor("#00BA9A"))
                            } else {
                                holder.tv3_5.text = "+100%"
                                holder.tv3_5.setTextColor(Color.parseColor("#FF2928"))
                            }
                            break
                        }
                        // Percent change against the rounded prior count, e.g. 150 now and 120
                        // before gives (30*100/120)=25, shown as +25%; 90 gives -25%, and 0 lands
                        // in the else branch as 0%.
                        val bili =
                            ((buckets1.get(position).salesCount - p.toDouble()) * 100 / p).roundToInt()
                        if (bili > 0) {
                            holder.tv3_5.text = "+$bili%"
                            holder.tv3_5.setTextColor(Color.parseColor("#FF2928"))
                        } else {
                            holder.tv3_5.text = "$bili%"
                            holder.tv3_5.setTextColor(Color.parseColor("#00BA9A"))
                        }
                        break
                    }
                }
            } else { //无数据
                // No prior-year month, so both prior cells show a dash and the change label is
                // hidden.
                holder.tv4.text = "-"
                holder.tv4_m.text = "-"
                holder.tv3_5.visibility = View.GONE
            }
        }
        // Runs after both branches so it overrides any amount written above.
        if (!isShowMoney) {
            holder.tv3_m.text = "****"
            holder.tv4_m.text = "****"
        }
    }

    /**
     * Linear scan returning true at the first entry whose whichMonth equals m; false for an empty
     * list.
     */
    private fun hasData(m: Int): Boolean { //查询lastBuckets中是否有m月
        for (i in lastBuckets.indices) {
            if (lastBuckets.get(i).whichMonth == m) return true
        }
        return false
    }

    inner class MyHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv1: TextView
        var tv2: TextView
        var tv3: TextView
        var tv4: TextView
        var tv3_5: TextView
        var tv3_m:TextView
        var tv4_m:TextView
        var tv2_m:TextView
        init {
            tv1 = itemView.findViewById(R.id.tv1)
            tv2 = itemView.findViewById(R.id.tv2)
            tv3 = itemView.findViewById(R.id.tv3)
            tv4 = itemView.findViewById(R.id.tv4)
            tv3_5 = itemView.findViewById(R.id.tv3_5)
            tv3_m = itemView.findViewById(R.id.tv3_m)
            tv4_m = itemView.findViewById(R.id.tv4_m)
            tv2_m = itemView.findViewById(R.id.tv2_m)
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(month: String?, position: Int)
    }
}
