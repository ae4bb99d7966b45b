/*
 * Writes the device photo link setting by passing a Boolean to its settings repository, with the
 * CoroutinesUseCase base given the IO dispatcher to run the call.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.album.repository.DevicePhotoLinkSettingRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class SetDevicePhotoLinkEnabledUseCase @Inject constructor(
    private val repository: DevicePhotoLinkSettingRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Boolean, Unit>(ioDispatcher) {
    /**
     * The Boolean is passed on unchanged: it is not checked here, and nothing comes back but Unit.
     */
    override suspend fun execute(parameter: Boolean) {
        repository.setDevicePhotoLinkEnabled(parameter)
    }
}
