/*
 * Builds PhotoViewerViewModel from seven dependencies: the application context, a saved-state
 * handle, use cases for selected calendar ids, photos with schedules and paged photo data, a file
 * repository and the IO coroutine dispatcher. Each dependency comes through its own provider,
 * stored in a field. get() takes one value from every provider and passes them to newInstance,
 * which calls the view-model constructor in a fixed argument order. The factory can be built with
 * create or with createFromJavax, which first wraps javax providers. newInstance can also be
 * called directly when the dependencies are already at hand.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.logic;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumPhotoWithSchedulePagingDataUseCase;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumPhotosWithScheduleUseCase;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumSelectedCalendarIdsUseCase;
import com.nhn.android.calendar.core.mobile.domain.file.FileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier list marks two bindings that are not plain types: the Context must be the
 * application context, and the dispatcher must be the one qualified as the IO dispatcher.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.nhn.android.calendar.core.common.di.IoDispatcher"
})
@DaggerGenerated
public final class PhotoViewerViewModel_Factory implements Factory<PhotoViewerViewModel> {
  // The constructor only stores providers. Nothing is resolved until get() runs, so dependencies
  // are fetched each time a view model is created, not when the factory is built.
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetAlbumSelectedCalendarIdsUseCase> selectedCalendarIdsUseCaseProvider;

  private final Provider<GetAlbumPhotosWithScheduleUseCase> photosWithScheduleUseCaseProvider;

  private final Provider<GetAlbumPhotoWithSchedulePagingDataUseCase> pagingDataUseCaseProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PhotoViewerViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAlbumSelectedCalendarIdsUseCase> selectedCalendarIdsUseCaseProvider,
      Provider<GetAlbumPhotosWithScheduleUseCase> photosWithScheduleUseCaseProvider,
      Provider<GetAlbumPhotoWithSchedulePagingDataUseCase> pagingDataUseCaseProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.selectedCalendarIdsUseCaseProvider = selectedCalendarIdsUseCaseProvider;
    this.photosWithScheduleUseCaseProvider = photosWithScheduleUseCaseProvider;
    this.pagingDataUseCaseProvider = pagingDataUseCaseProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PhotoViewerViewModel get() {
    // Every call builds a new view model, because the factory does no caching. Providers are read
    // in constructor-parameter order.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), selectedCalendarIdsUseCaseProvider.get(), photosWithScheduleUseCaseProvider.get(), pagingDataUseCaseProvider.get(), fileRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  // create is a plain wrapper over the constructor, provided as a static entry point.
  public static PhotoViewerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAlbumSelectedCalendarIdsUseCase> selectedCalendarIdsUseCaseProvider,
      Provider<GetAlbumPhotosWithScheduleUseCase> photosWithScheduleUseCaseProvider,
      Provider<GetAlbumPhotoWithSchedulePagingDataUseCase> pagingDataUseCaseProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PhotoViewerViewModel_Factory(contextProvider, savedStateHandleProvider, selectedCalendarIdsUseCaseProvider, photosWithScheduleUseCaseProvider, pagingDataUseCaseProvider, fileRepositoryProvider, ioDispatcherProvider);
  }

  public static PhotoViewerViewModel_Factory createFromJavax(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetAlbumSelectedCalendarIdsUseCase> selectedCalendarIdsUseCaseProvider,
      javax.inject.Provider<GetAlbumPhotosWithScheduleUseCase> photosWithScheduleUseCaseProvider,
      javax.inject.Provider<GetAlbumPhotoWithSchedulePagingDataUseCase> pagingDataUseCaseProvider,
      javax.inject.Provider<FileRepository> fileRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each javax provider is adapted with asDaggerProvider, so this path ends in the same
    // constructor as create.
    return new PhotoViewerViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(selectedCalendarIdsUseCaseProvider), Providers.asDaggerProvider(photosWithScheduleUseCaseProvider), Providers.asDaggerProvider(pagingDataUseCaseProvider), Providers.asDaggerProvider(fileRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  // Static, so callers can build the view model from values they already hold, without any
  // providers.
  public static PhotoViewerViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      GetAlbumSelectedCalendarIdsUseCase selectedCalendarIdsUseCase,
      GetAlbumPhotosWithScheduleUseCase photosWithScheduleUseCase,
      GetAlbumPhotoWithSchedulePagingDataUseCase pagingDataUseCase,
      FileRepository fileRepository, CoroutineDispatcher ioDispatcher) {
    // The argument order follows the PhotoViewerViewModel constructor. Changing that constructor
    // requires changing this call, get() and the provider fields together.
    return new PhotoViewerViewModel(context, savedStateHandle, selectedCalendarIdsUseCase, photosWithScheduleUseCase, pagingDataUseCase, fileRepository, ioDispatcher);
  }
}
