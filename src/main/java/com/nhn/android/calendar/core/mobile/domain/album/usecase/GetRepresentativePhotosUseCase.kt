/*
 * Turns the repository's photo stream for the given date range and calendars into a map holding
 * one photo per date, recomputed on each repository emission; dates with no photos have no key.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import com.nhn.android.calendar.core.common.usecase.FlowUseCase
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumPhotoRepository
import com.nhn.android.calendar.core.mobile.model.album.Photo
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 날짜 범위 내 사진 중 각 날짜의 "대표 사진" (해당 날짜의 첫 번째 사진) 을 조회합니다.
 */
class GetRepresentativePhotosUseCase @Inject constructor(
    private val repository: AlbumPhotoRepository,
) : FlowUseCase<GetRepresentativePhotosUseCase.Params, Map<LocalDate, Photo>>() {
    data class Params(
        val dates: LocalDateRange,
        val calendarIds: List<Long>,
    )

    override fun createFlow(parameters: Params): Flow<Map<LocalDate, Photo>> {
        /**
         * distinctBy keeps the first photo of each date in emission order, whereas associateBy
         * alone would keep the last; e.g. A(1st), B(1st), C(2nd) gives {1st=A, 2nd=C}.
         */
        return repository.observePhotosInRange(parameters.dates, parameters.calendarIds)
            .map { photos -> photos.distinctBy { it.date }.associateBy { it.date } }
    }
}
