package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import com.nhn.android.calendar.feature.mobile.album.logic.AlbumDateTap

import kotlinx.coroutines.flow.first

// 탭한 날짜의 월을 표시하는 첫 Photos 상태를 기다린 뒤 해당 위치로 스크롤한다.
internal suspend fun scrollToTappedDate(model: MonthAlbumFeedViewModel, tap: AlbumDateTap) {
    // Suspends until a Photos state for the tapped month arrives, then stops collecting.
    val photos = TappedDatePhotosFlow(model.uiState)
        .first { photos -> scrollToTappedDateMatches(photos, tap) }
    // A null index means nothing is sent, so no scroll happens.
    photos.indexOfDate(tap.localDate)?.let { index ->
        model.scrollChannel.send(
            MonthAlbumFeedScrollTarget(index = index, animate = true),
        )
    }
}
