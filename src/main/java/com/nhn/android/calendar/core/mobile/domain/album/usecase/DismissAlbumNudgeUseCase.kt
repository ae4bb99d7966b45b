/*
 * Records that the album nudge was dismissed for one event id, run on the IO dispatcher through
 * the CoroutinesUseCase base.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumNudgeDismissRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DismissAlbumNudgeUseCase @Inject constructor(
    private val isAlbumEnabledUseCase: IsAlbumEnabledUseCase,
    private val nudgeDismissRepository: AlbumNudgeDismissRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Long, Unit>(ioDispatcher) {

    override suspend fun execute(param: Long) {
        // When the album is disabled, this returns without touching the repository, so no
        // dismissal is stored.
        if (!isAlbumEnabledUseCase()) return
        nudgeDismissRepository.dismissNudge(eventId = param)
    }
}
