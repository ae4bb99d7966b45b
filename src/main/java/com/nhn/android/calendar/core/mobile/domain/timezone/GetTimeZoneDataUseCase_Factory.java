/*
 * Builds GetTimeZoneDataUseCase objects for Dagger from a TimeZoneRepository provider and a
 * coroutine dispatcher provider, the one the qualifier metadata marks as IoDispatcher. The
 * constructor only stores both providers, and get() is the only place they are read. No dependency
 * is looked up until an instance is requested. No scope is recorded, so each get() call builds a
 * fresh use case. The static create methods produce the factory from Dagger or javax.inject
 * providers, and newInstance is the direct constructor path that get() also uses.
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
public final class GetTimeZoneDataUseCase_Factory implements Factory<GetTimeZoneDataUseCase> {
  private final Provider<TimeZoneRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetTimeZoneDataUseCase_Factory(Provider<TimeZoneRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetTimeZoneDataUseCase get() {
    // Both providers are called on every request, in repository-then-dispatcher order, so any
    // failure inside a provider surfaces here.
    return newInstance(repositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetTimeZoneDataUseCase_Factory create(
      Provider<TimeZoneRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetTimeZoneDataUseCase_Factory(repositoryProvider, ioDispatcherProvider);
  }

  public static GetTimeZoneDataUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<TimeZoneRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetTimeZoneDataUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static GetTimeZoneDataUseCase newInstance(TimeZoneRepository repository,
      CoroutineDispatcher ioDispatcher) {
    return new GetTimeZoneDataUseCase(repository, ioDispatcher);
  }
}
