/*
 * Watches a fee input, limiting it to 12 characters and two decimal places. It writes the entered
 * amount into the form item's map under feeKey and recomputes the total of every other entry. The
 * sum is shown in tvTotal and also stored back under totalFeeKey, so the total key is left out of
 * its own sum.
 */
package com.telredex.linker.functional.workflow.text_watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.telredex.linker.functional.workflow.bean.FormBean
import java.math.BigDecimal

class MyTextWatcher(
    val item: FormBean,
    private val tvTotal: TextView,
    private val totalFeeKey: String,
    private val feeKey: String,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val value: String? = s.toString()
        if (value!!.length > 12) {
            s?.delete(12, value.length)
        }
        val posDot: Int = value.indexOf(".")
        // Keeps at most two digits after the dot, so "3.14159" becomes "3.14".
        if (posDot >= 0) {
            if (value.length - posDot - 1 > 2) {
                s?.let { it.delete(minOf(posDot + 2 + 1, it.length), it.length) }
            }
        }
        if (s != null) {
            if (item.value is MutableMap<*, *>) {
                val map = item.value as MutableMap<String, String>
                // A trailing dot is not stored, so "12." is saved as "12".
                val realValue = if (posDot >= 0 && posDot == s.length - 1) {
                    s.subSequence(0, posDot).toString()
                } else s.toString()
                map[feeKey] = realValue
                var total = BigDecimal.ZERO
                map.entries.forEach {
                    val (key, itemValue) = it
                    if (key != totalFeeKey) {
                        // Entries that do not parse, such as empty strings, add zero.
                        total = total.add(
                            itemValue.toBigDecimalOrNull() ?: BigDecimal.ZERO
                        )
                    }
                }
                tvTotal.text = total.toString()
                map[totalFeeKey] = tvTotal.text.toString()
            }
        }

    }
}
