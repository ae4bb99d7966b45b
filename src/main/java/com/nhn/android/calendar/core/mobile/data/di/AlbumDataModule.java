/*
 * Tells Dagger which data-layer class to hand out when code asks for one of the album domain
 * repository interfaces. Each abstract @Binds method takes the implementation as its one parameter
 * and returns the interface, so no body is needed, but the implementation must itself be
 * injectable. The module is installed in the application-wide SingletonComponent, so its bindings
 * are visible everywhere in that component.
 */
package com.nhn.android.calendar.core.mobile.data.di;

import com.nhn.android.calendar.core.mobile.data.repository.DefaultAlbumCalendarSelectionRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultAlbumNudgeDismissRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultAlbumOnboardingRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultAlbumPhotoRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultDevicePhotoLinkSettingRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultDevicePhotoRepository;
import com.nhn.android.calendar.core.mobile.domain.album.DevicePhotoRepository;
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumCalendarSelectionRepository;
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumNudgeDismissRepository;
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumOnboardingRepository;
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumPhotoRepository;
import com.nhn.android.calendar.core.mobile.domain.album.repository.DevicePhotoLinkSettingRepository;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * Album 관련 Domain 인터페이스를 Data 구현체와 연결하는 Hilt 바인딩 모듈.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public abstract class AlbumDataModule {

    @Binds
    @NotNull
    @Singleton
    public abstract DevicePhotoRepository bindDevicePhotoRepository(
            @NotNull DefaultDevicePhotoRepository impl
    );

    @Binds
    @NotNull
    @Singleton
    public abstract AlbumOnboardingRepository bindAlbumOnboardingRepository(
            @NotNull DefaultAlbumOnboardingRepository impl
    );

    @Binds
    @NotNull
    @Singleton
    public abstract AlbumPhotoRepository bindAlbumPhotoRepository(
            @NotNull DefaultAlbumPhotoRepository impl
    );

    @Binds
    @NotNull
    @Singleton
    public abstract DevicePhotoLinkSettingRepository bindDevicePhotoLinkSettingRepository(
            @NotNull DefaultDevicePhotoLinkSettingRepository impl
    );

    @Binds
    @NotNull
    public abstract AlbumNudgeDismissRepository bindAlbumNudgeDismissRepository(
            @NotNull DefaultAlbumNudgeDismissRepository impl
    );

    @Binds
    @NotNull
    public abstract AlbumCalendarSelectionRepository bindAlbumCalendarSelectionRepository(
            @NotNull DefaultAlbumCalendarSelectionRepository impl
    );

}
