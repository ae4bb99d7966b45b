package com.nhn.android.calendar.core.mobile.domain.album.repository

import kotlinx.coroutines.flow.Flow

/**
 * 기기 사진 연동 설정을 읽고 저장하는 repository Interface.
 */
interface DevicePhotoLinkSettingRepository {
    /** 기기 사진 연동 설정을 관찰한다. */
    fun observeDevicePhotoLinkEnabled(): Flow<Boolean>

    /** 기기 사진 연동 설정을 저장한다. */
    suspend fun setDevicePhotoLinkEnabled(enabled: Boolean)
}
