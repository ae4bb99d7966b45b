/*
 * Wires the five dependencies of SaveDiaryUseCase for Dagger: a diary-to-event converter, the
 * diary and sticker repositories, an app event notification, and a coroutine dispatcher.
 * QualifierMetadata records that the IoDispatcher qualifier applies to one of the injected
 * dependencies. Each get() pulls one value from every provider and passes them positionally to
 * newInstance, which calls the use case constructor in the same order. Adding, removing or
 * reordering a dependency means keeping the fields, the constructor, get(), both create methods
 * and newInstance aligned, because all of them list the same five values in the same sequence.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase;

import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification;
import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiaryRepository;
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository;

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
public final class SaveDiaryUseCase_Factory implements Factory<SaveDiaryUseCase> {
  /**
   * All five providers are final and set only in the constructor, so one factory keeps the same
   * sources for its whole life.
   */
  private final Provider<ConvertDiaryToEventDataUseCase> convertDiaryToEventDataProvider;

  private final Provider<DiaryRepository> diaryRepositoryProvider;

  private final Provider<StickerRepository> stickerRepositoryProvider;

  private final Provider<AppEventNotification> appEventNotificationProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SaveDiaryUseCase_Factory(
      Provider<ConvertDiaryToEventDataUseCase> convertDiaryToEventDataProvider,
      Provider<DiaryRepository> diaryRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<AppEventNotification> appEventNotificationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.convertDiaryToEventDataProvider = convertDiaryToEventDataProvider;
    this.diaryRepositoryProvider = diaryRepositoryProvider;
    this.stickerRepositoryProvider = stickerRepositoryProvider;
    this.appEventNotificationProvider = appEventNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveDiaryUseCase get() {
    // Providers are read left to right in newInstance's parameter order. Every parameter type is
    // distinct, so a swapped pair would be rejected by the compiler rather than silently miswired.
    // Each call yields a new SaveDiaryUseCase.
    return newInstance(convertDiaryToEventDataProvider.get(), diaryRepositoryProvider.get(), stickerRepositoryProvider.get(), appEventNotificationProvider.get(), dispatcherProvider.get());
  }

  public static SaveDiaryUseCase_Factory create(
      Provider<ConvertDiaryToEventDataUseCase> convertDiaryToEventDataProvider,
      Provider<DiaryRepository> diaryRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<AppEventNotification> appEventNotificationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Returns a new factory on every call, unlike a no-dependency factory, because it must capture
    // the specific providers passed in.
    return new SaveDiaryUseCase_Factory(convertDiaryToEventDataProvider, diaryRepositoryProvider, stickerRepositoryProvider, appEventNotificationProvider, dispatcherProvider);
  }

  public static SaveDiaryUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<ConvertDiaryToEventDataUseCase> convertDiaryToEventDataProvider,
      javax.inject.Provider<DiaryRepository> diaryRepositoryProvider,
      javax.inject.Provider<StickerRepository> stickerRepositoryProvider,
      javax.inject.Provider<AppEventNotification> appEventNotificationProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each javax.inject provider is wrapped individually with Providers.asDaggerProvider, in the
    // same order as the Dagger-typed create().
    return new SaveDiaryUseCase_Factory(Providers.asDaggerProvider(convertDiaryToEventDataProvider), Providers.asDaggerProvider(diaryRepositoryProvider), Providers.asDaggerProvider(stickerRepositoryProvider), Providers.asDaggerProvider(appEventNotificationProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static SaveDiaryUseCase newInstance(
      ConvertDiaryToEventDataUseCase convertDiaryToEventData, DiaryRepository diaryRepository,
      StickerRepository stickerRepository, AppEventNotification appEventNotification,
      CoroutineDispatcher dispatcher) {
    // This is the only place the use case constructor is invoked, so a change to that
    // constructor's signature needs a change here.
    return new SaveDiaryUseCase(convertDiaryToEventData, diaryRepository, stickerRepository, appEventNotification, dispatcher);
  }
}
