/*
 * Maps each app feature that needs runtime access to a request code, explanation and rejection
 * string resources, and a Permission group of Android permission names. Callers look up an entry
 * by request code with valueOf, then ask checkSelfPermissions whether every permission in that
 * entry's group is granted, checked against the application context.
 */
package com.nhn.android.calendar.common.permission

import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.nhn.android.calendar.CalendarApplication
import com.nhn.android.calendar.R

enum class AppPermission(
        val requestCode: Int,
        @param:StringRes
        @get:StringRes val explainResId: Int,
        @param:StringRes @get:StringRes val rejectResId: Int,
        private val permission: Permission
) {
    READ_CALENDAR(
            0,
            R.string.permission_read_calendar,
            R.string.permission_no_read_calendar,
            Permission.CALENDAR
    ),
    LOCATION(
            1,
            R.string.permission_location,
            0,
            Permission.LOCATION
    ),
    TIMETABLE_CAPTURE(
            3,
            R.string.permission_storage,
            R.string.permission_no_storage,
            Permission.STORAGE
    ),
    OPEN_FILE(
            4,
            R.string.permission_open_file,
            R.string.permission_no_storage,
            Permission.STORAGE
    ),
    CONTACTS(
            5,
            R.string.permission_contacts,
            0,
            Permission.CONTACTS
    ),
    WALL_PAPER(
            6,
            R.string.permission_open_file,
            R.string.permission_no_storage,
            Permission.STORAGE
    );

    companion object {
        /**
         * Returns the entry whose requestCode matches; first throws NoSuchElementException when no
         * entry has that code.
         */
        @JvmStatic
        fun valueOf(requestCode: Int): AppPermission =
                AppPermission.values().first { it.requestCode == requestCode }
    }

    /**
     * Returns true when the permission is not granted, so a true result means the permission is
     * missing.
     */
    private fun checkSelfPermission(permissionName: String): Boolean {
        return ContextCompat.checkSelfPermission(
                CalendarApplication.context,
                permissionName) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * True only if none of the group's permissions is missing; for example, STORAGE needs both
     * write and read granted.
     */
    fun checkSelfPermissions(): Boolean {
        return permission.getPermissions()
                .none { checkSelfPermission(it) }
    }

    fun getPermissions() = permission.getPermissions()
}
