/*
 * Implements TimetablePreference on top of ConfigPreferences, storing the enabled flag under
 * KEY_INCLUDE_EMPTY_TIME with false as the default.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import com.nhn.android.calendar.core.common.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultTimetablePreference @Inject constructor(
    private val context: Context,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : TimetablePreference {

    /**
     * The write is moved onto the injected IO dispatcher, so a suspending caller on the main
     * thread does not block on storage.
     */
    override suspend fun setTimetableEnabled(enabled: Boolean) = withContext(ioDispatcher) {
        ConfigPreferences.setBoolean(
            context = context,
            key = KEY_INCLUDE_EMPTY_TIME,
            value = enabled,
        )
    }

    /**
     * Unlike the setter, the read runs on the caller's dispatcher.
     */
    override suspend fun isTimetableEnabled(): Boolean {
        return ConfigPreferences.getBoolean(
            context = context,
            key = KEY_INCLUDE_EMPTY_TIME,
            defaultValue = false,
        )
    }

    companion object {
        const val KEY_INCLUDE_EMPTY_TIME = "time_table_include_empty_time"
    }
}
