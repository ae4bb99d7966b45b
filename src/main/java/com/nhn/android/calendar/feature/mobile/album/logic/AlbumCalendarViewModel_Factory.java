/*
 * Builds AlbumCalendarViewModel for Dagger from five providers: album calendars, the device photo
 * link enabled flow, its setter, album preferences and an IO dispatcher. get resolves every
 * provider on each call and passes the results to newInstance in constructor order. create and
 * createFromJavax only store the providers, so nothing is resolved until get runs, and no instance
 * is cached between calls.
 */
package com.nhn.android.calendar.feature.mobile.album.logic;

import com.nhn.android.calendar.core.mobile.datastore.AlbumPreference;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetDevicePhotoLinkEnabledFlowUseCase;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.SetDevicePhotoLinkEnabledUseCase;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetAlbumCalendarsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class AlbumCalendarViewModel_Factory implements Factory<AlbumCalendarViewModel> {
    /**
     * Stored as providers so each dependency, including the dispatcher, is looked up again every
     * time get builds a view model.
     */
    private final Provider<GetAlbumCalendarsUseCase> getAlbumCalendarsUseCase;
    private final Provider<GetDevicePhotoLinkEnabledFlowUseCase> devicePhotoLinkEnabledFlowUseCase;
    private final Provider<SetDevicePhotoLinkEnabledUseCase> setDevicePhotoLinkEnabledUseCase;
    private final Provider<AlbumPreference> albumPreference;
    private final Provider<CoroutineDispatcher> ioDispatcher;

    public AlbumCalendarViewModel_Factory(Provider<GetAlbumCalendarsUseCase> getAlbumCalendarsUseCase,
            Provider<GetDevicePhotoLinkEnabledFlowUseCase> devicePhotoLinkEnabledFlowUseCase,
            Provider<SetDevicePhotoLinkEnabledUseCase> setDevicePhotoLinkEnabledUseCase,
            Provider<AlbumPreference> albumPreference, Provider<CoroutineDispatcher> ioDispatcher) {
        this.getAlbumCalendarsUseCase = getAlbumCalendarsUseCase;
        this.devicePhotoLinkEnabledFlowUseCase = devicePhotoLinkEnabledFlowUseCase;
        this.setDevicePhotoLinkEnabledUseCase = setDevicePhotoLinkEnabledUseCase;
        this.albumPreference = albumPreference;
        this.ioDispatcher = ioDispatcher;
    }

    @Override
    public AlbumCalendarViewModel get() {
        // Resolves all five dependencies in constructor order; if any provider fails, no view
        // model is built.
        return newInstance(getAlbumCalendarsUseCase.get(), devicePhotoLinkEnabledFlowUseCase.get(), setDevicePhotoLinkEnabledUseCase.get(), albumPreference.get(), ioDispatcher.get());
    }

    public static AlbumCalendarViewModel_Factory create(Provider<GetAlbumCalendarsUseCase> getAlbumCalendarsUseCase, Provider<GetDevicePhotoLinkEnabledFlowUseCase> devicePhotoLinkEnabledFlowUseCase, Provider<SetDevicePhotoLinkEnabledUseCase> setDevicePhotoLinkEnabledUseCase, Provider<AlbumPreference> albumPreference, Provider<CoroutineDispatcher> ioDispatcher) {
        return new AlbumCalendarViewModel_Factory(getAlbumCalendarsUseCase, devicePhotoLinkEnabledFlowUseCase, setDevicePhotoLinkEnabledUseCase, albumPreference, ioDispatcher);
    }

    public static AlbumCalendarViewModel_Factory createFromJavax(javax.inject.Provider<GetAlbumCalendarsUseCase> getAlbumCalendarsUseCase, javax.inject.Provider<GetDevicePhotoLinkEnabledFlowUseCase> devicePhotoLinkEnabledFlowUseCase, javax.inject.Provider<SetDevicePhotoLinkEnabledUseCase> setDevicePhotoLinkEnabledUseCase, javax.inject.Provider<AlbumPreference> albumPreference, javax.inject.Provider<CoroutineDispatcher> ioDispatcher) {
        // Wraps each javax.inject provider with Providers.asDaggerProvider, so both entry points
        // produce the same factory.
        return new AlbumCalendarViewModel_Factory(Providers.asDaggerProvider(getAlbumCalendarsUseCase), Providers.asDaggerProvider(devicePhotoLinkEnabledFlowUseCase), Providers.asDaggerProvider(setDevicePhotoLinkEnabledUseCase), Providers.asDaggerProvider(albumPreference), Providers.asDaggerProvider(ioDispatcher));
    }

    /**
     * The single call site of the constructor, so a change to the constructor's parameters must be
     * mirrored here and in get.
     */
    public static AlbumCalendarViewModel newInstance(GetAlbumCalendarsUseCase getAlbumCalendarsUseCase, GetDevicePhotoLinkEnabledFlowUseCase devicePhotoLinkEnabledFlowUseCase, SetDevicePhotoLinkEnabledUseCase setDevicePhotoLinkEnabledUseCase, AlbumPreference albumPreference, CoroutineDispatcher ioDispatcher) {
        return new AlbumCalendarViewModel(getAlbumCalendarsUseCase, devicePhotoLinkEnabledFlowUseCase, setDevicePhotoLinkEnabledUseCase, albumPreference, ioDispatcher);
    }
}
