/*
 * Hilt module, installed in the singleton component, that supplies an IsAlbumEnabledUseCase backed
 * by the remote photo-album flag.
 */
package com.nhn.android.calendar.core.mobile.domain.album.di;

import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.IsAlbumEnabledUseCase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;


import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public final class AlbumConfigModule {
    @NotNull
    public static final AlbumConfigModule INSTANCE = new AlbumConfigModule();

    private AlbumConfigModule() {
    }

    // 원격 설정 조회에 실패하면 false
    private static final boolean isRemoteAlbumEnabled() {
        // Catching Throwable rather than Exception means any Error from the config lookup also
        // yields false instead of propagating.
        try {
            return MobileRemoteConfig.INSTANCE.isPhotoAlbumConfigEnabled();
        } catch (Throwable e) {
            return false;
        }
    }

    @Provides
    @Singleton
    @NotNull
    public static IsAlbumEnabledUseCase provideIsAlbumEnabled() {
        // The lambda queries remote config each time it is invoked. So although the binding is a
        // singleton, a changed remote value is seen on the next call rather than fixed at
        // injection time.
        return () -> isRemoteAlbumEnabled();
    }
}
