/*
 * Maps each `AppPermission` to the string resource explaining why it is needed and to the one
 * shown after it is refused. Both `when` expressions have no else branch, so a new `AppPermission`
 * value must be mapped in both before the code compiles.
 */
package com.nhn.android.calendar.core.mobile.permission

import com.nhn.android.calendar.core.mobile.model.permission.AppPermission

object AppPermissionResourceUtils {

    /**
     * Several permissions share text. Both capture types use the storage explanation, and
     * OPEN_FILE, WALL_PAPER and MEDIA_IMAGES share the open-file one.
     */
    @JvmStatic
    fun getExplainResId(appPermission: AppPermission): Int {
        return when (appPermission) {
            AppPermission.READ_CALENDAR -> R.string.permission_read_calendar
            AppPermission.LOCATION -> R.string.permission_location
            AppPermission.TIMETABLE_CAPTURE -> R.string.permission_storage
            AppPermission.CONTACTS -> R.string.permission_contacts
            AppPermission.HABIT_REPORT_CAPTURE -> R.string.permission_storage
            AppPermission.OPEN_FILE -> R.string.permission_open_file
            AppPermission.WALL_PAPER -> R.string.permission_open_file
            AppPermission.POST_NOTIFICATION -> R.string.permission_alarm_snackbar_first
            AppPermission.MEDIA_IMAGES -> R.string.permission_open_file
        }
    }

    /**
     * LOCATION, CONTACTS and MEDIA_IMAGES return 0, which is not a valid resource ID. Callers must
     * treat 0 as "no message" rather than pass it to `getString`.
     */
    @JvmStatic
    fun getRejectResId(appPermission: AppPermission): Int {
        return when (appPermission) {
            AppPermission.READ_CALENDAR -> R.string.permission_no_read_calendar
            AppPermission.LOCATION -> 0
            AppPermission.TIMETABLE_CAPTURE -> R.string.permission_no_storage
            AppPermission.CONTACTS -> 0
            AppPermission.HABIT_REPORT_CAPTURE -> R.string.permission_no_storage
            AppPermission.OPEN_FILE -> R.string.permission_no_storage
            AppPermission.WALL_PAPER -> R.string.permission_no_storage
            AppPermission.POST_NOTIFICATION -> R.string.permission_alarm_snackbar_second
            AppPermission.MEDIA_IMAGES -> 0
        }
    }
}
