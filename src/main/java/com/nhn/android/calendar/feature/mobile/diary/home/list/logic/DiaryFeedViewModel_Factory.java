/*
 * Builds DiaryFeedViewModel instances for Dagger from four providers: the paging-data flow use
 * case, the closest-diary-date use case, the sticker use case and a CoroutineDispatcher. The
 * providers are stored at construction. Each get() takes one value from every provider, in
 * constructor-argument order, and passes them to newInstance, which calls the view model's
 * constructor. create and createFromJavaxProviders are the two ways to obtain a factory. The
 * second one adapts javax.inject providers, so both routes store the same Provider type.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.list.logic;

import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetClosestDiaryDateUseCase;
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetDiaryPagingDataFlowWithStartDateUseCase;
import com.nhn.android.calendar.core.mobile.domain.sticker.usecase.GetStickerUseCase;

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
public final class DiaryFeedViewModel_Factory implements Factory<DiaryFeedViewModel> {
  private final Provider<GetDiaryPagingDataFlowWithStartDateUseCase> pagingDataFlowUseCaseProvider;

  private final Provider<GetClosestDiaryDateUseCase> closestDiaryDateUseCaseProvider;

  private final Provider<GetStickerUseCase> stickerUseCaseProvider;

  /**
   * Dispatcher passed to the view model. The class metadata lists the IoDispatcher qualifier for
   * this factory's dependencies.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DiaryFeedViewModel_Factory(
      Provider<GetDiaryPagingDataFlowWithStartDateUseCase> pagingDataFlowUseCaseProvider,
      Provider<GetClosestDiaryDateUseCase> closestDiaryDateUseCaseProvider,
      Provider<GetStickerUseCase> stickerUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.pagingDataFlowUseCaseProvider = pagingDataFlowUseCaseProvider;
    this.closestDiaryDateUseCaseProvider = closestDiaryDateUseCaseProvider;
    this.stickerUseCaseProvider = stickerUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Nothing is cached here: every call builds a new DiaryFeedViewModel. Whether the use cases and
   * dispatcher are new objects each time depends on how their own bindings are scoped.
   */
  @Override
  public DiaryFeedViewModel get() {
    return newInstance(pagingDataFlowUseCaseProvider.get(), closestDiaryDateUseCaseProvider.get(), stickerUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static DiaryFeedViewModel_Factory create(
      Provider<GetDiaryPagingDataFlowWithStartDateUseCase> pagingDataFlowUseCaseProvider,
      Provider<GetClosestDiaryDateUseCase> closestDiaryDateUseCaseProvider,
      Provider<GetStickerUseCase> stickerUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DiaryFeedViewModel_Factory(pagingDataFlowUseCaseProvider, closestDiaryDateUseCaseProvider, stickerUseCaseProvider, dispatcherProvider);
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, so the factory works the
   * same whichever entry point built it.
   */
  public static DiaryFeedViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<GetDiaryPagingDataFlowWithStartDateUseCase> pagingDataFlowUseCaseProvider,
      javax.inject.Provider<GetClosestDiaryDateUseCase> closestDiaryDateUseCaseProvider,
      javax.inject.Provider<GetStickerUseCase> stickerUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DiaryFeedViewModel_Factory(Providers.asDaggerProvider(pagingDataFlowUseCaseProvider), Providers.asDaggerProvider(closestDiaryDateUseCaseProvider), Providers.asDaggerProvider(stickerUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Static, so a caller that already holds all four dependencies can build the view model without
   * a factory.
   */
  public static DiaryFeedViewModel newInstance(
      GetDiaryPagingDataFlowWithStartDateUseCase pagingDataFlowUseCase,
      GetClosestDiaryDateUseCase closestDiaryDateUseCase, GetStickerUseCase stickerUseCase,
      CoroutineDispatcher dispatcher) {
    return new DiaryFeedViewModel(pagingDataFlowUseCase, closestDiaryDateUseCase, stickerUseCase, dispatcher);
  }
}
