/*
 * Adds an EditText extension that copies the edited text into a FormBean's value after each
 * change.
 */
package com.telredex.linker.functional.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.telredex.linker.functional.workflow.bean.FormBean

fun EditText.addMyTextWatcher(data : FormBean? = null) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // With no FormBean given, the listener is still attached but writes nothing.
                val value = s.toString()
                if (data != null && s != null) data.value = value
            }
        })
    }
