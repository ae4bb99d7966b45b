/*
 * Derives the album's selected calendar ids by subtracting the stored id set from the ids of all
 * album calendars. The calendar list is fetched again on every emission of the stored set.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumCalendarSelectionRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetAlbumCalendarsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetAlbumSelectedCalendarIdsUseCase @Inject constructor(
    private val getAlbumCalendars: GetAlbumCalendarsUseCase,
    private val repository: AlbumCalendarSelectionRepository,
) {

    operator fun invoke(): Flow<Set<Long>> {
        return repository.observeSelectedCalendarIds()
            .map { saved ->
                val allIds = getAlbumCalendars(Unit).getOrNull().orEmpty().map { it.calendarId }.toSet()
                // For example, all {1,2,3} minus saved {2} gives {1,3}. Saved ids missing from all
                // are ignored, and a null calendar result yields an empty set.
                allIds - saved
            }
    }
}
