/*
 * Builds PhotoAlbumViewModel instances for Dagger from nine dependency providers. Either create
 * overload or the constructor stores the providers once. Each get() call then asks every provider
 * for a value and passes the results to provideViewModel, which calls the view model constructor
 * with the same nine values in the same order. The factory keeps no state beyond its final
 * provider references. Whether a dependency is fresh or shared across builds depends on how its
 * provider is bound, not on this class.
 */
package com.nhn.android.calendar.feature.mobile.album.logic;

import androidx.lifecycle.SavedStateHandle;

import com.nhn.android.calendar.core.mobile.domain.album.usecase.ClearRecommendedPhotosUseCase;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetDevicePhotoLinkEnabledFlowUseCase;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.ReloadAlbumSchedulesUseCase;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.SetAlbumBaseMonthUseCase;
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository;
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.GetRepeatMasterStartDateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoAlbumViewModel_Factory implements Factory<PhotoAlbumViewModel> {
  /**
   * Each of the nine provider fields is final and set only in the constructor. They are read only
   * inside get(), so dependencies are resolved each time a view model is built, not when the
   * factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * The factories for SelectedDateHandler and UploadedPhotoLocalUris carry ActivityRetainedScoped
   * scope metadata. A scoped binding handed in here therefore yields the component's single cached
   * instance to every view model built inside that scope.
   */
  private final Provider<SelectedDateHandler> selectedDateHandlerProvider;

  private final Provider<GetRepeatMasterStartDateUseCase> repeatMasterStartDateUseCaseProvider;

  private final Provider<SetAlbumBaseMonthUseCase> albumBaseMonthUseCaseProvider;

  private final Provider<GetDevicePhotoLinkEnabledFlowUseCase> devicePhotoLinkEnabledFlowUseCaseProvider;

  private final Provider<ClearRecommendedPhotosUseCase> clearRecommendedPhotosUseCaseProvider;

  private final Provider<ReloadAlbumSchedulesUseCase> reloadAlbumSchedulesUseCaseProvider;

  private final Provider<UploadedPhotoLocalUris> uploadedPhotoLocalUrisProvider;

  public PhotoAlbumViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SelectedDateHandler> selectedDateHandlerProvider,
      Provider<GetRepeatMasterStartDateUseCase> repeatMasterStartDateUseCaseProvider,
      Provider<SetAlbumBaseMonthUseCase> albumBaseMonthUseCaseProvider,
      Provider<GetDevicePhotoLinkEnabledFlowUseCase> devicePhotoLinkEnabledFlowUseCaseProvider,
      Provider<ClearRecommendedPhotosUseCase> clearRecommendedPhotosUseCaseProvider,
      Provider<ReloadAlbumSchedulesUseCase> reloadAlbumSchedulesUseCaseProvider,
      Provider<UploadedPhotoLocalUris> uploadedPhotoLocalUrisProvider) {
    // No argument is checked for null here. A null provider fails only later, when get() calls
    // .get() on it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.selectedDateHandlerProvider = selectedDateHandlerProvider;
    this.repeatMasterStartDateUseCaseProvider = repeatMasterStartDateUseCaseProvider;
    this.albumBaseMonthUseCaseProvider = albumBaseMonthUseCaseProvider;
    this.devicePhotoLinkEnabledFlowUseCaseProvider = devicePhotoLinkEnabledFlowUseCaseProvider;
    this.clearRecommendedPhotosUseCaseProvider = clearRecommendedPhotosUseCaseProvider;
    this.reloadAlbumSchedulesUseCaseProvider = reloadAlbumSchedulesUseCaseProvider;
    this.uploadedPhotoLocalUrisProvider = uploadedPhotoLocalUrisProvider;
  }

  @Override
  public PhotoAlbumViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, from
    // savedStateHandle to uploadedPhotoLocalUris. If any provider throws, the remaining ones are
    // not queried and no view model is created.
    return provideViewModel(savedStateHandleProvider.get(), configurationRepositoryProvider.get(), selectedDateHandlerProvider.get(), repeatMasterStartDateUseCaseProvider.get(), albumBaseMonthUseCaseProvider.get(), devicePhotoLinkEnabledFlowUseCaseProvider.get(), clearRecommendedPhotosUseCaseProvider.get(), reloadAlbumSchedulesUseCaseProvider.get(), uploadedPhotoLocalUrisProvider.get());
  }

  /**
   * This overload takes Dagger's own Provider type and passes the nine providers to the
   * constructor unchanged.
   */
  public static PhotoAlbumViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SelectedDateHandler> selectedDateHandlerProvider,
      Provider<GetRepeatMasterStartDateUseCase> repeatMasterStartDateUseCaseProvider,
      Provider<SetAlbumBaseMonthUseCase> albumBaseMonthUseCaseProvider,
      Provider<GetDevicePhotoLinkEnabledFlowUseCase> devicePhotoLinkEnabledFlowUseCaseProvider,
      Provider<ClearRecommendedPhotosUseCase> clearRecommendedPhotosUseCaseProvider,
      Provider<ReloadAlbumSchedulesUseCase> reloadAlbumSchedulesUseCaseProvider,
      Provider<UploadedPhotoLocalUris> uploadedPhotoLocalUrisProvider) {
    return new PhotoAlbumViewModel_Factory(savedStateHandleProvider, configurationRepositoryProvider, selectedDateHandlerProvider, repeatMasterStartDateUseCaseProvider, albumBaseMonthUseCaseProvider, devicePhotoLinkEnabledFlowUseCaseProvider, clearRecommendedPhotosUseCaseProvider, reloadAlbumSchedulesUseCaseProvider, uploadedPhotoLocalUrisProvider);
  }

  /**
   * This overload accepts javax.inject.Provider and wraps each one with
   * Providers.asDaggerProvider, so every field holds the same provider type. Overload resolution
   * picks between the two create methods by the static type of the arguments.
   */
  public static PhotoAlbumViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ConfigurationRepository> configurationRepositoryProvider,
      javax.inject.Provider<SelectedDateHandler> selectedDateHandlerProvider,
      javax.inject.Provider<GetRepeatMasterStartDateUseCase> repeatMasterStartDateUseCaseProvider,
      javax.inject.Provider<SetAlbumBaseMonthUseCase> albumBaseMonthUseCaseProvider,
      javax.inject.Provider<GetDevicePhotoLinkEnabledFlowUseCase> devicePhotoLinkEnabledFlowUseCaseProvider,
      javax.inject.Provider<ClearRecommendedPhotosUseCase> clearRecommendedPhotosUseCaseProvider,
      javax.inject.Provider<ReloadAlbumSchedulesUseCase> reloadAlbumSchedulesUseCaseProvider,
      javax.inject.Provider<UploadedPhotoLocalUris> uploadedPhotoLocalUrisProvider) {
    return new PhotoAlbumViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(configurationRepositoryProvider), Providers.asDaggerProvider(selectedDateHandlerProvider), Providers.asDaggerProvider(repeatMasterStartDateUseCaseProvider), Providers.asDaggerProvider(albumBaseMonthUseCaseProvider), Providers.asDaggerProvider(devicePhotoLinkEnabledFlowUseCaseProvider), Providers.asDaggerProvider(clearRecommendedPhotosUseCaseProvider), Providers.asDaggerProvider(reloadAlbumSchedulesUseCaseProvider), Providers.asDaggerProvider(uploadedPhotoLocalUrisProvider));
  }

  /**
   * This static method builds a view model directly from dependencies the caller already holds,
   * without a factory instance. All nine parameter types are distinct, so a reordered or
   * mismatched argument list fails to compile instead of silently swapping dependencies.
   */
  public static PhotoAlbumViewModel provideViewModel(SavedStateHandle savedStateHandle,
      ConfigurationRepository configurationRepository, SelectedDateHandler selectedDateHandler,
      GetRepeatMasterStartDateUseCase repeatMasterStartDateUseCase,
      SetAlbumBaseMonthUseCase albumBaseMonthUseCase,
      GetDevicePhotoLinkEnabledFlowUseCase devicePhotoLinkEnabledFlowUseCase,
      ClearRecommendedPhotosUseCase clearRecommendedPhotosUseCase,
      ReloadAlbumSchedulesUseCase reloadAlbumSchedulesUseCase,
      UploadedPhotoLocalUris uploadedPhotoLocalUris) {
    return new PhotoAlbumViewModel(savedStateHandle, configurationRepository, selectedDateHandler, repeatMasterStartDateUseCase, albumBaseMonthUseCase, devicePhotoLinkEnabledFlowUseCase, clearRecommendedPhotosUseCase, reloadAlbumSchedulesUseCase, uploadedPhotoLocalUris);
  }
}
