package com.nhn.android.calendar.feature.mobile.album.month.logic

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.mobile.model.album.Photo
import java.time.LocalDate

/**
 * 앨범 월 달력 화면의 UI 상태.
 *
 * [photos] 는 날짜별 사진이고, [holidays] 는 공휴일 날짜의 집합이다.
 */
@Immutable
data class AlbumMonthUiState(
    val today: LocalDate,
    val photos: Map<LocalDate, Photo> = emptyMap(),
    val holidays: Set<LocalDate> = emptySet(),
)
