/*
 * Supplies GetTimeZoneUseCase instances to Dagger from a TimeZoneRepository provider and a
 * CoroutineDispatcher provider, the latter qualified as IoDispatcher by the metadata above. The
 * providers are held unchanged from construction. Each get() resolves them again and hands the
 * results to newInstance, so with no recorded scope every request yields a new use case. A caller
 * that already holds the repository and dispatcher can skip the factory and call newInstance
 * directly.
 */
package com.nhn.android.calendar.core.mobile.domain.timezone;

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
public final class GetTimeZoneUseCase_Factory implements Factory<GetTimeZoneUseCase> {
  private final Provider<TimeZoneRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetTimeZoneUseCase_Factory(Provider<TimeZoneRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetTimeZoneUseCase get() {
    return newInstance(repositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetTimeZoneUseCase_Factory create(
      Provider<TimeZoneRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetTimeZoneUseCase_Factory(repositoryProvider, ioDispatcherProvider);
  }

  public static GetTimeZoneUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<TimeZoneRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider so both provider styles
    // reach the same constructor and behave alike in get().
    return new GetTimeZoneUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static GetTimeZoneUseCase newInstance(TimeZoneRepository repository,
      CoroutineDispatcher ioDispatcher) {
    return new GetTimeZoneUseCase(repository, ioDispatcher);
  }
}
