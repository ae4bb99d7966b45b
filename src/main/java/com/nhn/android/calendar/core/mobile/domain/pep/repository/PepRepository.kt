/*
 * Tracks which nudges have been shown by String id, either in a batch or one at a time, and
 * fetches a nudge that may be null.
 */
package com.nhn.android.calendar.core.mobile.domain.pep.repository

import com.nhn.android.calendar.core.mobile.model.pep.CalendarPepNudgeResource

interface PepRepository {
    suspend fun getShownNudgeIds(): List<String>

    suspend fun markNudgesShown(ids: List<String>)

    suspend fun isNudgeShown(id: String): Boolean

    suspend fun getNudge(): CalendarPepNudgeResource?
}
