/*
 * Dagger factory for GetAlbumAttachTargetsUseCase, which needs AlbumScheduleStore and
 * GetAlbumSelectedCalendarIdsUseCase. get() resolves both in that order and calls newInstance; the
 * create overloads differ only in provider type. Empty scope metadata means each request gets a
 * new use case.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAlbumAttachTargetsUseCase_Factory implements Factory<GetAlbumAttachTargetsUseCase> {
  /**
   * The shared store binding from which the use case is built.
   */
  private final Provider<AlbumScheduleStore> scheduleStoreProvider;

  /**
   * Supplies the selected calendar IDs that the use case receives alongside the store.
   */
  private final Provider<GetAlbumSelectedCalendarIdsUseCase> selectedCalendarIdsUseCaseProvider;

  public GetAlbumAttachTargetsUseCase_Factory(
      Provider<AlbumScheduleStore> scheduleStoreProvider,
      Provider<GetAlbumSelectedCalendarIdsUseCase> selectedCalendarIdsUseCaseProvider) {
    this.scheduleStoreProvider = scheduleStoreProvider;
    this.selectedCalendarIdsUseCaseProvider = selectedCalendarIdsUseCaseProvider;
  }

  @Override
  public GetAlbumAttachTargetsUseCase get() {
    // Store first, then the selected-IDs use case, matching the constructor.
    return newInstance(scheduleStoreProvider.get(), selectedCalendarIdsUseCaseProvider.get());
  }

  public static GetAlbumAttachTargetsUseCase_Factory create(
      Provider<AlbumScheduleStore> scheduleStoreProvider,
      Provider<GetAlbumSelectedCalendarIdsUseCase> selectedCalendarIdsUseCaseProvider) {
    return new GetAlbumAttachTargetsUseCase_Factory(scheduleStoreProvider, selectedCalendarIdsUseCaseProvider);
  }

  public static GetAlbumAttachTargetsUseCase_Factory create(
      javax.inject.Provider<AlbumScheduleStore> scheduleStoreProvider,
      javax.inject.Provider<GetAlbumSelectedCalendarIdsUseCase> selectedCalendarIdsUseCaseProvider) {
    // Both javax.inject providers are adapted with Providers.asDaggerProvider in constructor
    // order.
    return new GetAlbumAttachTargetsUseCase_Factory(Providers.asDaggerProvider(scheduleStoreProvider), Providers.asDaggerProvider(selectedCalendarIdsUseCaseProvider));
  }

  public static GetAlbumAttachTargetsUseCase newInstance(AlbumScheduleStore scheduleStore,
      GetAlbumSelectedCalendarIdsUseCase selectedCalendarIdsUseCase) {
    // Builds the use case directly from ready instances, bypassing providers.
    return new GetAlbumAttachTargetsUseCase(scheduleStore, selectedCalendarIdsUseCase);
  }
}
