/*
 * Builds InitRepeatTypeToLunarUseCase from a coroutine dispatcher that is looked up when get()
 * runs, not when the factory is built. The qualifier metadata records that the dispatcher is the
 * DefaultDispatcher-qualified binding, so it is not just any CoroutineDispatcher in the graph.
 */
package com.nhn.android.calendar.domain.repeat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.DefaultDispatcher")
@DaggerGenerated
public final class InitRepeatTypeToLunarUseCase_Factory implements Factory<InitRepeatTypeToLunarUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public InitRepeatTypeToLunarUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InitRepeatTypeToLunarUseCase get() {
    // Each call asks the provider again, so the dispatcher passed in is whatever the provider
    // returns at that moment.
    return newInstance(dispatcherProvider.get());
  }

  public static InitRepeatTypeToLunarUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InitRepeatTypeToLunarUseCase_Factory(dispatcherProvider);
  }

  /**
   * Overload for javax.inject providers; wrapping with Providers.asDaggerProvider lets both
   * create() forms share the single constructor.
   */
  public static InitRepeatTypeToLunarUseCase_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InitRepeatTypeToLunarUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  public static InitRepeatTypeToLunarUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new InitRepeatTypeToLunarUseCase(dispatcher);
  }
}
