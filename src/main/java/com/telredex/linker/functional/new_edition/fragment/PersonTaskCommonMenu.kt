/*
 * Pushes a work-item menu list into the fragment's menu adapter; a null list leaves the adapter
 * unchanged.
 */
package com.telredex.linker.functional.new_edition.fragment

import com.telredex.linker.utils.bean.WorkItem

class PersonTaskCommonMenu(val menuList: List<WorkItem>?,val fragment: PersonTaskFragment) {

    fun update() {
        menuList?.let {
            fragment.homeMenuAdapter.setList(it)
        }
    }

}
