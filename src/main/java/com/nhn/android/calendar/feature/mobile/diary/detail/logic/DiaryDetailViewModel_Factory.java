/*
 * Builds DiaryDetailViewModel instances for dependency injection from eight providers, one for
 * each constructor argument. The constructor only stores the providers; each get call asks every
 * provider for a value and hands them to newInstance, so a new view model is created per call, and
 * whatever scoping the providers apply decides whether dependencies are shared between those view
 * models. Two create overloads accept either Dagger's Provider type or javax.inject.Provider,
 * adapting the latter with Providers.asDaggerProvider. newInstance lets a caller that already
 * holds every dependency build the view model without any providers.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic;

import androidx.lifecycle.SavedStateHandle;

import com.nhn.android.calendar.core.mobile.datastore.CoachMarkPreferences;
import com.nhn.android.calendar.core.mobile.domain.weather.WeatherRepository;
import com.nhn.android.calendar.core.mobile.file.ExternalStorageUtils;
import com.nhn.android.calendar.core.mobile.sticker.StickerManager;
import com.nhn.android.calendar.feature.mobile.file.document.logic.FilePicker;
import com.nhn.android.calendar.legacy.database.bo.Settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata marks this binding as unscoped, and the empty QualifierMetadata means
 * none of its inputs carries a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiaryDetailViewModel_Factory implements Factory<DiaryDetailViewModel> {
  /**
   * Providers are kept instead of resolved values, so dependencies are fetched only when get runs
   * and not when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DiaryUseCases> diaryUseCasesProvider;

  private final Provider<StickerManager> stickerManagerProvider;

  private final Provider<FilePicker> filePickerProvider;

  private final Provider<ExternalStorageUtils> externalStorageUtilsProvider;

  private final Provider<CoachMarkPreferences> coachMarkPreferencesProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  /**
   * Stores the providers without calling any of them, so building the factory never constructs a
   * dependency.
   */
  public DiaryDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DiaryUseCases> diaryUseCasesProvider, Provider<StickerManager> stickerManagerProvider,
      Provider<FilePicker> filePickerProvider,
      Provider<ExternalStorageUtils> externalStorageUtilsProvider,
      Provider<CoachMarkPreferences> coachMarkPreferencesProvider,
      Provider<Settings> settingsProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.diaryUseCasesProvider = diaryUseCasesProvider;
    this.stickerManagerProvider = stickerManagerProvider;
    this.filePickerProvider = filePickerProvider;
    this.externalStorageUtilsProvider = externalStorageUtilsProvider;
    this.coachMarkPreferencesProvider = coachMarkPreferencesProvider;
    this.settingsProvider = settingsProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public DiaryDetailViewModel get() {
    // Providers are called left to right in the constructor's parameter order, one call each per
    // get; if any provider throws, no view model is built and the exception propagates. Because
    // every parameter type differs, swapping two arguments fails to compile rather than silently
    // miswiring.
    return newInstance(savedStateHandleProvider.get(), diaryUseCasesProvider.get(), stickerManagerProvider.get(), filePickerProvider.get(), externalStorageUtilsProvider.get(), coachMarkPreferencesProvider.get(), settingsProvider.get(), weatherRepositoryProvider.get());
  }

  /**
   * Overload for Dagger's own Provider type; the providers go to the constructor unchanged.
   */
  public static DiaryDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DiaryUseCases> diaryUseCasesProvider, Provider<StickerManager> stickerManagerProvider,
      Provider<FilePicker> filePickerProvider,
      Provider<ExternalStorageUtils> externalStorageUtilsProvider,
      Provider<CoachMarkPreferences> coachMarkPreferencesProvider,
      Provider<Settings> settingsProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    return new DiaryDetailViewModel_Factory(savedStateHandleProvider, diaryUseCasesProvider, stickerManagerProvider, filePickerProvider, externalStorageUtilsProvider, coachMarkPreferencesProvider, settingsProvider, weatherRepositoryProvider);
  }

  /**
   * Overload for the standard javax.inject.Provider interface; each one is adapted with
   * Providers.asDaggerProvider, so the factory itself only ever holds Dagger providers.
   */
  public static DiaryDetailViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<DiaryUseCases> diaryUseCasesProvider,
      javax.inject.Provider<StickerManager> stickerManagerProvider,
      javax.inject.Provider<FilePicker> filePickerProvider,
      javax.inject.Provider<ExternalStorageUtils> externalStorageUtilsProvider,
      javax.inject.Provider<CoachMarkPreferences> coachMarkPreferencesProvider,
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<WeatherRepository> weatherRepositoryProvider) {
    return new DiaryDetailViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(diaryUseCasesProvider), Providers.asDaggerProvider(stickerManagerProvider), Providers.asDaggerProvider(filePickerProvider), Providers.asDaggerProvider(externalStorageUtilsProvider), Providers.asDaggerProvider(coachMarkPreferencesProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(weatherRepositoryProvider));
  }

  /**
   * Calls the view model constructor directly with ready values, with no provider lookup; get
   * relies on this same path.
   */
  public static DiaryDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      DiaryUseCases diaryUseCases, StickerManager stickerManager, FilePicker filePicker,
      ExternalStorageUtils externalStorageUtils,
      CoachMarkPreferences coachMarkPreferences, Settings settings,
      WeatherRepository weatherRepository) {
    return new DiaryDetailViewModel(savedStateHandle, diaryUseCases, stickerManager, filePicker, externalStorageUtils, coachMarkPreferences, settings, weatherRepository);
  }
}
