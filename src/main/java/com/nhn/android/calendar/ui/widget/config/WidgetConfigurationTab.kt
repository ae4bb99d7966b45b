/*
 * Decides the tab layout of the widget configuration screen for one widget type. TODAY, MINI_MONTH
 * and QUICK_ADD get a single style tab. Every other type gets a settings tab at position 0 and a
 * style tab at position 1. getFragment and getTabTitleRes use the same position rules, so each
 * page matches its title.
 */
package com.nhn.android.calendar.ui.widget.config

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.legacy.ui.base.BaseFragment

@StabilityInferred(parameters = 1)
class WidgetConfigurationTab(
    private val widgetType: WidgetType,
) {

    fun getFragment(position: Int): Fragment {
        return when {
            // With two tabs, position 0 falls through to the settings fragment. With one tab,
            // position 0 is the style fragment.
            position == 0 && hasStyleTab() -> createStyleFragment()
            position == 1 -> createStyleFragment()
            else -> createSettingFragment()
        }
    }

    fun getTabTitleRes(position: Int): Int {
        return when {
            position == 0 && hasStyleTab() -> R.string.widget_setting_tap_style
            position == 1 -> R.string.widget_setting_tap_style
            else -> R.string.widget_setting_tap_setting
        }
    }

    fun getTabCount(): Int {
        return when (widgetType) {
            WidgetType.TODAY, WidgetType.MINI_MONTH, WidgetType.QUICK_ADD -> 1
            else -> 2
        }
    }

    private fun createSettingFragment(): BaseFragment {
        return when (widgetType) {
            // LIST and the else branch both create WidgetCalendarSettingFragment, so any type not
            // named here gets the calendar settings page.
            WidgetType.LIST -> WidgetCalendarSettingFragment.newInstance(widgetType.type)
            WidgetType.TODO -> WidgetTodoSettingFragment()
            WidgetType.TIME_TABLE -> WidgetTimetableSettingFragment()
            WidgetType.DDAY -> WidgetDdaySettingFragment()
            else -> WidgetCalendarSettingFragment.newInstance(widgetType.type)
        }
    }

    private fun createStyleFragment(): WidgetStyleFragment {
        return WidgetStyleFragment.newInstance(widgetType)
    }

    // A single tab means the widget only has the style page.
    private fun hasStyleTab(): Boolean {
        // This relies on getTabCount returning 1 only for TODAY, MINI_MONTH and QUICK_ADD.
        return getTabCount() == 1
    }
}
