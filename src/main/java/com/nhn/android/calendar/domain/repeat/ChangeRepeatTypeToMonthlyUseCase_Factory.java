/*
 * Creates ChangeRepeatTypeToMonthlyUseCase instances with an injected CoroutineDispatcher. The
 * factory holds a dispatcher provider, resolves it on each get(), and hands the dispatcher to
 * newInstance, which calls the constructor. The dispatcher comes from the binding qualified as
 * DefaultDispatcher, and the two static create methods differ only in whether the incoming
 * provider needs wrapping.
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
public final class ChangeRepeatTypeToMonthlyUseCase_Factory implements Factory<ChangeRepeatTypeToMonthlyUseCase> {
  /**
   * Only read inside get(), so no dispatcher is requested until a use case is needed.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ChangeRepeatTypeToMonthlyUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangeRepeatTypeToMonthlyUseCase get() {
    return newInstance(dispatcherProvider.get());
  }

  public static ChangeRepeatTypeToMonthlyUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ChangeRepeatTypeToMonthlyUseCase_Factory(dispatcherProvider);
  }

  public static ChangeRepeatTypeToMonthlyUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ChangeRepeatTypeToMonthlyUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Passes the dispatcher straight to the constructor, so callers with a dispatcher already at
   * hand can build the use case without a factory.
   */
  public static ChangeRepeatTypeToMonthlyUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new ChangeRepeatTypeToMonthlyUseCase(dispatcher);
  }
}
