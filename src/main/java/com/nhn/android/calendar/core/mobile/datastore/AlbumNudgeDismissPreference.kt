/*
 * Keeps the set of event ids whose album nudge was dismissed, stored as one comma-joined string in
 * a preferences file named createUserPrefsName() plus "_album_nudge". Writes append under a lock,
 * and the flow parses each observed string back into a set.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AlbumNudgeDismissPreference(
    context: Context
) : BasePreferences(
    context,
    "${BasePreferences.createUserPrefsName()}$PREF_NAME_SUFFIX"
) {

    fun dismissEvent(eventId: Long) {
        // The read-modify-write runs under a lock shared by every instance, so concurrent
        // dismissals keep each other's ids; a repeat id collapses in the Set, so "3,5" plus 5
        // stays "3,5".
        synchronized(lock) {
            val newIds = getString(KEY_DISMISSED_EVENT_IDS, EMPTY).parseDismissedEventIds() + eventId
            putString(KEY_DISMISSED_EVENT_IDS, newIds.joinToString(SEPARATOR))
        }
    }

    fun getDismissedEventIdsFlow(): Flow<Set<Long>> =
        observe(KEY_DISMISSED_EVENT_IDS, EMPTY).map { raw -> raw.parseDismissedEventIds() }

    /**
     * An empty string splits into one empty piece, which toLongOrNull drops, giving an empty set;
     * any other non-number piece is skipped the same way.
     */
    private fun String.parseDismissedEventIds(): Set<Long> =
        this.split(SEPARATOR).mapNotNull { it.toLongOrNull() }.toSet()

    private companion object {
        const val KEY_DISMISSED_EVENT_IDS = "albumDismissedNudgeEventIds"
        const val PREF_NAME_SUFFIX = "_album_nudge"
        const val EMPTY = ""
        const val SEPARATOR = ","
        val lock = Any()
    }
}
