/*
 * Groups the event classes that settings screens post to signal changes. Most carry no data and
 * only mark that something changed. A few carry the new value: a visibility or month-view flag, a
 * sticker category with its count, or a chosen time zone.
 */
package com.nhn.android.calendar.ui.setting

import com.nhn.android.calendar.ui.write.TimeZoneViewInfo

internal interface SettingEvents {

    class DayViewPhotoVisibleChanged

    class DualViewModeChanged(val isNeedToShowMonthView: Boolean)

    class ImportScheduleDeleted

    class MonthFontSizeChanged

    class OrientationChangedEvent

    class PasscordLockChanged

    class QuickStickerSettingChanged(val isVisible: Boolean)

    class StickerDeleted

    class StickerDownloadCompleted

    /**
     * Holds the category id and a count, so a receiver can tell which category's download moved
     * forward.
     */
    class StickerDownloadProgress(val categoryId: String, val completeCount: Int)

    class StickerSortOrderChanged

    class TimeViewDisplayTimeChanged

    class TimeZoneChanged

    class TimeZoneFixChanged

    class TimeZoneSelected(val item: TimeZoneViewInfo)

    class WeekStartDayChanged

    class WeekStartDayClicked
}
