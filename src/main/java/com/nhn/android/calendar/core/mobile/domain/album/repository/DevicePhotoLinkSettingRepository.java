package com.nhn.android.calendar.core.mobile.domain.album.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 기기 사진 연동 설정을 읽고 저장하는 repository Interface.
 */
public interface DevicePhotoLinkSettingRepository {

    /** 기기 사진 연동 설정을 관찰한다. */
    @NotNull
    Flow<Boolean> observeDevicePhotoLinkEnabled();

    /** 기기 사진 연동 설정을 저장한다. */
    @Nullable
    Object setDevicePhotoLinkEnabled(boolean enabled, @NotNull Continuation<? super Unit> continuation);

}
