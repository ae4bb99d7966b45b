/*
 * Connects the widget configuration ViewPager2 to WidgetConfigurationTab. The tab object decides
 * how many pages there are, and it creates a new fragment for each position.
 */
package com.nhn.android.calendar.ui.widget.config

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

@StabilityInferred(parameters = 1)
class WidgetConfigurationPagerAdapter(
    fa: FragmentActivity,
    private val configurationTab: WidgetConfigurationTab,
) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int {
        return configurationTab.getTabCount()
    }

    override fun createFragment(position: Int): Fragment {
        return configurationTab.getFragment(position)
    }
}
