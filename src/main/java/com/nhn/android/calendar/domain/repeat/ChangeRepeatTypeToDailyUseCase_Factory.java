/*
 * Creates ChangeRepeatTypeToDailyUseCase instances that depend on a CoroutineDispatcher. The
 * factory stores a provider, and on every get() it fetches a dispatcher and passes it to
 * newInstance, which invokes the constructor. The qualifier metadata records that the dispatcher
 * is the one bound as DefaultDispatcher; create and createFromJavaxProvider build the factory from
 * either provider type.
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
public final class ChangeRepeatTypeToDailyUseCase_Factory implements Factory<ChangeRepeatTypeToDailyUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ChangeRepeatTypeToDailyUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangeRepeatTypeToDailyUseCase get() {
    // A fresh use case is made on each call; the dispatcher is fetched at that moment, not cached
    // by the factory.
    return newInstance(dispatcherProvider.get());
  }

  public static ChangeRepeatTypeToDailyUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ChangeRepeatTypeToDailyUseCase_Factory(dispatcherProvider);
  }

  public static ChangeRepeatTypeToDailyUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // The javax.inject provider is wrapped, so the single constructor serves both entry points.
    return new ChangeRepeatTypeToDailyUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  public static ChangeRepeatTypeToDailyUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new ChangeRepeatTypeToDailyUseCase(dispatcher);
  }
}
