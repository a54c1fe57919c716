/*
 * Does the same for the OkHttpUtils_ callback, whose failure receives a String: on a successful
 * feedback status it resets the fragment to page 1 and reloads the search list.
 */
package com.telredex.linker.ui.activity_.studytest.fragment

import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.utils.OkHttpUtils_

class SearchCallbackWithStringError internal constructor(private val fragment: CloudStudyTestListFragment_) : OkHttpUtils_.OkHttpCallBackLinener {
    override fun success(json: String) {
        if (JsonUtils.getFeedBackStatus(json)) {
            fragment.pageNo = 1
            fragment.getSearchLists()
        }
    }

    override fun failure(e: String) {

    }

}
