/*
 * Dagger factory that builds RecommendEventViewModel from five providers. The constructor and
 * create only store the providers. get() pulls one value from each and passes them to newInstance
 * in a fixed order. createFromJavaxProviders adapts javax.inject providers to Dagger providers
 * first, so both entry points end in the same constructor. The qualifier metadata names
 * IoDispatcher, which marks the dispatcher dependency as the one bound under that qualifier.
 */
package com.nhn.android.calendar.feature.detail.recommend.logic;

import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetVisibleCalendarUseCase;
import com.nhn.android.calendar.core.mobile.domain.setting.IsActiveRecommendUseCase;
import com.nhn.android.calendar.core.mobile.sticker.StickerManager;
import com.nhn.android.calendar.domain.event.recommend.GetRecommendEventsUseCase;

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
public final class RecommendEventViewModel_Factory implements Factory<RecommendEventViewModel> {
  /**
   * Providers are held unresolved; no dependency is created until get() runs.
   */
  private final Provider<IsActiveRecommendUseCase> isActiveRecommendUseCaseProvider;

  private final Provider<GetRecommendEventsUseCase> getRecommendEventsUseCaseProvider;

  private final Provider<GetVisibleCalendarUseCase> getVisibleCalendarUseCaseProvider;

  private final Provider<StickerManager> stickerManagerProvider;

  /**
   * Supplies the dispatcher bound under the IoDispatcher qualifier named in the class metadata.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public RecommendEventViewModel_Factory(
      Provider<IsActiveRecommendUseCase> isActiveRecommendUseCaseProvider,
      Provider<GetRecommendEventsUseCase> getRecommendEventsUseCaseProvider,
      Provider<GetVisibleCalendarUseCase> getVisibleCalendarUseCaseProvider,
      Provider<StickerManager> stickerManagerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.isActiveRecommendUseCaseProvider = isActiveRecommendUseCaseProvider;
    this.getRecommendEventsUseCaseProvider = getRecommendEventsUseCaseProvider;
    this.getVisibleCalendarUseCaseProvider = getVisibleCalendarUseCaseProvider;
    this.stickerManagerProvider = stickerManagerProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public RecommendEventViewModel get() {
    // Each call asks every provider again, so whether dependencies are shared between ViewModels
    // depends on how each provider is scoped, while the ViewModel itself is always new.
    return newInstance(isActiveRecommendUseCaseProvider.get(), getRecommendEventsUseCaseProvider.get(), getVisibleCalendarUseCaseProvider.get(), stickerManagerProvider.get(), coroutineDispatcherProvider.get());
  }

  public static RecommendEventViewModel_Factory create(
      Provider<IsActiveRecommendUseCase> isActiveRecommendUseCaseProvider,
      Provider<GetRecommendEventsUseCase> getRecommendEventsUseCaseProvider,
      Provider<GetVisibleCalendarUseCase> getVisibleCalendarUseCaseProvider,
      Provider<StickerManager> stickerManagerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new RecommendEventViewModel_Factory(isActiveRecommendUseCaseProvider, getRecommendEventsUseCaseProvider, getVisibleCalendarUseCaseProvider, stickerManagerProvider, coroutineDispatcherProvider);
  }

  /**
   * Each javax provider is wrapped by Providers.asDaggerProvider before being stored, so get()
   * behaves the same as with create.
   */
  public static RecommendEventViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<IsActiveRecommendUseCase> isActiveRecommendUseCaseProvider,
      javax.inject.Provider<GetRecommendEventsUseCase> getRecommendEventsUseCaseProvider,
      javax.inject.Provider<GetVisibleCalendarUseCase> getVisibleCalendarUseCaseProvider,
      javax.inject.Provider<StickerManager> stickerManagerProvider,
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new RecommendEventViewModel_Factory(Providers.asDaggerProvider(isActiveRecommendUseCaseProvider), Providers.asDaggerProvider(getRecommendEventsUseCaseProvider), Providers.asDaggerProvider(getVisibleCalendarUseCaseProvider), Providers.asDaggerProvider(stickerManagerProvider), Providers.asDaggerProvider(coroutineDispatcherProvider));
  }

  /**
   * Calls the constructor directly; the argument order here must match RecommendEventViewModel's
   * constructor.
   */
  public static RecommendEventViewModel newInstance(IsActiveRecommendUseCase isActiveRecommendUseCase,
      GetRecommendEventsUseCase getRecommendEventsUseCase,
      GetVisibleCalendarUseCase getVisibleCalendarUseCase, StickerManager stickerManager,
      CoroutineDispatcher coroutineDispatcher) {
    return new RecommendEventViewModel(isActiveRecommendUseCase, getRecommendEventsUseCase, getVisibleCalendarUseCase, stickerManager, coroutineDispatcher);
  }
}
