/*
 * Extension properties on WidgetSkin that each turn one of its color resource ids into a ColorInt
 * through ResourceUtils.getColor. Every read performs the lookup again; nothing is cached, and the
 * skin only holds resource ids.
 */
package com.nhn.android.calendar.legacy.ui.widget

import androidx.annotation.ColorInt
import com.nhn.android.calendar.core.mobile.model.widget.WidgetSkin
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

@get:ColorInt
val WidgetSkin.backgroundColor: Int get() = ResourceUtils.getColor(backgroundColorResId)

@get:ColorInt
val WidgetSkin.dateTextColor: Int get() = ResourceUtils.getColor(dateTextColorResId)

@get:ColorInt
val WidgetSkin.dDayDateColor: Int get() = ResourceUtils.getColor(dDayDateColorResId)

@get:ColorInt
val WidgetSkin.descriptionColor: Int get() = ResourceUtils.getColor(descriptionColorResId)

@get:ColorInt
val WidgetSkin.headerLineColor: Int get() = ResourceUtils.getColor(headerLineColorResId)

@get:ColorInt
val WidgetSkin.lineColor: Int get() = ResourceUtils.getColor(lineColorResId)

@get:ColorInt
val WidgetSkin.listBackgroundColor: Int get() = ResourceUtils.getColor(listBackgroundColorResId)

@get:ColorInt
val WidgetSkin.lunarColor: Int get() = ResourceUtils.getColor(lunarColorResId)

@get:ColorInt
val WidgetSkin.otherMonthCoverColor: Int get() = ResourceUtils.getColor(otherMonthCoverColorResId)

@get:ColorInt
val WidgetSkin.scheduleNameTextColor: Int get() = ResourceUtils.getColor(scheduleNameTextColorResId)

/**
 * Reads dateTextColorResId, the same id as dateTextColor, so both properties return the same
 * color.
 */
@get:ColorInt
val WidgetSkin.dateTextColorResolved: Int get() = ResourceUtils.getColor(dateTextColorResId)

@get:ColorInt
val WidgetSkin.todayRectBackgroundColor: Int get() = ResourceUtils.getColor(todayRectBackgroundColorResId)

@get:ColorInt
val WidgetSkin.todayTextColor: Int get() = ResourceUtils.getColor(todayTextColorResId)

@get:ColorInt
val WidgetSkin.todoFilterNameTextColor: Int get() = ResourceUtils.getColor(todoFilterNameTextColorResId)

@get:ColorInt
val WidgetSkin.todoLineColor: Int get() = ResourceUtils.getColor(todoLineColorResId)
