/*
 * Adds a TextWatcher to an EditText that keeps numeric input within a total length and a number of
 * decimal places. When a FormBean is given, it copies the final text into it on every change.
 */
@file:JvmName("HigherOrderFunctionKt")

package com.telredex.linker.functional.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.utils.LogJ

/**
 * EditText添加限制总长度和小数位数的监听器
 */
fun EditText.addDecimalLimitTextWatcher(maxLength: Int, maxDecimalPlaces: Int, data: FormBean? = null) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
        override fun afterTextChanged(etNewCap: Editable?) {
            // temp is read again after the length deletion; deleting from the Editable runs this callback
            // again on the shorter text.
            var temp = etNewCap.toString()
            if (temp.length > maxLength) {
                // For example, with maxLength 5, "123456" becomes "12345".
                etNewCap?.delete(maxLength, temp.length)
                temp = etNewCap.toString()
            }
            // Only the first dot is used as the decimal point.
            val posDot = temp.indexOf(".")
            if (posDot >= 0) {
                val decimalPlaces = temp.length - posDot - 1
                if (decimalPlaces > maxDecimalPlaces) {
                    // For example, with maxDecimalPlaces 2, "3.14159" has posDot 1 and 5 decimals,
                    // so deleting from index 4 leaves "3.14".
                    etNewCap?.delete(posDot + maxDecimalPlaces + 1, temp.length)
                }
            }
            data?.also {
                if (etNewCap != null) {
                    LogJ.w("最终值:$etNewCap")
                    // posDot comes from the text before the decimal trim, but etNewCap.length
                    // reflects every deletion made so far.
                    if(posDot >= 0 && posDot == etNewCap.length -1) {   //  最后一个字符是小数点
                        // A trailing dot is kept on screen but left out of the stored value, so
                        // "12." stores "12".
                        data.value = etNewCap.subSequence(0,posDot).toString()
                    }else {
                        data.value = etNewCap.toString()
                    }
                }
            }
        }
    })
}
