/*
 * Supplies the time view pager with one fragment per day, up to DatetimeUtils.getTotalDays(), and
 * passes each position to its page as the day index.
 */
package com.nhn.android.calendar.feature.main.day.ui.time

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.nhn.android.calendar.legacy.datetime.DatetimeUtils

internal class TimeViewFragmentAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return DatetimeUtils.getTotalDays()
    }

    override fun createFragment(position: Int): Fragment {
        return TimeViewPageFragment.newInstance(position)
    }
}
