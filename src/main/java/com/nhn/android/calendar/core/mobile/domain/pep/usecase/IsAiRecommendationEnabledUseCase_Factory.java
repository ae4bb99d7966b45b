/*
 * Builds IsAiRecommendationEnabledUseCase for Dagger from two providers: one for the AI
 * recommendation setting repository and one for a coroutine dispatcher. The factory stores only
 * the providers. Each get() resolves both and creates a new use case through newInstance.
 */
package com.nhn.android.calendar.core.mobile.domain.pep.usecase;

import com.nhn.android.calendar.core.mobile.domain.pep.repository.AiRecommendationSettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * QualifierMetadata names IoDispatcher, so the injected dispatcher is the CoroutineDispatcher
 * bound under that qualifier rather than an unqualified one. No scope is recorded.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class IsAiRecommendationEnabledUseCase_Factory implements Factory<IsAiRecommendationEnabledUseCase> {
  private final Provider<AiRecommendationSettingRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public IsAiRecommendationEnabledUseCase_Factory(
      Provider<AiRecommendationSettingRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public IsAiRecommendationEnabledUseCase get() {
    // Passes the repository first and the dispatcher second, the order that newInstance and the
    // constructor expect.
    return newInstance(repositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static IsAiRecommendationEnabledUseCase_Factory create(
      Provider<AiRecommendationSettingRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new IsAiRecommendationEnabledUseCase_Factory(repositoryProvider, ioDispatcherProvider);
  }

  public static IsAiRecommendationEnabledUseCase_Factory create(
      javax.inject.Provider<AiRecommendationSettingRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Adapts both javax.inject providers with Providers.asDaggerProvider before storing them.
    return new IsAiRecommendationEnabledUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static IsAiRecommendationEnabledUseCase newInstance(
      AiRecommendationSettingRepository repository, CoroutineDispatcher ioDispatcher) {
    return new IsAiRecommendationEnabledUseCase(repository, ioDispatcher);
  }
}
