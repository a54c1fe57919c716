/*
 * Shows SellProduct rows as cards from item_sell_product_list_benbu. Each card carries the key,
 * sales against quota with an optional progress bar, plus a separate sales count and a sales
 * amount. addDatas replaces the backing list's contents and redraws every card. A listener set
 * through setOnItemClickLister receives the tapped product.
 */
package com.telredex.linker.ui.activity_.sell.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.functional.utils.MyMathUtils
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex
import org.jetbrains.anko.onClick

class ProductListBenbuAdapter(
        val context: Context,
        var list: ArrayList<SellProduct>
) : RecyclerView.Adapter<ProductListBenbuAdapter.MyHolder>() {

    var onItemClickListener : OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
            MyHolder(LayoutInflater.from(context).inflate(R.layout.item_sell_product_list_benbu, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = list[position]
        holder.tv_name.text = item.key
        // Quota is compared after truncation to Int. A zero result hides the bar, shows only the
        // sales count and skips the division.
        if (item.total_quota.value.toInt() == 0){
            holder.sell.visibility = View.GONE
            holder.tv_num.text = item.total_sales.value.toInt().toString()
        }else{
            holder.sell.visibility = View.VISIBLE
            // The bar takes a percentage: 50 sales on a 200 quota gives 50*100/200 = 25.
            holder.sell.setProgress((item.total_sales.value*100/item.total_quota.value).toFloat())

            holder.tv_num.text = "${item.total_sales.value.toInt()}/${item.total_quota.value.toInt()}"
        }

        // The sales count is filled on every row, whether or not a quota exists.
        holder.tv_sale_num.text = item.total_sales.value.toInt().toString()
        // The amount is passed through MyMathUtils.doubleTrans22 and shown via its toString.
        holder.tv_sale_money.text = MyMathUtils.doubleTrans22(item.total_amount.value).toString()
        // A new click handler is attached at each bind, so a recycled card always reports the
        // product it currently shows.
        holder.ll_root.onClick {
            onItemClickListener?.onClick(item)
        }

    }

    fun addDatas (buckets:List<SellProduct>){
        // When buckets is the adapter's own list, clear would empty it before addAll, so only a
        // refresh is done.
        if (list == buckets){
            this.notifyDataSetChanged()
        }else{
            list.clear()
            list.addAll(buckets)
            this.notifyDataSetChanged()
        }

    }

    fun setOnItemClickLister(onItemClickListener : OnItemClickListener){
        this.onItemClickListener = onItemClickListener
    }

    inner class MyHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var tv_sale_num = itemView.findViewById<TextView>(R.id.tv_sale_num)
        var tv_sale_money = itemView.findViewById<TextView>(R.id.tv_sale_money)
        var tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        var tv_num = itemView.findViewById<TextView>(R.id.tv_num)
        var ll_root = itemView.findViewById<CardView>(R.id.ll_root)
        var sell = itemView.findViewById<SellProgressViewTopIndex>(R.id.sell)

    }

    interface OnItemClickListener{
        fun onClick(product: SellProduct)
    }


}
