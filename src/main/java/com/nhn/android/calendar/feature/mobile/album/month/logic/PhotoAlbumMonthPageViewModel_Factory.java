/*
 * Builds PhotoAlbumMonthPageViewModel for Dagger from six providers: the saved state handle, the
 * selected-date handler, and the use cases or store for selected calendar ids, representative
 * photos, holidays and album schedules. The create and createFromJavax methods wrap the providers
 * in a new factory, and createFromJavax first adapts each javax.inject provider to a Dagger
 * provider. get() resolves one value from each provider on every call and passes them to
 * newInstance, so each call constructs a new view model. Arguments pass by position, so the
 * parameter order of the constructor, both create methods, newInstance and the view model
 * constructor must stay in step.
 */
package com.nhn.android.calendar.feature.mobile.album.month.logic;

import androidx.lifecycle.SavedStateHandle;

import com.nhn.android.calendar.core.mobile.domain.album.usecase.AlbumScheduleStore;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumSelectedCalendarIdsUseCase;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetRepresentativePhotosUseCase;
import com.nhn.android.calendar.core.mobile.domain.annual.GetHolidaysUseCase;
import com.nhn.android.calendar.feature.mobile.album.logic.SelectedDateHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PhotoAlbumMonthPageViewModel_Factory implements Factory<PhotoAlbumMonthPageViewModel> {
    /**
     * Fields are declared in a different order from the constructor parameters. They are assigned
     * by name, so this order does not matter. Callers depend only on the constructor's parameter
     * order.
     */
    private final Provider<GetAlbumSelectedCalendarIdsUseCase> getAlbumSelectedCalendarIdsUseCaseProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<GetRepresentativePhotosUseCase> getRepresentativePhotosUseCaseProvider;
    private final Provider<GetHolidaysUseCase> getHolidaysUseCaseProvider;
    private final Provider<AlbumScheduleStore> albumScheduleStoreProvider;
    private final Provider<SelectedDateHandler> selectedDateHandlerProvider;

    /**
     * Only stores the providers and calls none of them. Nothing is resolved until get() runs, so a
     * missing binding surfaces there rather than here.
     */
    public PhotoAlbumMonthPageViewModel_Factory(
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<SelectedDateHandler> selectedDateHandlerProvider,
            Provider<GetAlbumSelectedCalendarIdsUseCase> getAlbumSelectedCalendarIdsUseCaseProvider,
            Provider<GetRepresentativePhotosUseCase> getRepresentativePhotosUseCaseProvider,
            Provider<GetHolidaysUseCase> getHolidaysUseCaseProvider,
            Provider<AlbumScheduleStore> albumScheduleStoreProvider
    ) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.selectedDateHandlerProvider = selectedDateHandlerProvider;
        this.getAlbumSelectedCalendarIdsUseCaseProvider = getAlbumSelectedCalendarIdsUseCaseProvider;
        this.getRepresentativePhotosUseCaseProvider = getRepresentativePhotosUseCaseProvider;
        this.getHolidaysUseCaseProvider = getHolidaysUseCaseProvider;
        this.albumScheduleStoreProvider = albumScheduleStoreProvider;
    }

    /**
     * The first parameter is a saved state handle provider despite its short name. It is passed
     * straight through by position, so swapping two same-shaped parameters would compile but
     * inject the wrong values.
     */
    public static PhotoAlbumMonthPageViewModel_Factory create(
            Provider<SavedStateHandle> provider,
            Provider<SelectedDateHandler> selectedDateHandlerProvider,
            Provider<GetAlbumSelectedCalendarIdsUseCase> getAlbumSelectedCalendarIdsUseCaseProvider,
            Provider<GetRepresentativePhotosUseCase> getRepresentativePhotosUseCaseProvider,
            Provider<GetHolidaysUseCase> getHolidaysUseCaseProvider,
            Provider<AlbumScheduleStore> albumScheduleStoreProvider
    ) {
        return new PhotoAlbumMonthPageViewModel_Factory(
                provider,
                selectedDateHandlerProvider,
                getAlbumSelectedCalendarIdsUseCaseProvider,
                getRepresentativePhotosUseCaseProvider,
                getHolidaysUseCaseProvider,
                albumScheduleStoreProvider
        );
    }

    /**
     * Each javax.inject provider is adapted with Providers.asDaggerProvider before being stored,
     * so get() behaves the same whichever entry point built the factory.
     */
    public static PhotoAlbumMonthPageViewModel_Factory createFromJavax(
            javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
            javax.inject.Provider<SelectedDateHandler> selectedDateHandlerProvider,
            javax.inject.Provider<GetAlbumSelectedCalendarIdsUseCase> getAlbumSelectedCalendarIdsUseCaseProvider,
            javax.inject.Provider<GetRepresentativePhotosUseCase> getRepresentativePhotosUseCaseProvider,
            javax.inject.Provider<GetHolidaysUseCase> getHolidaysUseCaseProvider,
            javax.inject.Provider<AlbumScheduleStore> albumScheduleStoreProvider
    ) {
        return new PhotoAlbumMonthPageViewModel_Factory(
                Providers.asDaggerProvider(savedStateHandleProvider),
                Providers.asDaggerProvider(selectedDateHandlerProvider),
                Providers.asDaggerProvider(getAlbumSelectedCalendarIdsUseCaseProvider),
                Providers.asDaggerProvider(getRepresentativePhotosUseCaseProvider),
                Providers.asDaggerProvider(getHolidaysUseCaseProvider),
                Providers.asDaggerProvider(albumScheduleStoreProvider)
        );
    }

    /**
     * Constructs the view model directly from already resolved instances and performs no lookups.
     * A change to the view model constructor's parameters must be mirrored here and in get().
     */
    public static PhotoAlbumMonthPageViewModel newInstance(
            SavedStateHandle savedStateHandle,
            SelectedDateHandler selectedDateHandler,
            GetAlbumSelectedCalendarIdsUseCase getAlbumSelectedCalendarIdsUseCase,
            GetRepresentativePhotosUseCase getRepresentativePhotosUseCase,
            GetHolidaysUseCase getHolidaysUseCase,
            AlbumScheduleStore albumScheduleStore
    ) {
        return new PhotoAlbumMonthPageViewModel(
                savedStateHandle,
                selectedDateHandler,
                getAlbumSelectedCalendarIdsUseCase,
                getRepresentativePhotosUseCase,
                getHolidaysUseCase,
                albumScheduleStore
        );
    }

    /**
     * Calls each provider's get() once, in the order of newInstance's parameters, on every
     * invocation. Whether the same dependency instance is shared between view models depends on
     * the providers, not on this factory.
     */
    @Override
    public PhotoAlbumMonthPageViewModel get() {
        return newInstance(
                savedStateHandleProvider.get(),
                selectedDateHandlerProvider.get(),
                getAlbumSelectedCalendarIdsUseCaseProvider.get(),
                getRepresentativePhotosUseCaseProvider.get(),
                getHolidaysUseCaseProvider.get(),
                albumScheduleStoreProvider.get()
        );
    }
}
