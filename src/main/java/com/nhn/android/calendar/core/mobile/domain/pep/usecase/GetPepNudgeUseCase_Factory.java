/*
 * Builds GetPepNudgeUseCase instances for Dagger from five providers: a use case listing all
 * calendars, a use case reporting whether AI recommendation is enabled, the nudge repository, a
 * remote config repository and a coroutine dispatcher. Providers are stored once, either as given
 * or converted from javax.inject form. Every get() resolves all five and hands them to newInstance
 * in constructor order. No built use case is kept here, so each get() yields a new object.
 */
package com.nhn.android.calendar.core.mobile.domain.pep.usecase;

import com.nhn.android.calendar.core.mobile.config.repository.RemoteConfigRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetAllCalendarListUseCase;
import com.nhn.android.calendar.core.mobile.domain.pep.repository.PepRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * QualifierMetadata lists the IoDispatcher qualifier used by one of the constructor's
 * dependencies, and the empty ScopeMetadata leaves the use case unscoped.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetPepNudgeUseCase_Factory implements Factory<GetPepNudgeUseCase> {
  /**
   * The fields hold providers rather than values, so each get() resolves its dependencies at build
   * time.
   */
  private final Provider<GetAllCalendarListUseCase> getAllCalendarListUseCaseProvider;

  private final Provider<IsAiRecommendationEnabledUseCase> isAiRecommendationEnabledUseCaseProvider;

  private final Provider<PepRepository> pepRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetPepNudgeUseCase_Factory(
      Provider<GetAllCalendarListUseCase> getAllCalendarListUseCaseProvider,
      Provider<IsAiRecommendationEnabledUseCase> isAiRecommendationEnabledUseCaseProvider,
      Provider<PepRepository> pepRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getAllCalendarListUseCaseProvider = getAllCalendarListUseCaseProvider;
    this.isAiRecommendationEnabledUseCaseProvider = isAiRecommendationEnabledUseCaseProvider;
    this.pepRepositoryProvider = pepRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPepNudgeUseCase get() {
    // Resolves all five providers in the constructor's parameter order. The five types all differ,
    // so passing them in the wrong order fails to compile instead of silently swapping
    // dependencies.
    return newInstance(getAllCalendarListUseCaseProvider.get(), isAiRecommendationEnabledUseCaseProvider.get(), pepRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetPepNudgeUseCase_Factory create(
      Provider<GetAllCalendarListUseCase> getAllCalendarListUseCaseProvider,
      Provider<IsAiRecommendationEnabledUseCase> isAiRecommendationEnabledUseCaseProvider,
      Provider<PepRepository> pepRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPepNudgeUseCase_Factory(getAllCalendarListUseCaseProvider, isAiRecommendationEnabledUseCaseProvider, pepRepositoryProvider, remoteConfigRepositoryProvider, ioDispatcherProvider);
  }

  public static GetPepNudgeUseCase_Factory create(
      javax.inject.Provider<GetAllCalendarListUseCase> getAllCalendarListUseCaseProvider,
      javax.inject.Provider<IsAiRecommendationEnabledUseCase> isAiRecommendationEnabledUseCaseProvider,
      javax.inject.Provider<PepRepository> pepRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Converts each of the five javax.inject.Provider arguments with Providers.asDaggerProvider
    // before calling the constructor, so both create overloads produce the same kind of factory.
    return new GetPepNudgeUseCase_Factory(Providers.asDaggerProvider(getAllCalendarListUseCaseProvider), Providers.asDaggerProvider(isAiRecommendationEnabledUseCaseProvider), Providers.asDaggerProvider(pepRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Static entry point that constructs the use case from resolved dependencies without needing a
   * factory instance; get() goes through it.
   */
  public static GetPepNudgeUseCase newInstance(GetAllCalendarListUseCase getAllCalendarListUseCase,
      IsAiRecommendationEnabledUseCase isAiRecommendationEnabledUseCase,
      PepRepository pepRepository, RemoteConfigRepository remoteConfigRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetPepNudgeUseCase(getAllCalendarListUseCase, isAiRecommendationEnabledUseCase, pepRepository, remoteConfigRepository, ioDispatcher);
  }
}
