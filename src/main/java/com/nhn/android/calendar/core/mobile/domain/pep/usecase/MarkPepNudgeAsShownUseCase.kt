/*
 * Records that a nudge id has been shown by keeping a newest-first list of shown ids in
 * PepRepository, capped at MAX_SHOWN_NUDGES. The work runs through CoroutinesUseCase, built with
 * the injected IO dispatcher.
 */
package com.nhn.android.calendar.core.mobile.domain.pep.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.pep.repository.PepRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class MarkPepNudgeAsShownUseCase @Inject constructor(
    private val pepRepository: PepRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<String, Unit>(ioDispatcher) {

    override suspend fun execute(parameter: String) {
        // An id that is already shown is neither added again nor moved to the front, so its
        // position in the list stays as it was.
        if (pepRepository.isNudgeShown(parameter)) return

        val currentIds = pepRepository.getShownNudgeIds().toMutableList()
        //최근에 쓴 것을 맨 앞으로
        currentIds.add(0, parameter)

        // 오래된 펩 제거
        if (currentIds.size > MAX_SHOWN_NUDGES) {
            // With 100 stored ids plus the new one, the size is 101, so take keeps the newest 100
            // and drops the oldest id at the end.
            pepRepository.markNudgesShown(currentIds.take(MAX_SHOWN_NUDGES))
        } else {
            pepRepository.markNudgesShown(currentIds)
        }
    }

    companion object {
        private const val MAX_SHOWN_NUDGES = 100
    }
}
