package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.datastore.AlbumNudgeDismissPreference
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumNudgeDismissRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * [AlbumNudgeDismissRepository]의 [AlbumNudgeDismissPreference] 기반 구현체.
 *
 * 읽기([observeDismissedNudgeIds])는 [AlbumNudgeDismissPreference.dismissedEventIdsFlow]에 위임해
 * 반환하며, IO 디스패처에서 플로우를 수집해 디스크 I/O가 메인 스레드를 막지 않게 한다.
 * 쓰기([dismissNudge])는 [AlbumNudgeDismissPreference.dismissEvent]에 event id를 넘긴다.
 *
 * @property dismissPreference 닫은 nudge Event Id 저장소
 * @property ioDispatcher 디스크 I/O가 수행될 디스패처 ([com.nhn.android.calendar.core.common.di.IoDispatcher])
 */
class DefaultAlbumNudgeDismissRepository @Inject constructor(
    private val dismissPreference: AlbumNudgeDismissPreference,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : AlbumNudgeDismissRepository {

    override fun observeDismissedNudgeIds(): Flow<Set<Long>> {
        // flowOn moves only upstream reads to ioDispatcher, and the collector keeps its own
        // context.
        return dismissPreference.getDismissedEventIdsFlow().flowOn(ioDispatcher)
    }

    override suspend fun dismissNudge(eventId: Long) {
        // No dispatcher switch happens here, so this runs on the caller's dispatcher, unlike the
        // read above.
        dismissPreference.dismissEvent(eventId)
    }
}
