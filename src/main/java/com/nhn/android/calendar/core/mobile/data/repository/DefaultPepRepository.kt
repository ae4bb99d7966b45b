/*
 * Fetches the current nudge from the network, converts it into a domain resource, and records
 * which nudge IDs have been shown, using preferences. getNudge returns null rather than throwing
 * when the response is unsuccessful, has no body or key, or has a period that fails to parse. The
 * shown-ID methods pass straight through to PepPreferences.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.datastore.PepPreferences
import com.nhn.android.calendar.core.mobile.domain.pep.repository.PepRepository
import com.nhn.android.calendar.core.mobile.model.pep.CalendarPepContentCategoryType
import com.nhn.android.calendar.core.mobile.model.pep.CalendarPepNudgeResource
import com.nhn.android.calendar.core.mobile.model.pep.Period
import com.nhn.android.calendar.core.mobile.network.datasource.pep.PepNetworkDataSource
import timber.log.Timber
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class DefaultPepRepository @Inject constructor(
    private val pepNetworkDataSource: PepNetworkDataSource,
    private val pepPreferences: PepPreferences,
) : PepRepository {

    companion object {
        /**
         * Period strings must match this exact pattern, with a space between date and time. ISO
         * strings that use 'T' fail to parse and make getNudge return null.
         */
        private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }

    override suspend fun getNudge(): CalendarPepNudgeResource? {
        // Taken before the request, so together with receivedTimestamp it brackets the network
        // call.
        val requestTime = System.currentTimeMillis()
        val response = pepNetworkDataSource.getNudge()
        if (!response.isSuccessful) return null
        val body = response.body() ?: return null
        val key = body.key ?: return null

        // Both ends must parse; a single bad value discards the whole nudge.
        val startDateTime = parseDateTime(body.period.start) ?: return null
        val endDateTime = parseDateTime(body.period.end) ?: return null
        val period = Period(startDateTime, endDateTime)

        // The reservation flag is true only when the scenario string exactly equals
        // RESERVATION_SUGGESTION's server value.
        return CalendarPepNudgeResource(
            key = key,
            scenario = body.scenario,
            title = body.title,
            url = body.url,
            period = period,
            isReservationSuggestionScenario = body.scenario == CalendarPepContentCategoryType.RESERVATION_SUGGESTION.serverValue,
            requestTimestamp = requestTime,
            receivedTimestamp = System.currentTimeMillis(),
        )
    }

    private fun parseDateTime(dateTimeString: String): LocalDateTime? {
        return try {
            LocalDateTime.parse(dateTimeString, dateTimeFormatter)
        } catch (e: Exception) {
            Timber.w("넛지 기간 파싱 실패: $dateTimeString")
            null
        }
    }

    override suspend fun getShownNudgeIds(): List<String> {
        return pepPreferences.getShownNudgeIds()
    }

    override suspend fun markNudgesShown(ids: List<String>) {
        // The list is handed to preferences unchanged.
        pepPreferences.setShownNudgeIds(ids)
    }

    override suspend fun isNudgeShown(id: String): Boolean {
        return pepPreferences.isNudgeShown(id)
    }
}
