/*
 * Asks AppRepository whether the app counts as a new installation, as a coroutine use case with no
 * input that hands its base the injected IO dispatcher, or Dispatchers.IO when none is given.
 */
package com.nhn.android.calendar.core.mobile.domain.app

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class IsNewInstallationUseCase @Inject constructor(
    private val appRepository: AppRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CoroutinesUseCase<Unit, Boolean>(ioDispatcher) {
    override suspend fun execute(param: Unit): Boolean {
        return appRepository.isNewInstallation()
    }
}
