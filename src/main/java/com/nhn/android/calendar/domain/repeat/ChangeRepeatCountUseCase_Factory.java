/*
 * Creates ChangeRepeatCountUseCase instances that run with an injected CoroutineDispatcher. The
 * factory holds a provider for the dispatcher and asks it on every get(), handing the result to
 * newInstance, which calls the constructor. The qualifier metadata marks the dispatcher as the
 * DefaultDispatcher binding.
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
public final class ChangeRepeatCountUseCase_Factory implements Factory<ChangeRepeatCountUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ChangeRepeatCountUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangeRepeatCountUseCase get() {
    // Each call builds a new use case; whether the dispatcher instance is shared depends on how
    // the provider is bound.
    return newInstance(dispatcherProvider.get());
  }

  public static ChangeRepeatCountUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ChangeRepeatCountUseCase_Factory(dispatcherProvider);
  }

  public static ChangeRepeatCountUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Adapts a javax.inject provider to the Dagger Provider type that the constructor takes.
    return new ChangeRepeatCountUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  public static ChangeRepeatCountUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new ChangeRepeatCountUseCase(dispatcher);
  }
}
