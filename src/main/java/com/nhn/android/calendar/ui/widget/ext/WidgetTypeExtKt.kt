/*
 * Maps each WidgetType to its AppWidgetProvider class and back again, and reads each type's
 * default widget size. findWidgetType takes an installed widget's provider info and matches its
 * class name against providerClass, so both directions rest on the single when table below. The
 * exhaustive when means a new WidgetType entry cannot compile until it is given a provider.
 */
package com.nhn.android.calendar.ui.widget.ext

import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.text.TextUtils
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.ui.widget.CalendarDayListWidgetProvider
import com.nhn.android.calendar.ui.widget.CalendarDayWidgetProvider
import com.nhn.android.calendar.ui.widget.CalendarMonthScheduleWidgetProvider
import com.nhn.android.calendar.ui.widget.CalendarMonthWidgetProvider
import com.nhn.android.calendar.ui.widget.CalendarTodoListWidgetProvider
import com.nhn.android.calendar.ui.widget.DdayWidgetProvider
import com.nhn.android.calendar.ui.widget.ImageCalendarWidgetProvider
import com.nhn.android.calendar.ui.widget.TimeTableWidgetProvider
import com.nhn.android.calendar.ui.widget.quick.QuickAddWidgetProvider

/**
 * Returns null for a null info, and also when no entry's provider class name equals
 * provider.className. The match is on the fully qualified name. If two types ever shared a class,
 * firstOrNull would take the one declared first.
 */
internal fun findWidgetType(widget: AppWidgetProviderInfo?): WidgetType? {
    if (widget == null) return null
    val className = widget.provider.className
    return WidgetType.entries.firstOrNull { TextUtils.equals(it.providerClass.name, className) }
}

/**
 * [WidgetType]이 가리키는 AppWidgetProvider 클래스를 반환한다.
 *
 * 새 [WidgetType]을 추가하면 여기에서 강제로 매핑이 필요해 컴파일 타임에 누락을 잡는다.
 */
internal val WidgetType.providerClass: Class<out AppWidgetProvider>
    get() = when (this) {
        WidgetType.TODAY -> CalendarDayWidgetProvider::class.java
        WidgetType.MINI_MONTH -> CalendarMonthWidgetProvider::class.java
        WidgetType.MONTH -> CalendarMonthScheduleWidgetProvider::class.java
        WidgetType.LIST -> CalendarDayListWidgetProvider::class.java
        WidgetType.TODO -> CalendarTodoListWidgetProvider::class.java
        WidgetType.DDAY -> DdayWidgetProvider::class.java
        WidgetType.TIME_TABLE -> TimeTableWidgetProvider::class.java
        WidgetType.QUICK_ADD -> QuickAddWidgetProvider::class.java
        WidgetType.IMAGE_CALENDAR -> ImageCalendarWidgetProvider::class.java
    }

/**
 * Public wrapper around the internal providerClass, so code outside this module can reach the
 * mapping.
 */
fun WidgetType.providerClassOf(): Class<out AppWidgetProvider> = providerClass

/**
 * Without this JvmName, the extension above and this function would both compile to a static
 * providerClassOf(WidgetType) in the same file class and clash.
 */
@JvmName("providerClassOfType")
fun providerClassOf(widgetType: WidgetType): Class<out AppWidgetProvider> = widgetType.providerClass

/**
 * Converts the type's default width dimension resource to an Int pixel size through
 * ResourceUtils.getDimensionPixelSize. getDefaultHeight does the same for the height resource.
 */
fun WidgetType.getDefaultWidth(): Int = ResourceUtils.getDimensionPixelSize(defaultWidthResId)

fun WidgetType.getDefaultHeight(): Int = ResourceUtils.getDimensionPixelSize(defaultHeightResId)
