/*
 * Creates ChangeRepeatTypeToWeeklyUseCase instances that take a CoroutineDispatcher. The factory
 * keeps a provider, and each get() asks it for a dispatcher and passes the result to newInstance,
 * which calls the constructor. The qualifier metadata ties the dispatcher to the DefaultDispatcher
 * binding; the static create methods accept either a Dagger provider or a javax.inject provider.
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
public final class ChangeRepeatTypeToWeeklyUseCase_Factory implements Factory<ChangeRepeatTypeToWeeklyUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ChangeRepeatTypeToWeeklyUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangeRepeatTypeToWeeklyUseCase get() {
    // Returns a new use case on every call; any sharing of the dispatcher is up to the provider's
    // binding.
    return newInstance(dispatcherProvider.get());
  }

  public static ChangeRepeatTypeToWeeklyUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ChangeRepeatTypeToWeeklyUseCase_Factory(dispatcherProvider);
  }

  public static ChangeRepeatTypeToWeeklyUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider before it reaches the
    // constructor.
    return new ChangeRepeatTypeToWeeklyUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  public static ChangeRepeatTypeToWeeklyUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new ChangeRepeatTypeToWeeklyUseCase(dispatcher);
  }
}
