/*
 * Turns album UI states and gestures into NdsEvents.Action values for logging. Each function is a
 * single when with no shared state. Functions returning null give no action for cases such as no
 * movement.
 */
package com.nhn.android.calendar.feature.mobile.album.logic.nlog

import com.nhn.android.calendar.core.mobile.model.album.Photo
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import java.time.YearMonth

// 선택 액션: 비활성 날짜면 dimmed, 사진 없으면 empty, 추천이면 recommend, 그 외 photo.
internal fun selectDayAction(isActive: Boolean, photo: Photo?): NdsEvents.Action = when {
    // Checked first, so an inactive day logs DIMMED even when it has a photo.
    !isActive -> NdsEvents.Action.SELECT_DAY_DIMMED
    photo == null -> NdsEvents.Action.SELECT_DAY_EMPTY
    // Reached only with a non-null photo, so isRecommended needs no null check.
    photo.isRecommended -> NdsEvents.Action.SELECT_DAY_RECOMMEND
    else -> NdsEvents.Action.SELECT_DAY_PHOTO
}

internal fun feedTransitionAction(
    isFeedView: Boolean,
    source: AlbumFeedTransitionSource,
): NdsEvents.Action? = when {
    isFeedView -> when (source) {
        AlbumFeedTransitionSource.HANDLE -> NdsEvents.Action.DRAG_BAR_UP
        AlbumFeedTransitionSource.CONTENT -> NdsEvents.Action.SWIPE_UP
        AlbumFeedTransitionSource.NONE -> null
    }
    // Outside feed view, only a handle drag is logged, as DRAG_BAR_DOWN. CONTENT and NONE give
    // null.
    source == AlbumFeedTransitionSource.HANDLE -> NdsEvents.Action.DRAG_BAR_DOWN
    else -> null
}

// 월 스와이프 방향.
internal fun monthSwipeAction(from: YearMonth, to: YearMonth): NdsEvents.Action? = when {
    // YearMonth compares in calendar order: moving back one month gives SWIPE_LEFT, forward gives
    // SWIPE_RIGHT, and the same month gives null.
    to < from -> NdsEvents.Action.SWIPE_LEFT
    to > from -> NdsEvents.Action.SWIPE_RIGHT
    else -> null
}

// 인덱스 기준 스와이프 방향.
internal fun swipeAction(from: Int, to: Int): NdsEvents.Action? = when {
    // Same rule by index: from 3 to 2 is SWIPE_LEFT, 3 to 4 is SWIPE_RIGHT, and 3 to 3 is null.
    to < from -> NdsEvents.Action.SWIPE_LEFT
    to > from -> NdsEvents.Action.SWIPE_RIGHT
    else -> null
}

// dim -> DIM, 핸들 -> HANDLE.
internal fun dismissAction(source: AlbumSheetDismissSource): NdsEvents.Action = when (source) {
    AlbumSheetDismissSource.DIM -> NdsEvents.Action.DIM
    AlbumSheetDismissSource.HANDLE -> NdsEvents.Action.HANDLE
}
