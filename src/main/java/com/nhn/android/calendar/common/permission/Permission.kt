/*
 * Groups Android manifest permission names into sets that are requested and checked together.
 * getPermissions returns the group's vararg array; for example, CONTACTS yields GET_ACCOUNTS and
 * READ_CONTACTS.
 */
package com.nhn.android.calendar.common.permission

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.GET_ACCOUNTS
import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE

enum class Permission(private vararg val permissions: String) {
    CALENDAR(READ_CALENDAR),
    CONTACTS(GET_ACCOUNTS, READ_CONTACTS),
    LOCATION(ACCESS_FINE_LOCATION),
    STORAGE(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);

    fun getPermissions() = permissions
}
