/*
 * Supplies a ViewPager with fragments in the order addfragment registers them, keeping each
 * fragment's title at the same index.
 */
package com.valterix.invoicemaker.template.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

public class TemplateAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragmentList = ArrayList<Fragment>()
    private val fragmentTitleList = ArrayList<String>()
    override fun getItem(position: Int): Fragment {

        return fragmentList.get(position)
    }

    override fun getCount(): Int {
        // The count comes from the title list, which addfragment fills in step with the fragment
        // list.
        return fragmentTitleList.size
    }

    fun addfragment(fragment: Fragment?, title: String?) {
        fragmentList.add(fragment!!)
        fragmentTitleList.add(title!!)
    }

    /**
     * Pages show no title, so the stored titles serve only to count the pages.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }
}
