/*
 * Reads the summary length limit from SettingRepository on the IO dispatcher and returns that Int
 * unchanged; there is no wrapper method, so callers use invoke with Unit.
 */
package com.nhn.android.calendar.core.mobile.domain.setting

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetSummaryLengthUseCase @Inject constructor(
    private val repository: SettingRepository,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, Int>(ioDispatcher) {

    override suspend fun execute(unit: Unit): Int {
        return repository.getSummaryLength()
    }
}
