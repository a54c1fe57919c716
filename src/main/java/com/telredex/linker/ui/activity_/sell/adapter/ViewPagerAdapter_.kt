/*
 * Serves a fixed list of BaseFragment_ pages to a FragmentPagerAdapter. The page count is the list
 * size, and position n returns fragmentList[n] as it is.
 */
package com.telredex.linker.ui.activity_.sell.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.telredex.linker.ui.base.fragment.BaseFragment_

class ViewPagerAdapter_(
    fm: FragmentManager,
    var fragmentList: List<BaseFragment_>
) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment =
        fragmentList[position]


    override fun getCount(): Int = fragmentList.size

}
