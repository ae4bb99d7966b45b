/*
 * Builds a database file name by appending .db to ShaCodecUtils.digest64 of the login ID.
 */
package com.nhn.android.calendar.core.mobile.database

import com.nhn.android.calendar.core.common.support.util.ShaCodecUtils

object DatabaseUtils {

    @JvmStatic
    fun makeDbName(loginId: String): String {
        return ShaCodecUtils.digest64(loginId) + ".db"
    }
}
