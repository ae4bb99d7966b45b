/*
 * Derives the title string and the screen flags from one CalendarScreenType that is fixed at
 * construction. Each property is a getter that is recomputed on every read from that value, so the
 * class holds no other state. The flags overlap, and one screen type can make several of them true
 * at once.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.logic.state

import androidx.compose.runtime.Stable
import com.nhn.android.calendar.feature.mobile.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarScreenType

@Stable
internal class CalendarDetailState(
    private val calendarScreenType: CalendarScreenType,
) {
    /**
     * Only the two creation types get their own title; every other type, including any enum value
     * not named here, falls through to the settings title.
     */
    val titleResId: Int
        get() = when (calendarScreenType) {
            CalendarScreenType.PRIVATE_CALENDAR_CREATION -> R.string.create_personal_calendar
            CalendarScreenType.SHARE_CALENDAR_CREATION -> R.string.create_shared_calendar
            else -> R.string.calendar_setting_title
        }

    /**
     * This flag is defined by exclusion: every type except these four detail types is true, so
     * both creation types count as internal.
     */
    val isInternalCalendarScreen: Boolean
        get() {
            return calendarScreenType != CalendarScreenType.EXTERNAL_CALENDAR_DETAIL &&
                calendarScreenType != CalendarScreenType.EXTERNAL_SUBSCRIBE_CALENDAR_DETAIL &&
                calendarScreenType != CalendarScreenType.SUBSCRIBE_CALENDAR_DETAIL &&
                calendarScreenType != CalendarScreenType.RESERVATION_CALENDAR_DETAIL
        }

    /**
     * SHARE_CALENDAR_MASTER_DETAIL is not in this list, though isPrivateOrMasterScreen and
     * isOwnerScreen both include it.
     */
    val isMemberDetailScreen: Boolean
        get() {
            return calendarScreenType == CalendarScreenType.PRIVATE_CALENDAR_DETAIL ||
                calendarScreenType == CalendarScreenType.SHARE_CALENDAR_MANAGER_DETAIL ||
                calendarScreenType == CalendarScreenType.SHARE_CALENDAR_MEMBER_DETAIL ||
                calendarScreenType == CalendarScreenType.SHARE_CALENDAR_ASSOCIATE_DETAIL ||
                calendarScreenType == CalendarScreenType.SUBSCRIBE_CALENDAR_DETAIL ||
                calendarScreenType == CalendarScreenType.RESERVATION_CALENDAR_DETAIL
        }

    /**
     * Checks the same three types as isOwnerScreen, but the two are separate lists, so editing one
     * leaves the other unchanged.
     */
    val isPrivateOrMasterScreen: Boolean
        get() {
            return calendarScreenType == CalendarScreenType.PRIVATE_CALENDAR_DETAIL ||
                calendarScreenType == CalendarScreenType.SHARE_CALENDAR_MASTER_DETAIL ||
                calendarScreenType == CalendarScreenType.SHARE_CALENDAR_MANAGER_DETAIL
        }

    /**
     * The creation screens are also true here, since only the two subscribe detail types are
     * excluded.
     */
    val isNotSubscribeScreen: Boolean
        get() {
            return calendarScreenType != CalendarScreenType.SUBSCRIBE_CALENDAR_DETAIL &&
                calendarScreenType != CalendarScreenType.EXTERNAL_SUBSCRIBE_CALENDAR_DETAIL
        }

    val isShareCalendarCreationScreen: Boolean
        get() {
            return calendarScreenType == CalendarScreenType.SHARE_CALENDAR_CREATION
        }

    /**
     * Includes PRIVATE_CALENDAR_DETAIL as well as the four shared detail types;
     * isShareCalendarScreen below is the same list without it.
     */
    val isShareCalendarDetailScreen: Boolean
        get() {
            return calendarScreenType == CalendarScreenType.PRIVATE_CALENDAR_DETAIL ||
                calendarScreenType == CalendarScreenType.SHARE_CALENDAR_MASTER_DETAIL ||
                calendarScreenType == CalendarScreenType.SHARE_CALENDAR_MANAGER_DETAIL ||
                calendarScreenType == CalendarScreenType.SHARE_CALENDAR_MEMBER_DETAIL ||
                calendarScreenType == CalendarScreenType.SHARE_CALENDAR_ASSOCIATE_DETAIL
        }

    val isOwnerScreen: Boolean
        get() {
            return calendarScreenType == CalendarScreenType.PRIVATE_CALENDAR_DETAIL ||
                calendarScreenType == CalendarScreenType.SHARE_CALENDAR_MASTER_DETAIL ||
                calendarScreenType == CalendarScreenType.SHARE_CALENDAR_MANAGER_DETAIL
        }

    val isShareCalendarScreen: Boolean
        get() {
            return calendarScreenType == CalendarScreenType.SHARE_CALENDAR_MASTER_DETAIL ||
                calendarScreenType == CalendarScreenType.SHARE_CALENDAR_MANAGER_DETAIL ||
                calendarScreenType == CalendarScreenType.SHARE_CALENDAR_MEMBER_DETAIL ||
                calendarScreenType == CalendarScreenType.SHARE_CALENDAR_ASSOCIATE_DETAIL
        }
}
