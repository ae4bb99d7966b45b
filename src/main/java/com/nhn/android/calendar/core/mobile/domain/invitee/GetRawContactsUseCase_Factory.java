/*
 * Dagger factory that creates GetRawContactsUseCase from a RawContactsRepository and a coroutine
 * dispatcher. get() resolves both stored providers and passes them to newInstance, the single
 * place where the use case is constructed.
 */
package com.nhn.android.calendar.core.mobile.domain.invitee;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Unscoped binding. The qualifier metadata names IoDispatcher for one injected dependency.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetRawContactsUseCase_Factory implements Factory<GetRawContactsUseCase> {
  private final Provider<RawContactsRepository> rawContactsRepositoryProvider;

  /**
   * Provides the dispatcher given to the use case as its second argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Holds the providers without calling them. Resolution failures surface only in get().
   */
  public GetRawContactsUseCase_Factory(
      Provider<RawContactsRepository> rawContactsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.rawContactsRepositoryProvider = rawContactsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call asks both providers again and returns a new GetRawContactsUseCase.
   */
  @Override
  public GetRawContactsUseCase get() {
    return newInstance(rawContactsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point that simply forwards to the constructor.
   */
  public static GetRawContactsUseCase_Factory create(
      Provider<RawContactsRepository> rawContactsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRawContactsUseCase_Factory(rawContactsRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Wraps each javax.inject provider via Providers.asDaggerProvider so the stored fields are
   * always Dagger providers.
   */
  public static GetRawContactsUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<RawContactsRepository> rawContactsRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRawContactsUseCase_Factory(Providers.asDaggerProvider(rawContactsRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Direct construction with already-resolved values in constructor order: the repository, then
   * the dispatcher.
   */
  public static GetRawContactsUseCase newInstance(RawContactsRepository rawContactsRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetRawContactsUseCase(rawContactsRepository, ioDispatcher);
  }
}
