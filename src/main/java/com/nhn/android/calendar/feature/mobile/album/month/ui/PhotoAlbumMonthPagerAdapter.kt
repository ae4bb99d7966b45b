/*
 * Supplies one month page fragment per pager position, with the page count taken from
 * AlbumMonthPages.
 */
package com.nhn.android.calendar.feature.mobile.album.month.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.nhn.android.calendar.feature.mobile.album.month.logic.AlbumMonthPages

internal class PhotoAlbumMonthPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return AlbumMonthPages.pageCount()
    }

    override fun createFragment(position: Int): Fragment {
        // The pager position is passed unchanged as the page index.
        return PhotoAlbumMonthPageFragment.newInstance(position)
    }
}
