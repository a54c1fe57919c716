/*
 * Shows one year's figures in a RecyclerView as one row per month, followed by a total row. Each
 * month row has quota, sales and an optional money amount, plus the same month's sales and amount
 * from lastBuckets. buckets1 sets the row count, while lastBuckets is only searched by month key.
 * onBindViewHolder picks the total or month layout from the position and masks the money columns
 * last when isShowMoney is false.
 */
package com.telredex.linker.ui.activity_.sell.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail
import com.telredex.linker.utils.MyNumUtils

/**
 * buckets1 is read in display order by position, whereas lastBuckets is matched by key, so it may
 * be shorter or in any order.
 */
class ProductOrgAdapter(val context: Context, val buckets1: ArrayList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>, val lastBuckets: ArrayList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>, val isShowMoney:Boolean=false,val isBenbuProduct:Boolean=false) : RecyclerView.Adapter<ProductOrgAdapter.MyHold>() {


    private var onItemClicklistener: OnItemClicklistener? = null
    /**
     * Running totals for the total row; they are class fields kept between binds, so the total
     * branch resets them before summing.
     */
    var sum1 =0
    var sum2=0
    var sum3 =0
    var realMoney=0.0
    var realMoneyLast=0.0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHold {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_sell_product_org2, parent, false)
        return MyHold(view)

    }

    // One row per month plus a trailing total row
    override fun getItemCount(): Int {
       return buckets1.size+1
    }


    override fun onBindViewHolder(holder: MyHold, position: Int) {
        // These money columns are only ever switched to visible here; when isBenbuProduct is false
        // this method leaves their visibility unchanged.
        if(isBenbuProduct){
            holder.tv2_m.visibility=View.VISIBLE
            holder.tv3_m.visibility=View.VISIBLE
            holder.tv4_m.visibility=View.VISIBLE

        }
        if (position == buckets1.size) {
            // Total row
            holder.tv1.setTextColor(Color.parseColor("#ff2290ff"))
            holder.tv2.setTextColor(Color.parseColor("#ff2290ff"))
            holder.tv3.setTextColor(Color.parseColor("#ff2290ff"))
            holder.tv4.setTextColor(Color.parseColor("#ff2290ff"))
            holder.tv1.setText("合计")
            holder.tv3_5.visibility = View.GONE
            // Without this reset, binding the total row again would add onto the previous totals.
            sum1 = 0; sum2 = 0; sum3 = 0; realMoney = 0.0; realMoneyLast = 0.0
            for (i in 0 until buckets1.size) {
                // Each step converts the running sum back to Int, so if values are fractional the
                // fraction is dropped per month: 2.7 and 2.7 give 2, then 4, not 5.
                sum1 = (sum1 + buckets1.get(i).total_quota.value).toInt()
                sum2 = (sum2 + buckets1.get(i).total_sales.value).toInt()
                // Months without an amount are skipped rather than failing the sum.
                if(buckets1.get(i).total_amount!=null){
                    realMoney+=buckets1.get(i).total_amount.value
                }
            }
            // Last-year sales are summed over every entry of lastBuckets, not only over months
            // present in buckets1.
            for (j in 0 until lastBuckets.size) {
                sum3 = (sum3 + lastBuckets.get(j).total_sales.value).toInt()
                if(lastBuckets.get(j).total_amount!=null){
                    realMoneyLast+=lastBuckets.get(j).total_amount.value
                }
            }
            holder.tv2.setText(sum1.toString() + "")
            holder.tv3.setText(sum2.toString() + "")
            holder.tv3_m.setText(MyNumUtils.getAmount(realMoney.toFloat())+ "")
            holder.tv4.setText(sum3.toString() + "")
            holder.tv4_m.setText(MyNumUtils.getAmount(realMoneyLast.toFloat())+ "")

        } else {
            holder.tv1.setTextColor(Color.parseColor("#ff555555"))
            holder.tv2.setTextColor(Color.parseColor("#ff555555"))
            holder.tv3.setTextColor(Color.parseColor("#ff555555"))
            holder.tv4.setTextColor(Color.parseColor("#ff555555"))

            holder.tv1.setText(buckets1.get(position).key.toString() + "月")
            holder.tv2.setText(buckets1.get(position).total_quota.value.toInt().toString() + "")
            // If reading sales or amount throws, both cells show a dash instead of failing the
            // bind.
            try {
                holder.tv3.setText(buckets1.get(position).total_sales.value.toInt().toString() + "")
                if(buckets1.get(position).total_amount!=null){
                    holder.tv3_m.setText(MyNumUtils.getAmount(buckets1.get(position).total_amount.value.toFloat())+ "")
                }
            }catch (e:Exception){
                holder.tv3.setText( "-")
                holder.tv3_m.setText( "-")

            }

            // Row position p is treated as month p + 1, so the comparison expects buckets1 to
            // start at month 1 with no gaps; this row's own key is not used for the lookup.
            val now = position + 1
            // hasData only checks that a match exists; the loop below scans again to read it and
            // stops at the first equal key.
            if (hasData(now)) {
                for (j in 0 until lastBuckets.size) {
                    if (lastBuckets.get(j).key == now) {
                        val lastNum = lastBuckets.get(j).total_sales.value.toInt()
                        var lastMoney =0.0
                        if(lastBuckets.get(j).total_amount!=null){
                            lastMoney=lastBuckets.get(j).total_amount.value

                        }
                        holder.tv4.setText(lastNum.toString() + "")
                        holder.tv4_m.setText(MyNumUtils.getAmount(lastMoney.toFloat())+ "")
                        // A zero last-year value hides the percentage and leaves the loop before
                        // the division below, so it never divides by zero.
                        if (lastNum == 0) {
                            holder.tv3_5.visibility = View.GONE
                            break
                        } else {
                            holder.tv3_5.visibility = View.VISIBLE
                        }
                        // Change against the same month of last year, in percent
                        if(buckets1.get(position).total_sales.value.toInt()==0){
                            if(lastNum>0){
                                holder.tv3_5.setText("-100%")
                                holder.tv3_5.setTextColor(Color.parseColor("#00BA9A"))
                            }else{
                                holder.tv3_5.setText("+100%")
                                holder.tv3_5.setTextColor(Color.parseColor("#FF2928"))
                            }
                        }else{
                            // Integer math truncates toward zero: 150 against 120 gives 30*100/120
                            // = 25, shown as +25%; 100 against 120 gives -2000/120 = -16, shown as
                            // -16%.
                            val l = (buckets1.get(position).total_sales.value.toInt() - lastNum) * 100 / lastNum
                            // Zero change takes the else branch and shows 0% without a plus sign.
                            if (l > 0) {
                                holder.tv3_5.setText("+" + l + "%")
                                holder.tv3_5.setTextColor(Color.parseColor("#FF2928"))
                            } else {
                                holder.tv3_5.setText(l.toString() + "%")
                                holder.tv3_5.setTextColor(Color.parseColor("#00BA9A"))
                            }
                        }

                        break
                    }
                }
            } else {
                // With no matching month in lastBuckets, the comparison cells show dashes and the
                // percentage is hidden.
                holder.tv4.setText( "-")
                holder.tv4_m.setText( "-")
                holder.tv3_5.visibility = View.GONE


            }
        }

        // This runs after both branches, so the mask overrides any amount set above.
        if(!isShowMoney){
            holder.tv3_m.setText( "****")
            holder.tv4_m.setText( "****")
        }
    }


    /**
     * Linear search that returns true on the first entry whose key equals the given month; an
     * empty lastBuckets always gives false.
     */
    private fun hasData(key: Int): Boolean {

        for (i in 0 until lastBuckets.size) {
            val bucketsBean = lastBuckets.get(i)

            if (bucketsBean.key == key) {
                return true
            }

        }
        return false
    }


    interface OnItemClicklistener {
        fun onItemClick(month: String, position: Int)
    }

    inner class MyHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv1: TextView = itemView.findViewById(R.id.tv1)
        var tv2: TextView = itemView.findViewById(R.id.tv2)
        var tv3: TextView = itemView.findViewById(R.id.tv3)
        var tv4: TextView = itemView.findViewById(R.id.tv4)
        var tv3_5: TextView = itemView.findViewById(R.id.tv3_5)
        var tv3_m: TextView = itemView.findViewById(R.id.tv3_m)
        var tv4_m: TextView = itemView.findViewById(R.id.tv4_m)
        var tv2_m: TextView = itemView.findViewById(R.id.tv2_m)


    }

    fun setOnItemClickListener(listener: OnItemClicklistener) {
        this.onItemClicklistener = listener
    }
}
