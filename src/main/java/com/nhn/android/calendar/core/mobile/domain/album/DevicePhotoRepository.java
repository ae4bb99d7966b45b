/*
 * Contract for reading photos stored on the device. The two Object-returning methods are Kotlin
 * suspend functions seen from Java: the caller passes a Continuation and gets back either the
 * result or the coroutine suspension marker.
 */
package com.nhn.android.calendar.core.mobile.domain.album;

import com.nhn.android.calendar.core.mobile.model.album.DevicePhoto;
import com.nhn.android.calendar.core.mobile.model.album.PhotoExif;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.ranges.LongRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 디바이스 사진 데이터 접근 추상화
 */
public interface DevicePhotoRepository {
    @Nullable
    Object getPhotosInRange(@NotNull LongRange timeRange, @NotNull Continuation<? super List<DevicePhoto>> continuation);

    @Nullable
    Object getPhotoExifByIds(@NotNull List<Long> ids, @NotNull Continuation<? super Map<Long, PhotoExif>> continuation);

    /**
     * This is a plain synchronous check and can be called without a coroutine.
     */
    boolean hasPhotoAccess();
}
