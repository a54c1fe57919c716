/*
 * Callback through which a customer screen receives newly added customers and the full list.
 */
package com.telredex.linker.ui.activity_.online.view

import com.telredex.linker.utils.bean.TeamUser

interface CustomerView {
    fun setList(newlyList: List<TeamUser>, list: List<TeamUser>)
}
