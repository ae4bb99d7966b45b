/*
 * Builds GetSportsEventTemplateUseCase instances for Dagger from a SportsEventTemplateRepository
 * provider and an IoDispatcher-qualified CoroutineDispatcher provider. Each get() reads both
 * providers and passes the values to newInstance; create and createFromJavax only wrap providers,
 * the second adapting javax.inject providers first.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase;

import com.nhn.android.calendar.core.mobile.domain.schedule.SportsEventTemplateRepository;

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
public final class GetSportsEventTemplateUseCase_Factory implements Factory<GetSportsEventTemplateUseCase> {
  /**
   * Supplies the repository whose findTemplate may return null, so handling an absent template
   * falls to the use case.
   */
  private final Provider<SportsEventTemplateRepository> sportsEventTemplateRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSportsEventTemplateUseCase_Factory(
      Provider<SportsEventTemplateRepository> sportsEventTemplateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.sportsEventTemplateRepositoryProvider = sportsEventTemplateRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Builds a fresh use case on every call; whether the repository is shared depends on its
   * provider's scope.
   */
  @Override
  public GetSportsEventTemplateUseCase get() {
    return newInstance(sportsEventTemplateRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSportsEventTemplateUseCase_Factory create(
      Provider<SportsEventTemplateRepository> sportsEventTemplateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSportsEventTemplateUseCase_Factory(sportsEventTemplateRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so both creation paths store
   * Dagger providers.
   */
  public static GetSportsEventTemplateUseCase_Factory createFromJavax(
      javax.inject.Provider<SportsEventTemplateRepository> sportsEventTemplateRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSportsEventTemplateUseCase_Factory(Providers.asDaggerProvider(sportsEventTemplateRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Direct construction path used by get(), callable without providers.
   */
  public static GetSportsEventTemplateUseCase newInstance(
      SportsEventTemplateRepository sportsEventTemplateRepository, CoroutineDispatcher ioDispatcher) {
    return new GetSportsEventTemplateUseCase(sportsEventTemplateRepository, ioDispatcher);
  }
}
