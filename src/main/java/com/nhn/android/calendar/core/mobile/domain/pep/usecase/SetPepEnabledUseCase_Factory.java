/*
 * Builds SetPepEnabledUseCase objects for Dagger from two providers: one for the AI recommendation
 * setting repository and one for a coroutine dispatcher. Callers get the factory through create or
 * createWithJavaxProviders and then call get. get pulls one value from each provider and passes
 * both to newInstance, which runs the use case constructor.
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

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetPepEnabledUseCase_Factory implements Factory<SetPepEnabledUseCase> {
  private final Provider<AiRecommendationSettingRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SetPepEnabledUseCase_Factory(
      Provider<AiRecommendationSettingRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SetPepEnabledUseCase get() {
    // Every call asks both providers again and constructs a new use case, so any sharing of
    // instances depends on the scope of the providers themselves.
    return newInstance(repositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SetPepEnabledUseCase_Factory create(
      Provider<AiRecommendationSettingRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SetPepEnabledUseCase_Factory(repositoryProvider, ioDispatcherProvider);
  }

  public static SetPepEnabledUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<AiRecommendationSettingRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Adapts each javax.inject.Provider into a Dagger Provider, so both entry points reach the
    // same constructor and fields.
    return new SetPepEnabledUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static SetPepEnabledUseCase newInstance(AiRecommendationSettingRepository repository,
      CoroutineDispatcher ioDispatcher) {
    return new SetPepEnabledUseCase(repository, ioDispatcher);
  }
}
