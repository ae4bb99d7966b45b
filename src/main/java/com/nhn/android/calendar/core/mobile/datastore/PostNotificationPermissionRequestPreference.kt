/*
 * Remembers whether the message shown after notification permission is refused has appeared. The
 * flag is false until markRejectMessageShown runs, and nothing here resets it.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import javax.inject.Inject

class PostNotificationPermissionRequestPreference @Inject constructor(
    context: Context,
) : BasePreferences(context) {

    companion object {
        private const val rejectMessageShownKey = "postNotificationRejectMessageShown"
    }

    fun isRejectMessageShown(): Boolean = getBoolean(rejectMessageShownKey, false)

    fun markRejectMessageShown() {
        putBoolean(rejectMessageShownKey, true)
    }
}
