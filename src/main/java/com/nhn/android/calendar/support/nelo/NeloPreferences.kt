/*
 * Keeps one boolean per log signature in the base preferences store, reached through a lazily
 * created singleton. An absent key reads as true, and markSignature stores false. NeloLogger
 * therefore logs a signature only while its value is still true.
 */
package com.nhn.android.calendar.support.nelo

import android.content.Context
import com.nhn.android.calendar.CalendarApplication
import com.nhn.android.calendar.preferences.BasePreferences

class NeloPreferences(context: Context) : BasePreferences(context) {

    fun markSignature(signature: String) {
        putBoolean2(signature, false)
    }

    fun isSignatureMarked(signature: String): Boolean {
        return getBoolean2(signature, true)
    }

    companion object {
        @Volatile
        private var instance: NeloPreferences? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): NeloPreferences {
            var preferences = instance
            if (null == preferences) {
                val context = CalendarApplication.context
                preferences = NeloPreferences(context)
                instance = preferences
            }
            return preferences
        }
    }
}
