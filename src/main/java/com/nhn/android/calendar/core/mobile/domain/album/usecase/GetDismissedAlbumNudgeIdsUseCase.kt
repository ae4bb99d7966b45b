/*
 * Exposes the dismissed album nudge ids as a Flow of Set of Long, returning the repository's flow
 * unchanged when invoked.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumNudgeDismissRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDismissedAlbumNudgeIdsUseCase @Inject constructor(
    private val repository: AlbumNudgeDismissRepository,
) {

    operator fun invoke(): Flow<Set<Long>> {
        return repository.observeDismissedNudgeIds()
    }
}
