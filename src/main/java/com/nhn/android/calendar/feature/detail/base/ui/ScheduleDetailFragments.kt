/*
 * Maps a detail-screen fragment to a fixed string tag by checking its runtime type, so callers get
 * one consistent label per fragment kind. Only the time zone tag is visible outside this object,
 * and any fragment whose type is not listed gets an empty string.
 */
package com.nhn.android.calendar.feature.detail.base.ui

import androidx.fragment.app.Fragment

import com.nhn.android.calendar.feature.detail.anniversary.ui.repeat.AnniversaryRepeatFragment
import com.nhn.android.calendar.feature.detail.calendar.ui.CalendarListFragment
import com.nhn.android.calendar.feature.detail.color.ui.ColorFragment
import com.nhn.android.calendar.feature.detail.invitee.ui.InviteeFragment
import com.nhn.android.calendar.feature.detail.place.ui.PlaceSearchFragment
import com.nhn.android.calendar.feature.detail.reminder.ui.ReminderFragment
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatFragment
import com.nhn.android.calendar.feature.detail.share.ui.ShareFragment
import com.nhn.android.calendar.feature.detail.timezone.ui.TimeZoneFragment
import com.nhn.android.calendar.feature.write.ui.MapViewFragment

internal object ScheduleDetailFragments {

    /**
     * Public, unlike the other tags, so outside code can use the time zone tag directly. The rest
     * are reachable only through getFragmentTag.
     */
    const val TIME_ZONE_TAG: String = "TimeZone"

    private const val ANNIVERSARY_REPEAT_TAG = "AnniversaryRepeat"

    private const val CALENDAR_TAG: String = "Calendar"

    private const val COLOR_TAG: String = "Color"

    private const val INVITEE_TAG: String = "Invitee"

    private const val MAP_VIEW_TAG: String = "MapView"

    private const val PLACE_SEARCH_TAG: String = "PlaceSearch"

    private const val REPEAT_TAG: String = "Repeat"

    private const val REMINDER_TAG: String = "Reminder"

    private const val SHARE_TAG: String = "Share"

    fun getFragmentTag(fragment: Fragment): String {
        // Checks use `is`, so a subclass of a listed fragment also matches, and the first matching
        // branch wins. For example, a RepeatFragment yields "Repeat", and an unrelated Fragment
        // falls through to "".
        return when (fragment) {
            is CalendarListFragment -> CALENDAR_TAG
            is AnniversaryRepeatFragment -> ANNIVERSARY_REPEAT_TAG
            is ColorFragment -> COLOR_TAG
            is InviteeFragment -> INVITEE_TAG
            is MapViewFragment -> MAP_VIEW_TAG
            is PlaceSearchFragment -> PLACE_SEARCH_TAG
            is ReminderFragment -> REMINDER_TAG
            is RepeatFragment -> REPEAT_TAG
            is ShareFragment -> SHARE_TAG
            is TimeZoneFragment -> TIME_ZONE_TAG
            else -> ""
        }
    }
}
