package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.utils.OkHttpUtils_
import kotlin.comparisons.compareBy

class SellProductActivity2 : BaseActivity_<EmptyView,
        EmptyPresenter>() {

    private var userName = ""
    private var officeName = ""

    /**
     * Selects which name field getList matches the key against.
     */
    private var mark = 0

    // 根据type判断按哪些字段进行排序
    private var type = 0

    // 排序之后用于展示的列表
    private lateinit var mlist: ArrayList<SellProduct>

    private lateinit var mlist_: ArrayList<SellProduct>

    // 额度不为0 / 额度为0 的临时列表
    lateinit var tempList: ArrayList<SellProduct>
    lateinit var tempList_0: ArrayList<SellProduct>


    private fun changeArrow(key: String) {
        // The waiting dialog is shown only for an empty key, when the whole mlist is sorted. The
        // empty-key branches hide it again.
        if (key.isEmpty()) {
            OkHttpUtils_.getInstance(this).showWaitingDialog()
        }
        // Sorting and filtering run on a background thread. Views, the waiting dialog and the
        // adapter are only touched inside runOnUiThread.
        Thread {
            // A type outside 1..8 does nothing, and a shown dialog stays open.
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

    // 获得按关键字筛选的列表
    private fun getList(key: String): ArrayList<SellProduct> {
        val list = ArrayList<SellProduct>()
        // A non-zero mark matches the key against orgName.
        if (mark != 0) {
            for (i in mlist.indices) {
                // Every item is expected to have at least one hit, because hits[0] is read
                // directly.
                if (mlist[i].top_team_hits.hits.hits[0]._source.orgName.contains(key)) {
                    list.add(mlist[i])
                }
            }
        } else {
            // The first item alone decides whether officeName or userName is matched for the whole
            // list. An empty list falls through to the userName loop and returns an empty result.
            if (mlist.size > 0 && mlist[0].top_team_hits.hits.hits[0]._source.officeId != null) {
                for (i in mlist.indices) {
                    if (mlist[i].top_team_hits.hits.hits[0]._source.officeName.contains(key)) {
                        list.add(mlist[i])
                    }
                }
            } else {
                for (i in mlist.indices) {
                    if (mlist[i].top_team_hits.hits.hits[0]._source.userName.contains(key)) {
                        list.add(mlist[i])
                    }
                }
            }

        }
        return list
    }

    // 1：按指数排序
    private fun index(key: String) {
        runOnUiThread {
            // Only the active column shows an arrow: shang for ascending, xia for descending. The
            // other columns are reset to moren.
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_1.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isEmpty()) {
            // Ascending by index, with total_quota breaking ties. The descending variants have no
            // tie-breaker.
            mlist.sortWith(compareBy<SellProduct>({ it.index.value }, { it.total_quota.value }))
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            val list = getList(key)
            list.sortWith(compareBy<SellProduct>({ it.index.value }, { it.total_quota.value }))
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    // 2：按指数倒序排序
    private fun reverseIndex(key: String) {
        runOnUiThread {
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_1.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isEmpty()) {
            // Lists with fewer than two items are left as they are.
            if (mlist.size > 1) {
                mlist.sortWith(compareByDescending { it.index.value })
            }
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            val list = getList(key)
            if (list.size > 1) {
                list.sortWith(compareByDescending { it.index.value })
            }
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    // 3：按完成百分比排序
    private fun complete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isEmpty()) {
            mlist.sortWith(compareBy<SellProduct>({ it.complete.value }, { it.total_quota.value }))
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            val list = getList(key)
            list.sortWith(compareBy<SellProduct>({ it.complete.value }, { it.total_quota.value }))
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    // 4：按完成百分比倒序排序
    private fun reverseComplete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isEmpty()) {
            if (mlist.size > 1) {
                mlist.sortWith(compareByDescending { it.complete.value })
            }
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            val list = getList(key)
            if (list.size > 1) {
                list.sortWith(compareByDescending { it.complete.value })
            }
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    // 5：按未完成百分比排序，额度为0的排在最后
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
            for (i in mlist.indices) {
                // The quota is converted to Double and truncated, so "0.5" becomes 0. Any quota
                // below 1 is put into the zero group.
                if (mlist[i].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(mlist[i])
                } else {
                    tempList.add(mlist[i])
                }
            }
            // Only items with a non-zero quota are sorted. Zero-quota items are appended
            // afterwards in their original order.
            tempList.sortWith(compareBy<SellProduct>({ it.inComplete.value }, { it.total_quota.value }))
            // mlist_ is rebuilt from the two groups, so types 5 and 6 leave the order of mlist
            // untouched. Types 1 to 4 sort mlist in place.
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
                if (list[i].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(list[i])
                } else {
                    tempList.add(list[i])
                }
            }
            tempList.sortWith(compareBy<SellProduct>({ it.inComplete.value }, { it.total_quota.value }))
            // The filtered list is reused: it is emptied, then refilled with the sorted non-zero
            // items followed by the zero-quota ones.
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    // 6：按未完成百分比倒序排序，额度为0的排在最后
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
            for (i in mlist.indices) {
                if (mlist[i].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(mlist[i])
                } else {
                    tempList.add(mlist[i])
                }
            }
            if (tempList.size > 1) {
                tempList.sortWith(compareByDescending { it.inComplete.value })
            }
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
                if (list[i].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(list[i])
                } else {
                    tempList.add(list[i])
                }
            }
            if (tempList.size > 1) {
                tempList.sortWith(compareByDescending { it.inComplete.value })
            }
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
