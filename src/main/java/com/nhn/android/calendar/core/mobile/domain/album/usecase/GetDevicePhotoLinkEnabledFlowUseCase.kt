/*
 * Exposes the repository's device photo link enabled flag as a Flow of Boolean and passes it
 * through without any transformation.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import com.nhn.android.calendar.core.mobile.domain.album.repository.DevicePhotoLinkSettingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDevicePhotoLinkEnabledFlowUseCase @Inject constructor(
    private val repository: DevicePhotoLinkSettingRepository,
) {

    fun observeEnabled(): Flow<Boolean> {
        return repository.observeDevicePhotoLinkEnabled()
    }
}
