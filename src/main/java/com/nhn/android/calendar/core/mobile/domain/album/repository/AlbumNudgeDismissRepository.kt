package com.nhn.android.calendar.core.mobile.domain.album.repository

import kotlinx.coroutines.flow.Flow

/**
 * 앨범 넛지 dismiss를 읽고 저장하는 repository.
 */
interface AlbumNudgeDismissRepository {
    /** dismiss된 넛지의 이벤트 ID를 관찰한다. */
    fun observeDismissedNudgeIds(): Flow<Set<Long>>

    /** 넛지 dismiss 상태를 저장한다. */
    suspend fun dismissNudge(eventId: Long)
}
