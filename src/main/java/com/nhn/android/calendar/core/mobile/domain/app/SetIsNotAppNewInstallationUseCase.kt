/*
 * Clears the new-installation flag through AppRepository.setNotNewInstallation, built like
 * IsNewInstallationUseCase with a Unit parameter and result and an IO dispatcher that defaults to
 * Dispatchers.IO.
 */
package com.nhn.android.calendar.core.mobile.domain.app

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SetIsNotAppNewInstallationUseCase @Inject constructor(
    private val appRepository: AppRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CoroutinesUseCase<Unit, Unit>(ioDispatcher) {
    override suspend fun execute(param: Unit) {
        appRepository.setNotNewInstallation()
    }
}
