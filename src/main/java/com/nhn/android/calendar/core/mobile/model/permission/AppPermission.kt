package com.nhn.android.calendar.core.mobile.model.permission

import android.Manifest
import android.os.Build

/**
 * Each entry links a request code to the platform permissions it asks for. Request codes must stay
 * unique, because valueOf looks entries up by them. The explanation strings are mapped in
 * core.mobile.permission.AppPermissionResourceUtils.
 */
enum class AppPermission(val requestCode: Int) {
    READ_CALENDAR(0),
    LOCATION(1),
    TIMETABLE_CAPTURE(3),
    OPEN_FILE(4),
    CONTACTS(5),
    WALL_PAPER(6),
    HABIT_REPORT_CAPTURE(7),
    POST_NOTIFICATION(8),
    MEDIA_IMAGES(9);

    /**
     * Storage entries ask for the media permission from API 33 (TIRAMISU), where the external
     * storage permissions no longer grant anything.
     */
    val permissions: Array<String>
        get() = when (this) {
            READ_CALENDAR -> arrayOf(Manifest.permission.READ_CALENDAR)
            LOCATION -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            CONTACTS -> arrayOf(Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS)
            POST_NOTIFICATION -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                emptyArray()
            }
            TIMETABLE_CAPTURE, OPEN_FILE, WALL_PAPER, HABIT_REPORT_CAPTURE, MEDIA_IMAGES ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                }
        }

    companion object {
        /**
         * Returns null when no entry has this request code.
         */
        @JvmStatic
        fun valueOf(requestCode: Int): AppPermission? = entries.firstOrNull { it.requestCode == requestCode }
    }
}
