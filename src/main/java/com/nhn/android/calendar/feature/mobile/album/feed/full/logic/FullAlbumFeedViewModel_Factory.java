/*
 * Builds a FullAlbumFeedViewModel from four dependencies: a selected-date handler and use cases
 * for paged album photos, per-date photo counts and selected calendar ids. The class holds one
 * provider per dependency, and each get() call pulls a value from all four and passes them to
 * newInstance, which calls the view model constructor. The create and createFromJavaxProviders
 * methods are the two ways to build the factory, and the second accepts javax.inject providers.
 * Because values are fetched on every get() call, whether instances are shared between view models
 * depends on how each provider is scoped.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.full.logic;

import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumPhotoDateCountsUseCase;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumPhotoPagingDataUseCase;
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
public final class FullAlbumFeedViewModel_Factory implements Factory<FullAlbumFeedViewModel> {
  /**
   * The four providers are kept unresolved and are only asked for values inside get(), so building
   * the factory does not create any dependency.
   */
  private final Provider<SelectedDateHandler> selectedDateHandlerProvider;

  private final Provider<GetAlbumPhotoPagingDataUseCase> pagingDataUseCaseProvider;

  private final Provider<GetAlbumPhotoDateCountsUseCase> dateCountsUseCaseProvider;

  private final Provider<GetAlbumSelectedCalendarIdsUseCase> selectedCalendarIdsUseCaseProvider;

  public FullAlbumFeedViewModel_Factory(
      Provider<SelectedDateHandler> selectedDateHandlerProvider,
      Provider<GetAlbumPhotoPagingDataUseCase> pagingDataUseCaseProvider,
      Provider<GetAlbumPhotoDateCountsUseCase> dateCountsUseCaseProvider,
      Provider<GetAlbumSelectedCalendarIdsUseCase> selectedCalendarIdsUseCaseProvider) {
    this.selectedDateHandlerProvider = selectedDateHandlerProvider;
    this.pagingDataUseCaseProvider = pagingDataUseCaseProvider;
    this.dateCountsUseCaseProvider = dateCountsUseCaseProvider;
    this.selectedCalendarIdsUseCaseProvider = selectedCalendarIdsUseCaseProvider;
  }

  @Override
  public FullAlbumFeedViewModel get() {
    // The argument order must match the view model constructor: date handler, paging data, date
    // counts, then selected calendar ids. Each call produces a new view model.
    return newInstance(selectedDateHandlerProvider.get(), pagingDataUseCaseProvider.get(), dateCountsUseCaseProvider.get(), selectedCalendarIdsUseCaseProvider.get());
  }

  public static FullAlbumFeedViewModel_Factory create(
      Provider<SelectedDateHandler> selectedDateHandlerProvider,
      Provider<GetAlbumPhotoPagingDataUseCase> pagingDataUseCaseProvider,
      Provider<GetAlbumPhotoDateCountsUseCase> dateCountsUseCaseProvider,
      Provider<GetAlbumSelectedCalendarIdsUseCase> selectedCalendarIdsUseCaseProvider) {
    return new FullAlbumFeedViewModel_Factory(selectedDateHandlerProvider, pagingDataUseCaseProvider, dateCountsUseCaseProvider, selectedCalendarIdsUseCaseProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the factory stores only
   * dagger.internal.Provider fields.
   */
  public static FullAlbumFeedViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SelectedDateHandler> selectedDateHandlerProvider,
      javax.inject.Provider<GetAlbumPhotoPagingDataUseCase> pagingDataUseCaseProvider,
      javax.inject.Provider<GetAlbumPhotoDateCountsUseCase> dateCountsUseCaseProvider,
      javax.inject.Provider<GetAlbumSelectedCalendarIdsUseCase> selectedCalendarIdsUseCaseProvider) {
    return new FullAlbumFeedViewModel_Factory(Providers.asDaggerProvider(selectedDateHandlerProvider), Providers.asDaggerProvider(pagingDataUseCaseProvider), Providers.asDaggerProvider(dateCountsUseCaseProvider), Providers.asDaggerProvider(selectedCalendarIdsUseCaseProvider));
  }

  /**
   * Constructs the view model directly from ready instances, skipping the providers. get() also
   * ends here, so a change to the constructor signature only needs matching here and in the get()
   * argument list.
   */
  public static FullAlbumFeedViewModel newInstance(SelectedDateHandler selectedDateHandler,
      GetAlbumPhotoPagingDataUseCase pagingDataUseCase,
      GetAlbumPhotoDateCountsUseCase dateCountsUseCase,
      GetAlbumSelectedCalendarIdsUseCase selectedCalendarIdsUseCase) {
    return new FullAlbumFeedViewModel(selectedDateHandler, pagingDataUseCase, dateCountsUseCase, selectedCalendarIdsUseCase);
  }
}
