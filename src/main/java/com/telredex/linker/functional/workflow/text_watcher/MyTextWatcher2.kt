/*
 * Watches a sales input and keeps a three-month average in sync. The entry is cut to 12 characters
 * and two decimals, stored trimmed under salesKey, and the average is written to tv and to the map
 * under countKey. With planB the sum uses only the three fixed recent-month keys; otherwise it
 * adds every non-empty entry except countKey.
 */
package com.telredex.linker.functional.workflow.text_watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.telredex.linker.functional.workflow.bean.FormBean
import java.math.BigDecimal
import java.math.RoundingMode

class MyTextWatcher2(
    val item: FormBean,
    val tv: TextView,
    private val countKey: String,
    private val salesKey: String,
    private val planB: Boolean = false,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            if (item.value is MutableMap<*, *>) {
                val map = item.value as MutableMap<String, String>
                if (s.length > 12) {
                    s.delete(12, s.length)
                }
                val posDot = s.indexOf(".")
                if (posDot >= 0) {
                    if (s.length - posDot - 1 > 2) {
                        s.delete(posDot + 2 + 1, s.length)
                    }
                }
                // A trailing dot is dropped before storing, so "12." is saved as "12".
                val realValue = if (posDot >= 0 && posDot == s.length - 1) {
                    s.subSequence(0, posDot).toString()
                } else s.toString()
                map[salesKey] = realValue.trim()
                var total = BigDecimal(0)
                if (planB) {
                    val plan1st = map["recentFirstMonthSales"]?.toDoubleOrNull() ?: 0.0
                    val plan2nd = map["recentTwoMonthSales"]?.toDoubleOrNull() ?: 0.0
                    val plan3rd = map["recentThreeMonthSales"]?.toDoubleOrNull() ?: 0.0
                    total = BigDecimal(plan1st).add(BigDecimal(plan2nd)).add(BigDecimal(plan3rd))
                } else {
                    map.forEach {
                        val value = it.value
                        // Skipping countKey keeps the previous average out of the new sum; text
                        // that does not parse adds zero.
                        if (it.key != countKey && value.isNotEmpty()) {
                            total = total.add(BigDecimal(value.toDoubleOrNull() ?: 0.0))
                        }
                    }
                }

                // Rounds to two decimals, then toInt drops the fraction: 10, 20 and 31 sum to 61,
                // which gives 20.33 and the shown value 20.
                tv.text = total.divide(BigDecimal(3), 2, RoundingMode.HALF_UP).toInt().toString()
                map[countKey] = tv.text.toString()
            }
        }
    }
}
