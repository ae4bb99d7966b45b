/*
 * Fetches the maximum file count from SettingRepository on the IO dispatcher, returning its Int as
 * is; callers reach it only through the base class invoke with Unit.
 */
package com.nhn.android.calendar.core.mobile.domain.setting

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetFileMaxCountUseCase @Inject constructor(
    private val repository: SettingRepository,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, Int>(ioDispatcher) {

    override suspend fun execute(unit: Unit): Int {
        return repository.getFileMaxCount()
    }
}
