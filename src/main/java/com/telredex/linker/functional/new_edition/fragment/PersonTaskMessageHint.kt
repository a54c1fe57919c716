/*
 * Called with a string it ignores, it shows a toast pointing to the message center and hides the
 * fragment's notice bar.
 */
package com.telredex.linker.functional.new_edition.fragment

import android.view.View
import com.telredex.linker.utils.UIUtils

class PersonTaskMessageHint(val fragment: PersonTaskFragment) : (String) -> Unit {

    override fun invoke(it: String) {
        UIUtils.showToast("继续查看消息，请到右上角【消息中心】查看")
        fragment.vb.llNotice.visibility = View.GONE
    }

}
