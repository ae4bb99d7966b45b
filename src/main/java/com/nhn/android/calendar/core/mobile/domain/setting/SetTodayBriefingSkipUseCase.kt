/*
 * Records in SettingRepository that today's briefing is skipped, running the write on the IO
 * dispatcher. skipTodayBriefing calls invoke with Unit and returns nothing, so the Result from
 * invoke does not reach callers.
 */
package com.nhn.android.calendar.core.mobile.domain.setting

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class SetTodayBriefingSkipUseCase @Inject constructor(
    private val repository: SettingRepository,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, Unit>(ioDispatcher) {

    override suspend fun execute(unit: Unit) {
        repository.setTodayBriefingSkipToday()
    }

    suspend fun skipTodayBriefing() {
        invoke(Unit)
    }
}
