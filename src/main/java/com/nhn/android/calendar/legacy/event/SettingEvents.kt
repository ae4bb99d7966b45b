/*
 * Classes posted when a setting changes so open screens can react. Most carry no data and are told
 * apart only by their type.
 */
package com.nhn.android.calendar.legacy.event

import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo

interface SettingEvents {

    class TimeZoneChanged
    class TimeViewDisplayTimeChanged
    class BlueSaturdayChanged(val enabled: Boolean)
    class MonthFontSizeChanged
    /**
     * Reports download progress for one sticker category, identified by categoryId.
     */
    class StickerDownloadProgress(
        val categoryId: String,
        val progress: Int,
    )

    class StickerDownloadCompleted
    class StickerDeleted
    class ImportScheduleDeleted
    class StickerSortOrderChanged

    class OrientationChangedEvent
    class PasscordLockChanged
    class ShowTodayBriefingChanged
    /**
     * Both flags travel together, so a subscriber gets the full dual-view state from a single
     * event.
     */
    class DualViewModeChanged(
        val dualViewMode: Boolean,
        val dualViewSplit: Boolean,
    )

    class WeekStartDayChanged

    class TimeZoneSelected(val item: TimeZoneViewInfo)

    class TimeZoneFixChanged
}
