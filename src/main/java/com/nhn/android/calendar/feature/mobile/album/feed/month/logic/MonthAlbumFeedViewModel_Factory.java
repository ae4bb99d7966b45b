/*
 * Builds MonthAlbumFeedViewModel for Dagger from three dependency providers. get resolves each
 * provider on every call, in the order date handler, calendar-id use case, photos use case, and
 * passes the results to newInstance. create and createFromJavax only wrap the providers, and
 * nothing is resolved until get runs.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic;

import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumPhotosUseCase;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumSelectedCalendarIdsUseCase;
import com.nhn.android.calendar.feature.mobile.album.logic.SelectedDateHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MonthAlbumFeedViewModel_Factory implements Factory<MonthAlbumFeedViewModel> {
    /**
     * Providers are stored rather than instances, so each dependency is looked up again on every
     * get call.
     */
    private final Provider<SelectedDateHandler> selectedDateHandler;
    private final Provider<GetAlbumSelectedCalendarIdsUseCase> albumSelectedCalendarIdsUseCase;
    private final Provider<GetAlbumPhotosUseCase> albumPhotosUseCase;

    public MonthAlbumFeedViewModel_Factory(Provider<SelectedDateHandler> selectedDateHandler,
            Provider<GetAlbumSelectedCalendarIdsUseCase> albumSelectedCalendarIdsUseCase,
            Provider<GetAlbumPhotosUseCase> albumPhotosUseCase) {
        this.selectedDateHandler = selectedDateHandler;
        this.albumSelectedCalendarIdsUseCase = albumSelectedCalendarIdsUseCase;
        this.albumPhotosUseCase = albumPhotosUseCase;
    }

    @Override
    public MonthAlbumFeedViewModel get() {
        // Nothing is cached here, so each call returns a new view model built from freshly
        // resolved dependencies.
        return newInstance(selectedDateHandler.get(), albumSelectedCalendarIdsUseCase.get(), albumPhotosUseCase.get());
    }

    public static MonthAlbumFeedViewModel_Factory create(Provider<SelectedDateHandler> selectedDateHandler, Provider<GetAlbumSelectedCalendarIdsUseCase> albumSelectedCalendarIdsUseCase, Provider<GetAlbumPhotosUseCase> albumPhotosUseCase) {
        return new MonthAlbumFeedViewModel_Factory(selectedDateHandler, albumSelectedCalendarIdsUseCase, albumPhotosUseCase);
    }

    public static MonthAlbumFeedViewModel_Factory createFromJavax(javax.inject.Provider<SelectedDateHandler> selectedDateHandler, javax.inject.Provider<GetAlbumSelectedCalendarIdsUseCase> albumSelectedCalendarIdsUseCase, javax.inject.Provider<GetAlbumPhotosUseCase> albumPhotosUseCase) {
        // Adapts javax.inject providers with Providers.asDaggerProvider, so callers holding either
        // provider type end up with the same factory.
        return new MonthAlbumFeedViewModel_Factory(Providers.asDaggerProvider(selectedDateHandler), Providers.asDaggerProvider(albumSelectedCalendarIdsUseCase), Providers.asDaggerProvider(albumPhotosUseCase));
    }

    /**
     * The only place the constructor is called, so the argument order here must follow the
     * constructor's parameter order.
     */
    public static MonthAlbumFeedViewModel newInstance(SelectedDateHandler selectedDateHandler, GetAlbumSelectedCalendarIdsUseCase albumSelectedCalendarIdsUseCase, GetAlbumPhotosUseCase albumPhotosUseCase) {
        return new MonthAlbumFeedViewModel(selectedDateHandler, albumSelectedCalendarIdsUseCase, albumPhotosUseCase);
    }
}
