package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.datastore.AlbumPreference
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumCalendarSelectionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * [AlbumCalendarSelectionRepository]의 [AlbumPreference] 기반 구현체.
 *
 * 캘린더 ID 집합을 [AlbumPreference.unselectedCalendarIdsFlow]에 위임해 반환하며, IO 디스패처에서
 * 플로우를 수집해 디스크 I/O가 메인 스레드를 막지 않게 한다.
 *
 * @property albumPreference 앨범 캘린더 선택 저장소
 * @property ioDispatcher 디스크 I/O가 수행될 디스패처 ([com.nhn.android.calendar.core.common.di.IoDispatcher])
 */
class DefaultAlbumCalendarSelectionRepository @Inject constructor(
    private val albumPreference: AlbumPreference,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : AlbumCalendarSelectionRepository {

    override fun observeSelectedCalendarIds(): Flow<Set<Long>> {
        // flowOn moves only the upstream preference reads to ioDispatcher. Downstream operators
        // keep the collector's context, so callers may collect on the main thread.
        return albumPreference.getUnselectedCalendarIdsFlow().flowOn(ioDispatcher)
    }
}
