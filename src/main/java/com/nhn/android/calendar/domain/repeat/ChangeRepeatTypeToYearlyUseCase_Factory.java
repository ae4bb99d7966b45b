/*
 * Creates ChangeRepeatTypeToYearlyUseCase instances built around a CoroutineDispatcher. A stored
 * provider is asked for the dispatcher on each get(), and newInstance hands it to the constructor,
 * so each request gets a new use case. The qualifier metadata marks the dispatcher as the
 * DefaultDispatcher binding, and the factory can be built from either a Dagger or a javax.inject
 * provider.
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
public final class ChangeRepeatTypeToYearlyUseCase_Factory implements Factory<ChangeRepeatTypeToYearlyUseCase> {
  /**
   * Kept unresolved until get() runs, so creating the factory does not create a dispatcher.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ChangeRepeatTypeToYearlyUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangeRepeatTypeToYearlyUseCase get() {
    return newInstance(dispatcherProvider.get());
  }

  public static ChangeRepeatTypeToYearlyUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ChangeRepeatTypeToYearlyUseCase_Factory(dispatcherProvider);
  }

  public static ChangeRepeatTypeToYearlyUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wrapping the javax.inject provider lets both creation paths share one constructor and one
    // get().
    return new ChangeRepeatTypeToYearlyUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  public static ChangeRepeatTypeToYearlyUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new ChangeRepeatTypeToYearlyUseCase(dispatcher);
  }
}
