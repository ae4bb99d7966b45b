/*
 * Builds GetAlbumSelectedCalendarIdsUseCase from two dependencies, a GetAlbumCalendarsUseCase and
 * an AlbumCalendarSelectionRepository, each supplied by its own provider. Both providers are
 * stored at construction and only called in get(), which passes the two results to newInstance in
 * constructor order. create accepts Dagger providers directly, while createFromJavax adapts
 * javax.inject providers first.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumCalendarSelectionRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetAlbumCalendarsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAlbumSelectedCalendarIdsUseCase_Factory implements Factory<GetAlbumSelectedCalendarIdsUseCase> {
  /**
   * Source of the calendars use case, the first constructor argument.
   */
  private final Provider<GetAlbumCalendarsUseCase> calendarsProvider;

  /**
   * Source of the selection repository, the second constructor argument.
   */
  private final Provider<AlbumCalendarSelectionRepository> selectionRepositoryProvider;

  public GetAlbumSelectedCalendarIdsUseCase_Factory(
      Provider<GetAlbumCalendarsUseCase> calendarsProvider,
      Provider<AlbumCalendarSelectionRepository> selectionRepositoryProvider) {
    this.calendarsProvider = calendarsProvider;
    this.selectionRepositoryProvider = selectionRepositoryProvider;
  }

  @Override
  public GetAlbumSelectedCalendarIdsUseCase get() {
    // Java evaluates arguments left to right, so on each call the calendars use case is fetched
    // before the selection repository, and a new use case is built from both.
    return newInstance(calendarsProvider.get(), selectionRepositoryProvider.get());
  }

  public static GetAlbumSelectedCalendarIdsUseCase_Factory createFromJavax(
      javax.inject.Provider<GetAlbumCalendarsUseCase> calendarsProvider,
      javax.inject.Provider<AlbumCalendarSelectionRepository> selectionRepositoryProvider) {
    // Each javax.inject provider is adapted separately with Providers.asDaggerProvider, keeping
    // the calendars provider first and the selection repository provider second.
    return new GetAlbumSelectedCalendarIdsUseCase_Factory(Providers.asDaggerProvider(calendarsProvider), Providers.asDaggerProvider(selectionRepositoryProvider));
  }

  public static GetAlbumSelectedCalendarIdsUseCase_Factory create(
      Provider<GetAlbumCalendarsUseCase> calendarsProvider,
      Provider<AlbumCalendarSelectionRepository> selectionRepositoryProvider) {
    return new GetAlbumSelectedCalendarIdsUseCase_Factory(calendarsProvider, selectionRepositoryProvider);
  }

  public static GetAlbumSelectedCalendarIdsUseCase newInstance(
      GetAlbumCalendarsUseCase calendarsUseCase,
      AlbumCalendarSelectionRepository selectionRepository) {
    // Argument order matches the constructor: calendars use case first, selection repository
    // second.
    return new GetAlbumSelectedCalendarIdsUseCase(calendarsUseCase, selectionRepository);
  }
}
