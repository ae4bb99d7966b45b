/*
 * Exposes the device-photo link toggle stored in DevicePhotoPreference. Observation runs its
 * upstream work on the IO dispatcher, while the setter delegates directly in the caller's context.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.datastore.DevicePhotoPreference
import com.nhn.android.calendar.core.mobile.domain.album.repository.DevicePhotoLinkSettingRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class DefaultDevicePhotoLinkSettingRepository @Inject constructor(
    private val devicePhotoPreference: DevicePhotoPreference,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : DevicePhotoLinkSettingRepository {
    /**
     * flowOn moves only the preference flow's upstream work to ioDispatcher, and collectors still
     * receive values in their own context.
     */
    override fun observeDevicePhotoLinkEnabled(): Flow<Boolean> =
        devicePhotoPreference.observeDevicePhotoLinkEnabled().flowOn(ioDispatcher)

    override suspend fun setDevicePhotoLinkEnabled(enabled: Boolean) {
        devicePhotoPreference.setDevicePhotoLinkEnabled(enabled)
    }
}
