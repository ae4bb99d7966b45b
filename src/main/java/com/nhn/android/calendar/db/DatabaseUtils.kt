/*
 * Maps a login id to a database file name by hashing it with ShaCodec.md5String and adding a ".db"
 * suffix.
 */
package com.nhn.android.calendar.db

import com.nhn.android.calendar.support.LoginSupport
import com.nhn.android.calendar.support.encrypt.ShaCodec

object DatabaseUtils {
    @JvmStatic
    fun getCurrentDbFileName(): String {
        // Uses the effective user id from LoginSupport, so the same id always resolves to the same
        // file.
        return getDbFileName(LoginSupport.getEffectiveUserId())
    }

    @JvmStatic
    fun getDbFileName(loginId: String): String {
        return ShaCodec.md5String(loginId) + ".db"
    }
}
