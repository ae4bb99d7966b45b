/*
 * Records which nudge ids have already been shown, as one comma-joined string, for example
 * ["a","b"] stored as "a,b". setShownNudgeIds replaces the whole list, so to add an id a caller
 * reads the list first and writes it back with the new id.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import javax.inject.Inject

class PepPreferences @Inject constructor(
    context: Context,
) : BasePreferences(context) {

    companion object {
        private const val nudgeIdsKey = "shown_nudge_ids"
        private const val separator = ","
    }

    // MARK: - Nudge

    /**
     * 과거에 노출한 넛지 id 조회.
     */
    fun getShownNudgeIds(): List<String> {
        // A blank value gives an empty list, and blank pieces are dropped, so "a,,b" reads back as
        // [a, b].
        return getString(nudgeIdsKey, "")
            .let { if (it.isBlank()) emptyList() else it.split(separator).filter { s -> s.isNotBlank() } }
    }

    /**
     * 과거에 노출한 넛지 여부
     */
    fun isNudgeShown(nudgeId: String): Boolean = getShownNudgeIds().contains(nudgeId)

    /**
     * 노출한 넛지를 기록한다.
     */
    fun setShownNudgeIds(nudgeIds: List<String>) {
        // Ids must not contain the separator, because reading splits on it.
        putString(nudgeIdsKey, nudgeIds.joinToString(separator))
    }


}
