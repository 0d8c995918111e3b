/*
 * Pager adapter whose pages come from fragment and title lists filled only through addfragment,
 * kept in step so index i of each list describes one page; the titles set only the page count, and
 * no title is shown.
 */
package com.valterix.invoicemaker.saving.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class SavingAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragmentList = ArrayList<Fragment>()
    private val fragmentTitleList = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentTitleList.size
    }

    fun addfragment(fragment: Fragment?, title: String?) {
        fragmentList.add(fragment!!)
        fragmentTitleList.add(title!!)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }
}
