/*
 * Creates ChangeRepeatCycleUseCase instances around a CoroutineDispatcher. The stored provider is
 * asked for a dispatcher on each get(), and newInstance passes that dispatcher straight to the
 * constructor. The dispatcher comes from the binding qualified as DefaultDispatcher, and the
 * static create methods accept either a Dagger provider or a javax.inject provider.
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
public final class ChangeRepeatCycleUseCase_Factory implements Factory<ChangeRepeatCycleUseCase> {
  /**
   * Held for the factory's lifetime and queried lazily, once per get() call.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ChangeRepeatCycleUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangeRepeatCycleUseCase get() {
    return newInstance(dispatcherProvider.get());
  }

  public static ChangeRepeatCycleUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ChangeRepeatCycleUseCase_Factory(dispatcherProvider);
  }

  public static ChangeRepeatCycleUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wrapping lets a javax.inject provider reuse the same constructor and get() path.
    return new ChangeRepeatCycleUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  public static ChangeRepeatCycleUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new ChangeRepeatCycleUseCase(dispatcher);
  }
}
