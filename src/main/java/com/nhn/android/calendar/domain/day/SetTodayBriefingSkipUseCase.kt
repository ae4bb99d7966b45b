/*
 * Marks today's briefing as skipped in the legacy Settings store, doing the write on the injected
 * IO dispatcher.
 */
package com.nhn.android.calendar.domain.day

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.legacy.database.bo.Settings
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SetTodayBriefingSkipUseCase @Inject constructor(
    private val settings: Settings,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, Unit>(ioDispatcher) {
    override suspend fun execute(parameters: Unit) {
        settings.setTodayBriefingSkip()
    }

    /**
     * Lets callers skip passing Unit by forwarding to the base class invoke with Unit.
     */
    suspend fun invoke() {
        super.invoke(Unit)
    }
}
