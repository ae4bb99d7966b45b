/*
 * Defines a closed set of app-wide events. Most are payload-free singletons, and a few carry the
 * identifiers a receiver needs, so a `when` over AppEvent can be exhaustive without an else
 * branch.
 */
package com.nhn.android.calendar.core.common.app.event

sealed interface AppEvent {

    data object DrawerOpened : AppEvent

    data object DrawerClosed : AppEvent

    data object SyncEnd : AppEvent

    data object SyncDataChanged : AppEvent

    data object Loading : AppEvent

    data object ShowMonthView : AppEvent

    data object TodoCheckChanged : AppEvent

    data object AnnualEventUpdateEvent : AppEvent

    data class SendNaverNotification(val sessionKey: String) : AppEvent

    data class PrivateCalendarCreated(val calendarId: Long) : AppEvent

    data object ShowMonthViewBeforeDualView : AppEvent

    data object CalendarOpenStateChanged : AppEvent

    data object UiRefresh : AppEvent

    /**
     * shareUrl is nullable, so receivers must handle a created share calendar that has no URL.
     */
    data class ShareCalendarCreated(val calendarId: Long, val shareUrl: String?) : AppEvent
}
