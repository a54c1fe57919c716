/*
 * Lets a plain title serve as a CustomTabEntity so a tab shows text only; both icon getters return
 * 0.
 */
package com.telredex.linker.functional.main

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A text-only tab of a CommonTabLayout.
 */
class tabBean(private val title: String) : CustomTabEntity {
    override fun getTabTitle(): String = title
    override fun getTabSelectedIcon(): Int = 0
    override fun getTabUnselectedIcon(): Int = 0
}
