/*
 * Dagger factory that creates SetMobileNumberUseCase from a RawContactsRepository and a coroutine
 * dispatcher. Providers are captured at construction, and get() resolves them and hands the
 * results to newInstance, which builds the use case.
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
 * Unscoped binding. The IoDispatcher qualifier is recorded for one injected binding.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class SetMobileNumberUseCase_Factory implements Factory<SetMobileNumberUseCase> {
  private final Provider<RawContactsRepository> rawContactsRepositoryProvider;

  /**
   * Dispatcher provider whose value is the use case's second constructor argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() runs.
   */
  public SetMobileNumberUseCase_Factory(
      Provider<RawContactsRepository> rawContactsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.rawContactsRepositoryProvider = rawContactsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Fetches fresh values from both providers and constructs a new SetMobileNumberUseCase on each
   * call.
   */
  @Override
  public SetMobileNumberUseCase get() {
    return newInstance(rawContactsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static method equivalent to the constructor.
   */
  public static SetMobileNumberUseCase_Factory create(
      Provider<RawContactsRepository> rawContactsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SetMobileNumberUseCase_Factory(rawContactsRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Converts javax.inject providers with Providers.asDaggerProvider, then delegates to the
   * constructor.
   */
  public static SetMobileNumberUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<RawContactsRepository> rawContactsRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SetMobileNumberUseCase_Factory(Providers.asDaggerProvider(rawContactsRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Construction from resolved values, with the repository first and the dispatcher second,
   * matching the use case constructor.
   */
  public static SetMobileNumberUseCase newInstance(RawContactsRepository rawContactsRepository,
      CoroutineDispatcher ioDispatcher) {
    return new SetMobileNumberUseCase(rawContactsRepository, ioDispatcher);
  }
}
