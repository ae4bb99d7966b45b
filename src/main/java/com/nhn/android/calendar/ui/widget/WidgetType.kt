/*
 * Lists each home-screen widget kind with a stored integer code, its provider class, a title
 * string and default width and height dimension resources. The companion resolves an entry from
 * either a provider's component class name or a stored code. The two lookups differ on a miss: the
 * provider lookup returns null, while the code lookup falls back to MONTH.
 */
package com.nhn.android.calendar.ui.widget

import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.text.TextUtils

import androidx.annotation.DimenRes
import androidx.annotation.StringRes

import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.ResourceUtils

import kotlin.jvm.JvmStatic

/**
 * 위젯 타입
 */
enum class WidgetType(
    val type: Int,
    val provider: Class<out AppWidgetProvider>,
    @StringRes val titleResId: Int,
    @DimenRes val defaultWidthResId: Int,
    @DimenRes val defaultHeightResId: Int
) {

    /**
     * The codes are not contiguous and not in declaration order, since DDAY is 9 and TIME_TABLE is
     * 8. Lookups therefore match the type field and never the ordinal.
     */
    TODAY(
        0,
        CalendarDayWidgetProvider::class.java,
        R.string.widget_label_today,
        R.dimen.widget_today_size,
        R.dimen.widget_today_size
    ),
    MINI_MONTH(
        1,
        CalendarMonthWidgetProvider::class.java,
        R.string.widget_label_month_2x2,
        R.dimen.widget_mini_month_size,
        R.dimen.widget_mini_month_size
    ),
    MONTH(
        2,
        CalendarMonthScheduleWidgetProvider::class.java,
        R.string.widget_label_month_4x4,
        R.dimen.widget_month_default_width,
        R.dimen.widget_month_default_height
    ),
    LIST(
        4,
        CalendarDayListWidgetProvider::class.java,
        R.string.widget_label_day_list_4x2,
        R.dimen.widget_list_default_width,
        R.dimen.widget_list_default_height
    ),
    TODO(
        6,
        CalendarTodoListWidgetProvider::class.java,
        R.string.widget_label_todo_4x2,
        R.dimen.widget_todo_default_width,
        R.dimen.widget_todo_default_height
    ),
    DDAY(
        9,
        DdayWidgetProvider::class.java,
        R.string.widget_label_dday,
        R.dimen.widget_dday_default_width,
        R.dimen.widget_dday_default_height
    ),
    TIME_TABLE(
        8,
        TimeTableWidgetProvider::class.java,
        R.string.widget_label_time_table,
        R.dimen.widget_time_table_default_width,
        R.dimen.widget_time_table_default_height
    );

    /**
     * Both are getters that resolve the dimension resource to pixels on every access.
     */
    val defaultWidth get() = ResourceUtils.getDimensionPixelSize(defaultWidthResId)
    val defaultHeight get() = ResourceUtils.getDimensionPixelSize(defaultHeightResId)

    companion object {
        // Matches the provider component's class name against each entry's fully qualified
        // provider class name. It returns null when no entry matches.
        fun findByProvider(info: AppWidgetProviderInfo): WidgetType? {
            val provider: ComponentName = info.provider
            val className: String = provider.className
            for (widgetType in values()) {
                if (TextUtils.equals(widgetType.provider.name, className)) {
                    return widgetType
                }
            }
            return null
        }

        @JvmStatic
        fun of(type: Int): WidgetType {
            for (widgetType in values()) {
                if (widgetType.type == type) {
                    return widgetType
                }
            }
            return MONTH
        }
    }
}
