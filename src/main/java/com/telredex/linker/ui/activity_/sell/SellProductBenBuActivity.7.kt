package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.utils.OkHttpUtils_

/**
 * Lists SellProduct rows, optionally filtered by a search key and sorted by the mode held in type.
 * Sorting runs off the UI thread, and views are touched only through runOnUiThread.
 */
class SellProductBenBuActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private var officeName: String? = null
    private var mark = 0
    private var type = 0
    private var userName: String? = null
    private var mlist = ArrayList<SellProduct>()
    private var mlist_ = ArrayList<SellProduct>()

    /**
     * The waiting dialog is shown only for an empty key, and the empty-key branches hide it. A
     * type outside 1..8 starts a thread that does nothing, so the list stays as it is.
     */
    private fun changeArrow(key: String) {
        if (key.isEmpty()) {
            OkHttpUtils_.getInstance(this).showWaitingDialog()
        }
        Thread {
            when (type) {
                1 -> index(key)
                2 -> reverseIndex(key)
                3 -> complete(key)
                4 -> reverseComplete(key)
                5 -> inComplete(key)
                6 -> reverseInComplete(key)
                7 -> percentage(key)
                8 -> reversePercentage(key)
            }
        }.start()

    }

    /**
     * Scratch lists for the zero/non-zero quota split. Each use clears them first, so nothing
     * carries over between sorts.
     */
    var tempList: ArrayList<SellProduct> = ArrayList()
    var tempList_0: ArrayList<SellProduct> = ArrayList()

    //获取搜索栏下的数据列表
    private fun getList(key: String): ArrayList<SellProduct> {
        val list = ArrayList<SellProduct>()
        if (mark != 0) {
            for (i in mlist.indices) {
                val orgName = mlist[i].top_team_hits.hits.hits[0]._source.orgName
                if (orgName.contains(key))
                    list.add(mlist[i])
            }
        } else if (mlist.size > 0) {
            if (mlist[0].top_team_hits.hits.hits[0]._source.officeId != null) {
                for (i in mlist.indices) {
                    val officeName = mlist[i].top_team_hits.hits.hits[0]._source.officeName
                    if (officeName.contains(key)) {
                        list.add(mlist[i])
                    }
                }
            } else {
                for (i in mlist.indices) {
                    val userName = mlist[i].top_team_hits.hits.hits[0]._source.userName
                    if (userName.contains(key))
                        list.add(mlist[i])
                }
            }
        }

        return list
    }

    private fun index(key: String) {
        runOnUiThread {
            // Only iv_1 gets the shaixuan_shang drawable; the other three are reset to
            // shaixuan_moren.
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_1.setImageResource(R.drawable.shaixuan_shang)
        }
        // With no key, mlist itself is sorted in place, so later sorts start from this order.
        if (key.isEmpty()) {
            //目标完成率升序(不带搜索)
            mlist.sortWith(compareBy<SellProduct>({ it.target_completed.value.toDouble() },
                    { -it.total_bonus.value.toInt() }))
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            var list = getList(key)
            //目标完成率升序(有搜索)
            list.sortWith(compareBy<SellProduct>({ it.target_completed.value.toDouble() },
                    { -it.total_bonus.value.toInt() }))
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    private fun reverseIndex(key: String) {
        runOnUiThread {
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_1.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isEmpty()) {
            //目标完成率降序(不带搜索)
            mlist.sortByDescending { it.target_completed.value.toDouble() }
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            val list = getList(key)
            //目标完成率降序(带搜索)
            list.sortByDescending { it.target_completed.value.toDouble() }
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    private fun complete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isEmpty()) {
            //完成率升序(不带搜索)
            mlist.sortWith(compareBy<SellProduct>({ it.order_completed.value.toDouble() },
                    { -it.total_bonus.value.toInt() }))
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            var list = getList(key)
            //完成率升序(带搜索)
            list.sortWith(compareBy<SellProduct>({ it.order_completed.value.toDouble() },
                    { -it.total_bonus.value.toInt() }))
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    private fun reverseComplete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isEmpty()) {
            // There is no bonus tie-breaker here. Equal order_completed values keep their previous
            // relative order.
            mlist.sortByDescending { it.order_completed.value.toDouble() }
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            val list = getList(key)
            list.sortByDescending { it.order_completed.value.toDouble() }
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    private fun inComplete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isEmpty()) {
            tempList.clear()
            tempList_0.clear()
            //总额为0的排在最后,不参与排序
            for (i in mlist.indices) {
                // toInt truncates toward zero, so a quota of 0.7 or -0.5 also counts as zero and
                // lands in the unsorted tail.
                val toDouble = mlist[i].total_quota.value.toDouble().toInt()
                if (toDouble == 0) {
                    tempList_0.add(mlist[i])
                } else {
                    tempList.add(mlist[i])
                }
            }
            tempList.sortWith(compareBy<SellProduct>({ it.total_quota.value.toDouble().toInt() },
                    { -it.total_bonus.value.toInt() }))
            // mlist is left unsorted here; the result is built in mlist_, with the non-zero quotas
            // sorted first and the zero-quota rows after them in their original order.
            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist_)
            }
        } else {
            var list = getList(key)
            tempList.clear()
            tempList_0.clear()
            for (i in list.indices) {
                val toDouble = list[i].total_quota.value.toDouble().toInt()
                if (toDouble == 0) {
                    tempList_0.add(list[i])
                } else {
                    tempList.add(list[i])
                }
            }
            tempList.sortWith(compareBy<SellProduct>({ it.total_quota.value.toDouble().toInt() },
                    { -it.total_bonus.value.toInt() }))
            // list is the fresh copy returned by getList, so it is refilled with the split order
            // before it is shown.
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    private fun reverseInComplete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_xia)

        }
        if (key.isEmpty()) {
            tempList.clear()
            tempList_0.clear()
            //总额为0的排在最后,不参与排序
            for (i in mlist.indices) {
                val toDouble = mlist[i].total_quota.value.toDouble().toInt()
                if (toDouble == 0) {
                    tempList_0.add(mlist[i])
                } else {
                    tempList.add(mlist[i])
                }
            }
            // Only the non-zero quotas are sorted descending; the zero group still goes last and
            // is not sorted.
            tempList.sortByDescending { it.total_quota.value.toDouble().toInt() }
            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist_)
            }
        } else {
            val list = getList(key)
            tempList.clear()
            tempList_0.clear()
            for (i in list.indices) {
                val toDouble = list[i].total_quota.value.toDouble().toInt()
                if (toDouble == 0) {
                    tempList_0.add(list[i])
                } else {
                    tempList.add(list[i])
                }
            }
            tempList.sortByDescending { it.total_quota.value.toDouble().toInt() }
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list)
            }
        }
    }


}
