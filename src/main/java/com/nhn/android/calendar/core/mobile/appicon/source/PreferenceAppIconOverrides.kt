/*
 * Stores an optional forced app icon slot in a private SharedPreferences file, saving the enum
 * constant's name and mapping that name back to an AppIconSlot on read.
 */
package com.nhn.android.calendar.core.mobile.appicon.source

import android.content.Context
import androidx.core.content.edit
import com.nhn.android.calendar.core.mobile.appicon.AppIconSlot
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PreferenceAppIconOverrides @Inject constructor(
    @ApplicationContext context: Context,
) : AppIconOverrides {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override var slot: AppIconSlot?
        get() = preferences.getString(FORCED_SLOT_KEY, null)
            ?.let { forcedName -> AppIconSlot.entries.firstOrNull { it.name == forcedName } }
        set(value) {
            // commit = true writes synchronously, so a read right after the assignment sees the
            // new value; assigning null deletes the key rather than storing an empty string.
            preferences.edit(commit = true) {
                if (value == null) {
                    remove(FORCED_SLOT_KEY)
                } else {
                    putString(FORCED_SLOT_KEY, value.name)
                }
            }
        }

    private companion object {
        const val PREFERENCES_NAME = "appIconOverrides"
        const val FORCED_SLOT_KEY = "forcedSlot"
    }
}
