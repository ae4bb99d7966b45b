package com.nhn.android.calendar.core.mobile.model.widget

import androidx.annotation.DimenRes
import com.nhn.android.calendar.core.mobile.model.R

/**
 * Widget types. type is the code stored in the widget table; it is not the ordinal and skips
 * values (3, 5, 7), so lookups must use type. The provider class of each type is mapped in the app
 * (ui.widget.ext.providerClass).
 */
enum class WidgetType(
    val type: Int,
    @DimenRes val defaultWidthResId: Int,
    @DimenRes val defaultHeightResId: Int,
    @DimenRes val previewWidthResId: Int = defaultWidthResId,
    @DimenRes val previewHeightResId: Int = defaultHeightResId,
) {
    TODAY(0, R.dimen.widget_today_size, R.dimen.widget_today_size),
    MINI_MONTH(1, R.dimen.widget_mini_month_size, R.dimen.widget_mini_month_size),
    MONTH(2, R.dimen.widget_month_default_width, R.dimen.widget_month_default_height),
    LIST(4, R.dimen.widget_list_default_width, R.dimen.widget_list_default_height),
    TODO(6, R.dimen.widget_todo_default_width, R.dimen.widget_todo_default_height),
    TIME_TABLE(8, R.dimen.widget_time_table_default_width, R.dimen.widget_time_table_default_height),
    DDAY(9, R.dimen.widget_dday_default_width, R.dimen.widget_dday_default_height),
    QUICK_ADD(10, R.dimen.widget_quick_add_default_width, R.dimen.widget_quick_add_default_height),
    IMAGE_CALENDAR(11, R.dimen.widget_month_default_width, R.dimen.widget_month_default_height);

    companion object {
        /**
         * Unknown codes fall back to MONTH instead of failing, so callers never receive null.
         */
        @JvmStatic
        fun of(type: Int): WidgetType = entries.firstOrNull { it.type == type } ?: MONTH
    }
}
